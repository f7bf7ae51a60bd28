/*
 * Adjusts SuperpositionHandler.getMissingHealthPool for players wearing the gluttony charm,
 * blending hunger into the original value. Without the charm the result is left as computed.
 */
package synoto.enigmatic.delicacy.mixin.legacy;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(SuperpositionHandler.class)
public abstract class MixinSuperpositionHandler {
    @Inject(method = "getMissingHealthPool", at = @At("RETURN"), remap = false, cancellable = true)
    private static void mixGetMissingHealthPool(Player player, CallbackInfoReturnable<Float> cir) {
        if (SuperpositionHandler.hasCurio(player, EnigmaticDelightItems.GLUTTONY_CHARM)) {
            int foodLevel = player.m_36324_().m_38702_();
            // Hunger above 20 is clamped, so missingFood stays between 0 and 1 for food levels
            // from 0 up.
            float missingFood = (20 - Math.min(foodLevel, 20)) / 20F;
            // For example, an original 0.5 with food at 10 gives missingFood 0.5 and a result of
            // 0.4 + 0.2 = 0.6. At full food the result is just 0.8 of the original.
            cir.setReturnValue(cir.getReturnValue() * 0.8F + missingFood * 0.4F);
        }
    }
}
