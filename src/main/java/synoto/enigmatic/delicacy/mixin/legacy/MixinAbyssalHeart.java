/*
 * Raises by one whatever maximum count the Abyssal Heart's getMaxCount reports for a player, by
 * rewriting its return value on exit.
 */
package synoto.enigmatic.delicacy.mixin.legacy;

import synoto.enigmatic.legacy.contents.item.materials.AbyssalHeart;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(AbyssalHeart.class)
public class MixinAbyssalHeart {
    /**
     * remap is off because the target lives outside Minecraft's mapped names. Being cancellable
     * lets setReturnValue replace the result, so 3 becomes 4.
     */
    @Inject(method = "getMaxCount", at = @At("RETURN"), remap = false, cancellable = true)
    private static void mixGetMaxCount(Player player, CallbackInfoReturnable<Integer> info) {
        info.setReturnValue(info.getReturnValue() + 1);
    }
}
