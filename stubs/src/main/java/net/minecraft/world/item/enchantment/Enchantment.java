// Stand-in for Minecraft 1.20.1's Enchantment: rarity, category, slots and the hooks EnchantmentHelper calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    public final EnchantmentCategory f_44672_;
    private final Rarity rarity;
    protected final EquipmentSlot[] f_44671_;
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { this.rarity = rarity; f_44672_ = category; f_44671_ = slots; }
    public Rarity m_44699_() { return rarity; }
    public int m_44702_() { return 1; }
    public int m_6586_() { return 1; }
    public boolean m_6081_(ItemStack stack) { return f_44672_.m_7454_(stack.m_41720_()); }
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return stack.m_41720_().canApplyAtEnchantingTable(stack, this); }
    public float m_7335_(int level, MobType type) { return 0.0F; }
    public void m_7677_(LivingEntity user, Entity target, int level) {}
    public void m_7675_(LivingEntity user, Entity attacker, int level) {}
    public boolean m_6591_() { return false; }
    public boolean m_6589_() { return false; }
    @Override public String toString() { return "Enchantment[" + EnchantmentHelper.idOf(this) + "]"; }

    public enum Rarity {
        COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);
        private final int weight;
        Rarity(int weight) { this.weight = weight; }
        public int m_44716_() { return weight; }
    }
}
