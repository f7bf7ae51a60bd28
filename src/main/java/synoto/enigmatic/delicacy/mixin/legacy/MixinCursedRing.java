/*
 * Lets a cursed player sleep when the ring's own check refuses, provided the player's persisted
 * data has the AstralTranquilizing flag set.
 */
package synoto.enigmatic.delicacy.mixin.legacy;

import synoto.enigmatic.legacy.contents.item.rings.CursedRing;
import synoto.enigmatic.legacy.handlers.EnigmaticHandler;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(CursedRing.class)
public class MixinCursedRing {
    @Inject(method = "canSleepWithCurse", at = @At("RETURN"), remap = false, cancellable = true)
    private static void canSleepMix(Player player, CallbackInfoReturnable<Boolean> info) {
        // A true result is left alone, so this can only grant sleep, never deny it. A missing flag
        // reads as false through getBoolean, which keeps the original refusal.
        if (!info.getReturnValue()) {
            info.setReturnValue(EnigmaticHandler.getPersistedData(player).getBoolean("AstralTranquilizing"));
        }
    }
}
