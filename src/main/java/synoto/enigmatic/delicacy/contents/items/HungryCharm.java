/*
 * Defines a rare curio whose bonuses peak when the wearer's m_36324_().m_38702_() value is 12 and
 * drop by one step per point on either side. getModifiers turns that value into three modifiers.
 * curioTick reapplies them each tick for player wearers, and onUnequip passes the same fixed-UUID
 * map back for removal. For the stack actually worn, the tooltip repeats the formula to print the
 * current bonuses.
 */
package synoto.enigmatic.delicacy.contents.items;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.generic.ItemBaseCurio;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import top.theillusivec4.curios.api.SlotContext;

public class HungryCharm extends ItemBaseCurio {
    public HungryCharm() {
        super(getDefaultProperties().m_41497_(Rarity.RARE));
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> list, TooltipFlag flagIn) {
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");

        if (Screen.m_96638_())
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.hungryCharm");
        else
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");

        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");

        // Bonus lines appear only when f_91074_ exists and its worn stack is this exact object.
        // The formula here must stay identical to getModifiers, or the tooltip will disagree with
        // the applied values.
        if (Minecraft.m_91087_().f_91074_ != null && SuperpositionHandler.getCurioStack(Minecraft.m_91087_().f_91074_, this) == stack) {
            list.add(Component.m_237115_("curios.modifiers.charm").m_130940_(ChatFormatting.GOLD));
            int food = Math.max(10 - Math.abs(Minecraft.m_91087_().f_91074_.m_36324_().m_38702_() - 12), 0);
            // The number printed is food itself, which is the modifier amount times 100 for the
            // first two lines. The third line prints food times 0.5, the same as the ADDITION
            // amount.
            list.add(Component.m_237110_("attribute.modifier.plus.1", food, Component.m_237115_("attribute.name.generic.attack_damage")).m_130940_(ChatFormatting.BLUE));
            list.add(Component.m_237110_("attribute.modifier.plus.1", food, Component.m_237115_("attribute.name.generic.attack_speed")).m_130940_(ChatFormatting.BLUE));
            list.add(Component.m_237110_("attribute.modifier.plus.0", food * 0.5, Component.m_237115_("attribute.name.generic.armor_toughness")).m_130940_(ChatFormatting.BLUE));
        }
    }

    @Override
    public void curioTick(SlotContext context, ItemStack stack) {
        // The map is recomputed on every tick, so the bonuses follow the value as it changes.
        // Wearers that are not players are ignored.
        if (context.entity() instanceof Player player)
            player.m_21204_().m_22178_(getModifiers(player));
    }

    @Override
    public void onUnequip(SlotContext context, ItemStack newStack, ItemStack stack) {
        if (context.entity() instanceof Player player)
            player.m_21204_().m_22161_(getModifiers(player));
    }

    public Multimap<Attribute, AttributeModifier> getModifiers(Player player) {
        Multimap<Attribute, AttributeModifier> attributes = HashMultimap.create();

        // This is a triangle curve: 12 gives 10, 20 gives 2 and 5 gives 3. Anything at or below 2,
        // or at or above 22, is clamped to 0 by Math.max.
        int food = Math.max(10 - Math.abs(player.m_36324_().m_38702_() - 12), 0);
        // A food of 10 yields 0.1 with MULTIPLY_TOTAL on the first two attributes and a flat 5.0
        // on f_22285_. The three UUIDs are fixed so the maps from curioTick and onUnequip name the
        // same modifiers.
        attributes.put(Attributes.f_22281_, new AttributeModifier(UUID.fromString("a5e2ad1d-2cb7-4a89-a676-b28da42c2342"),
                        "Food Boost", food * 0.01, AttributeModifier.Operation.MULTIPLY_TOTAL));
        attributes.put(Attributes.f_22283_, new AttributeModifier(UUID.fromString("a0f4abb4-7d9b-4e86-81b4-4123aaa64d5e"),
                        "Food Boost", food * 0.01, AttributeModifier.Operation.MULTIPLY_TOTAL));
        attributes.put(Attributes.f_22285_, new AttributeModifier(UUID.fromString("36ceab6d-fc46-4d1e-b0f6-1d449c7a4c4a"),
                        "Food Boost", food * 0.5, AttributeModifier.Operation.ADDITION));

        return attributes;
    }

    @Override
    public CreativeModeTab getCreativeTab() {
        return null;
    }
}
