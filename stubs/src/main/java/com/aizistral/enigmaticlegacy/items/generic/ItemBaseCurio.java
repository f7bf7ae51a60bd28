// Stand-in for Enigmatic Legacy's ItemBaseCurio: single-stack curio item; one of a kind may be worn.
package com.aizistral.enigmaticlegacy.items.generic;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class ItemBaseCurio extends ItemBase implements ICurioItem {
    public ItemBaseCurio() {
        this(getDefaultProperties());
    }

    public ItemBaseCurio(Properties properties) {
        super(properties);
    }

    public static Properties getDefaultProperties() {
        return new Properties().m_41487_(1);
    }

    @Override
    public boolean canEquip(SlotContext context, ItemStack stack) {
        return !SuperpositionHandler.hasCurio(context.entity(), this);
    }
}
