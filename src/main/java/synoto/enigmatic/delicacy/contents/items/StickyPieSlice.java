/*
 * Defines a rare pie slice item and the item for its pie block. When a server player eats the
 * slice, it sets the persistent flag "ConsumedStickyPie" and plays a sound, then returns whatever
 * stack the normal ConsumableItem consumption gives; FoodEffectRefreshCommand clears the same
 * flag. A static attribute modifier map is built once when the class loads. The nested PieBlock
 * item only adds lore lines to its tooltip.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;
import synoto.enigmatic.delicacy.contents.blocks.DefaultBlockItem;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class StickyPieSlice extends ConsumableItem {
    /**
     * Immutable map of two modifiers: one adds a flat 1.5 to its attribute, the other uses
     * MULTIPLY_TOTAL with 0.05, so a total of 20 becomes 20 × 1.05 = 21.
     */
    public static final Multimap<Attribute, AttributeModifier> MODIFIERS;

    static {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // The UUIDs are fixed, so each modifier keeps the same identity every time it is applied
        // or removed by id.
        builder.put(Attributes.f_22286_, new AttributeModifier(UUID.fromString("3f618a69-8e25-4b51-ad93-3127f3213fc9"), "Sticky Pie Modifier", 1.5, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22279_, new AttributeModifier(UUID.fromString("dff47374-e74a-4604-b61d-612e2f6361c5"), "Sticky Pie Modifier", 0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
        MODIFIERS = builder.build();
    }

    public StickyPieSlice() {
        // Food values come from EnigmaticFoods.STICKY_PIE and the rarity is RARE; the second super
        // argument is passed as true.
        super(ModItems.foodItem(EnigmaticFoods.STICKY_PIE.m_38767_()).m_41497_(Rarity.RARE), true);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity consumer) {
        // Only a ServerPlayer gets the flag and the sound; any other consumer, including calls on
        // the client side, goes straight to the superclass.
        if (consumer instanceof ServerPlayer player) {
            SuperpositionHandler.setPersistentBoolean(player, "ConsumedStickyPie", true);
            // The sound is played at the player's position with null as the first argument and
            // volume and pitch both 1.
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11736_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        // Runs after the flag is set, and the superclass result is returned unchanged.
        return super.m_5922_(stack, level, consumer);
    }

    public static class PieBlock extends DefaultBlockItem {
        public PieBlock(Block block) {
            super(block, Rarity.RARE);
        }

        @Override
        @OnlyIn(Dist.CLIENT)
        public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> list, TooltipFlag flagIn) {
            // When the check passes, the base tooltip is shown followed by two lore lines;
            // otherwise only the holdShift prompt is added and the base tooltip is skipped.
            if (Screen.m_96638_()) {
                super.m_7373_(stack, worldIn, list, flagIn);
                ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.stickyPie1");
                ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.stickyPie2");
            } else {
                ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
            }
        }
    }
}
