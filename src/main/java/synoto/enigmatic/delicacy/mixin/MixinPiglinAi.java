/*
 * Widens Piglin AI's gold check so some entities count as wearing gold without any gold armour.
 * The hook runs after the original result is known and only changes a false answer, so real gold
 * wearers are never affected. The fading effect always grants it. An abyss-boosted player is
 * granted it only while wearing the desolation ring.
 */
package synoto.enigmatic.delicacy.mixin;

import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PiglinAi.class)
public abstract class MixinPiglinAi {
    @Inject(method = "isWearingGold", at = @At("RETURN"), cancellable = true)
    private static void isWearingGoldMix(LivingEntity entity, CallbackInfoReturnable<Boolean> cir) {
        // A true original result passes through untouched.
        if (!cir.getReturnValue()) {
            if (entity.m_21023_(EnigmaticDelightEffects.FADING_EFFECT)) {
                cir.setReturnValue(true);
            } else if (entity instanceof Player player && SuperAddonHandler.isAbyssBoost(player)) {
                // Both conditions give false when the ring is missing, so the original false is
                // kept in that case.
                cir.setReturnValue(SuperpositionHandler.hasCurio(player, EnigmaticItems.DESOLATION_RING));
            }
        }
    }
}
