// Stand-in for Enigmatic Legacy's TheInfinitum: item whose hover text the program's mixin extends.
package com.aizistral.enigmaticlegacy.items;

import java.util.List;

import javax.annotation.Nullable;

import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.generic.ItemBase;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class TheInfinitum extends ItemBase {
    public TheInfinitum() {
        super(getDefaultProperties().m_41487_(1).m_41486_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        // Adds a single lore line whatever the flag, while Enigmatic Legacy's item adds further
        // lines, some only while shift is held.
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.theInfinitum1");
    }
}
