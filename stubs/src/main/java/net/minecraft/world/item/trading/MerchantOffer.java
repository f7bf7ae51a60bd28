// Stand-in for Minecraft 1.20.1's MerchantOffer: a trade (cost and result).
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack costA, result; private final int maxUses, xp;
    /**
     * Drops the price multiplier, which Minecraft stores.
     */
    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this.costA = costA; this.result = result; this.maxUses = maxUses; this.xp = xp; }
    public ItemStack m_45352_() { return costA; }
    public ItemStack m_45368_() { return result; }
}
