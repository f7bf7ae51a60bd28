/*
 * Replaces the result of SuperAddonHandler.isAbyssBoost outright. The other mixins here gate their
 * abyss behaviour on it, so this decides when all of them apply.
 */
package synoto.enigmatic.delicacy.mixin.addons;

import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.delicacy.contents.items.AbyssalStew;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(SuperAddonHandler.class)
public abstract class MixinSuperAddonHandler {
    @Inject(method = "isAbyssBoost", at = @At("RETURN"), remap = false, cancellable = true)
    private static void mixIsAbyssBoost(Player player, CallbackInfoReturnable<Boolean> cir) {
        // The original return value is discarded. The boost holds only for a worthy player whose
        // abyss tick counter from AbyssalStew is above zero, so an expired or zero counter turns
        // it off.
        cir.setReturnValue(SuperpositionHandler.isTheWorthyOne(player) && AbyssalStew.getAbyssTick(player) > 0);
    }
}
