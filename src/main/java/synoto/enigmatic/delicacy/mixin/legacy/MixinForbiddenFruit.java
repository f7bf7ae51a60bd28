/*
 * Forces ForbiddenFruit.haveConsumedFruit to report false while RedemptionEffect.isActive holds for
 * the player, so any code that asks treats the fruit as not eaten. When redemption is off, the
 * original answer passes through unchanged.
 */
package synoto.enigmatic.delicacy.mixin.legacy;

import synoto.enigmatic.delicacy.contents.effects.RedemptionEffect;

import com.aizistral.enigmaticlegacy.items.ForbiddenFruit;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(ForbiddenFruit.class)
public abstract class MixinForbiddenFruit {
    @Inject(method = "haveConsumedFruit", at = @At("RETURN"), remap = false, cancellable = true)
    public void mixHaveConsumedFruit(Player player, CallbackInfoReturnable<Boolean> cir) {
        if (RedemptionEffect.isActive(player)) {
            cir.setReturnValue(false);
        }
    }
}
