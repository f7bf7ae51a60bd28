// Stand-in for Minecraft 1.20.1's MerchantOffer: a trade (cost, result, uses, xp, price multiplier).
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack costA, result; private final int maxUses, xp; private final float priceMultiplier; private int uses;
    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this.costA = costA; this.result = result; this.maxUses = maxUses; this.xp = xp; this.priceMultiplier = priceMultiplier; }
    public ItemStack m_45352_() { return costA; }
    public ItemStack m_45368_() { return result; }
    public int m_45373_() { return maxUses; }
    public int m_45379_() { return xp; }
    public float m_45378_() { return priceMultiplier; }
    public int m_45371_() { return uses; }
    public boolean m_45380_() { return uses >= maxUses; }
    public void m_45374_() { uses++; }
}
