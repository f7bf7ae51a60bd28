/*
 * Empty mixin on FoodData that adds no fields, methods or injections.
 */
package synoto.enigmatic.delicacy.mixin;

import net.minecraft.world.food.FoodData;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(FoodData.class)
public class MixinFoodData {
}
