// Stand-in for Enigmatic Legacy's EldritchAmulet: curio with attribute lore, one attack-damage modifier and an empty tick.
package com.aizistral.enigmaticlegacy.items;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.generic.ItemBaseCurio;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import top.theillusivec4.curios.api.SlotContext;

public class EldritchAmulet extends ItemBaseCurio {
    public static final UUID DAMAGE_UUID = UUID.fromString("0f2e7ac2-2b5c-4e0b-9a34-7d1c6e1f0a11");

    public EldritchAmulet() {
        super(getDefaultProperties().m_41486_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        this.addAttributes(list, stack);
    }

    public void addAttributes(List<Component> list, ItemStack stack) {
        ItemLoreHelper.addLocalizedFormattedString(list, "curios.modifiers.charm", ChatFormatting.GOLD);
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.eldritchAmuletStat1");
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.eldritchAmuletStat2");
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext context, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
        map.put(Attributes.f_22281_, new AttributeModifier(DAMAGE_UUID, "enigmaticlegacy:eldritch_damage", 0.15, AttributeModifier.Operation.MULTIPLY_BASE));
        return map;
    }

    @Override
    public void curioTick(SlotContext context, ItemStack stack) {
    }
}
