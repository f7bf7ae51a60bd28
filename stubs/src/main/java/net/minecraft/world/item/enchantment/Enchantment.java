// Stand-in for Minecraft 1.20.1's Enchantment: slots and the hooks EnchantmentHelper calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    protected final EquipmentSlot[] f_44671_;
    /**
     * Rarity and category are dropped, unlike Minecraft, which keeps both.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { f_44671_ = slots; }
    public int m_6586_() { return 1; }
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return stack.m_41720_().canApplyAtEnchantingTable(stack, this); }
    public float m_7335_(int level, MobType type) { return 0.0F; }
    public void m_7677_(LivingEntity user, Entity target, int level) {}
    public void m_7675_(LivingEntity user, Entity attacker, int level) {}
    @Override public String toString() { return "Enchantment[" + EnchantmentHelper.idOf(this) + "]"; }

    public enum Rarity {
        COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);
        Rarity(int weight) { }
    }
}
