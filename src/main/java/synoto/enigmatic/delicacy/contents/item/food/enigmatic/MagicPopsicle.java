/*
 * Defines an uncommon blue food that always renders with a glint and leaves an Ender Rod behind
 * when used in crafting. Its food values are chosen at construction, depending on whether the
 * irons_spellbooks mod is present.
 */
package synoto.enigmatic.delicacy.contents.item.food.enigmatic;

import synoto.enigmatic.delicacy.compat.CompatHandler;
import synoto.enigmatic.delicacy.compat.ironspells.IronspellCompatHandler;
import synoto.enigmatic.delicacy.contents.item.generic.BaseEnigmaticFood;
import synoto.enigmatic.delicacy.contents.item.generic.EnigmaticFoods;
import synoto.enigmatic.legacy.api.item.IAmulet;
import synoto.enigmatic.legacy.api.item.IItemHelper;
import synoto.enigmatic.legacy.registries.EnigmaticItems;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class MagicPopsicle extends BaseEnigmaticFood {
    public MagicPopsicle() {
        super(IItemHelper.properties().food(getCompatFoodProperties()).rarity(Rarity.UNCOMMON));
    }

    /**
     * Static because it runs inside the super call, before the instance exists. With
     * irons_spellbooks loaded, the shared MAGIC_POPSICLE builder is handed to
     * IronspellCompatHandler to produce the result; otherwise it is built unchanged.
     */
    private static FoodProperties getCompatFoodProperties() {
        FoodProperties.Builder builder = EnigmaticFoods.MAGIC_POPSICLE;
        if (CompatHandler.isLoaded("irons_spellbooks")) {
            return IronspellCompatHandler.getFoodProperties(builder);
        }
        return builder.build();
    }

    @Override
    public IAmulet.Color getColor() {
        return IAmulet.Color.BLUE;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemStack) {
        // Ignores the stack passed in, so the remainder is an Ender Rod for every popsicle used.
        return EnigmaticItems.ENDER_ROD.toStack();
    }

    @Override
    public boolean isFoil(ItemStack pStack) {
        return true;
    }
}
