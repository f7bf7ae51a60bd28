// Stand-in for Minecraft 1.20.1's FoodData: food level, saturation and exhaustion of a player.
package net.minecraft.world.food;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FoodData {
    private int foodLevel = 20; private float saturation = 5.0F, exhaustion;
    public int m_38702_() { return foodLevel; }
    public float m_38722_() { return saturation; }
    public void m_38705_(int v) { foodLevel = v; }
    public void m_38717_(float v) { saturation = v; }
    public boolean m_38721_() { return foodLevel < 20; }
    public void m_38707_(int nutrition, float saturationMod) {
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturation = Math.min(saturation + nutrition * saturationMod * 2.0F, foodLevel);
    }
    public void m_38712_(Item item, ItemStack stack) { eat(item, stack, null); }
    public void eat(Item item, ItemStack stack, @Nullable LivingEntity entity) {
        if (!item.m_41472_()) return;
        FoodProperties f = stack.getFoodProperties(entity);
        if (f != null) m_38707_(f.m_38744_(), f.m_38745_());
    }
    public void m_38703_(float amount) { exhaustion = Math.min(exhaustion + amount, 40.0F); }
    public void m_38710_(Player player) {
        if (exhaustion > 4.0F) { exhaustion -= 4.0F; if (saturation > 0) saturation = Math.max(saturation - 1, 0); else foodLevel = Math.max(foodLevel - 1, 0); }
    }
}
