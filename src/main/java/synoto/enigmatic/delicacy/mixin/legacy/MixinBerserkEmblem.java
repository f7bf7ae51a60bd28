/*
 * For players wearing the gluttony charm, blends how empty their food bar is into the
 * missing-health pool that the Berserk Emblem computes.
 */
package synoto.enigmatic.delicacy.mixin.legacy;

import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.legacy.contents.item.charms.BerserkEmblem;
import synoto.enigmatic.legacy.handlers.EnigmaticHandler;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(BerserkEmblem.class)
public class MixinBerserkEmblem {
    @Inject(method = "getMissingHealthPool", at = @At("RETURN"), remap = false, cancellable = true)
    private static void mixGetMissingHealthPool(LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // Non-player entities, and players without the charm, keep the emblem's original value.
        if (entity instanceof Player player && EnigmaticHandler.hasCurio(player, DelicacyItems.GLUTTONY_CHARM)) {
            int totalFood = 20;
            // Capping at 20 keeps missingFood within 0 to 1 even if the food level exceeds the
            // usual maximum.
            int foodLevel = Math.min(player.getFoodData().getFoodLevel(), totalFood);
            float missingFood = (float) (totalFood - foodLevel) / totalFood;
            // Example: food 5 and an original pool of 0.5 give missingFood 15/20 = 0.75, so the
            // result is 0.5*0.8 + 0.75*0.4 = 0.7. A full bar only scales the pool down to 80%.
            cir.setReturnValue(cir.getReturnValue() * 0.8f + missingFood * 0.4f);
        }
    }
}
