/*
 * Treats an entity as abyss-boosted while its delicacy data reports a positive abyss stew tick, in
 * addition to whatever isAbyssBoosted already returns.
 */
package synoto.enigmatic.delicacy.mixin.legacy;

import synoto.enigmatic.delicacy.contents.attachement.DelicacyData;
import synoto.enigmatic.delicacy.registries.DelicacyAttachments;
import synoto.enigmatic.legacy.handlers.EnigmaticHandler;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(EnigmaticHandler.class)
public interface MixinEnigmaticHandler {
    @Inject(method = "isAbyssBoosted", at = @At("RETURN"), remap = false, cancellable = true)
    private static void isBoost(LivingEntity entity, CallbackInfoReturnable<Boolean> info) {
        // An original true short-circuits the attachment lookup. A tick of zero or below leaves a
        // false result unchanged.
        info.setReturnValue(info.getReturnValue() || entity.getData(DelicacyAttachments.DELICACY_DATA).getAbyssStewTick() > 0);
    }
}
