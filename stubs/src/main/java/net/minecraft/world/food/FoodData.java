// Stand-in for Minecraft 1.20.1's FoodData: food level and saturation of a player.
package net.minecraft.world.food;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * There is no exhaustion or tick here, so food changes only through eating or the setters, unlike
 * the game.
 */
public class FoodData {
    private int foodLevel = 20; private float saturation = 5.0F;
    public int m_38702_() { return foodLevel; }
    public float m_38722_() { return saturation; }
    public void m_38705_(int v) { foodLevel = v; }
    public void m_38717_(float v) { saturation = v; }
    public boolean m_38721_() { return foodLevel < 20; }
    public void m_38707_(int nutrition, float saturationMod) {
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturation = Math.min(saturation + nutrition * saturationMod * 2.0F, foodLevel);
    }
    public void eat(Item item, ItemStack stack, @Nullable LivingEntity entity) {
        if (!item.m_41472_()) return;
        FoodProperties f = stack.getFoodProperties(entity);
        if (f != null) m_38707_(f.m_38744_(), f.m_38745_());
    }
}
