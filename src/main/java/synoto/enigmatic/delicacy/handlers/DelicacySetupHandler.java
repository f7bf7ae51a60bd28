/*
 * Adds two kinds of shared registration: it lets the astral cabinet block use the Farmer's Delight
 * cabinet block entity type, and it adds one brewing mix. Both listeners are static and attached
 * through the `@EventBusSubscriber` annotation.
 */
package synoto.enigmatic.delicacy.handlers;

import synoto.enigmatic.delicacy.registries.DelicacyBlocks;
import synoto.enigmatic.delicacy.registries.DelicacyItems;

import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

import org.jetbrains.annotations.NotNull;

import vectorwing.farmersdelight.common.registry.ModBlockEntityTypes;

@Mod("enigmaticdelicacy")
@EventBusSubscriber(modid = "enigmaticdelicacy")
public class DelicacySetupHandler {

    @SubscribeEvent
    public static void addCabinetsBlockEntities(@NotNull BlockEntityTypeAddBlocksEvent event) {
        // A block entity type only accepts the blocks it lists, so adding the astral cabinet here
        // lets that block hold cabinet storage.
        event.modify(ModBlockEntityTypes.CABINET.get(), DelicacyBlocks.ASTRAL_CABINET.get());
    }

    @SubscribeEvent
    private static void onPotionRegistry(@NotNull RegisterBrewingRecipesEvent event) {
        PotionBrewing.Builder builder = event.getBuilder();
        // Brewing an awkward potion with an enigmatic fruit yields an invisibility potion.
        builder.addMix(Potions.AWKWARD, DelicacyItems.ENIGMATIC_FRUIT.get(), Potions.INVISIBILITY);
    }

}
