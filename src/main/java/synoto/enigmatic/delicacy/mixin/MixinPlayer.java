/*
 * Lets a persistent "AstralSleepTimer" value override the player's sleep timer whenever it is
 * larger. The hook reads the stored integer after getSleepTimer returns. When it exceeds the
 * original result, it writes it back into the shadowed f_36110_ so later reads of the field agree,
 * and returns it in place of the original.
 */
package synoto.enigmatic.delicacy.mixin;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(Player.class)
public abstract class MixinPlayer extends LivingEntity {
    @Shadow
    private int f_36110_;

    protected MixinPlayer(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "getSleepTimer", at = @At("RETURN"), cancellable = true)
    private void mixGetSleepTimer(CallbackInfoReturnable<Integer> cir) {
        // A player without the tag reads as 0.
        int astralTimer = SuperpositionHandler.getPersistentInteger((Player) this.self(), "AstralSleepTimer", 0);
        // For example, a vanilla timer of 20 and an astral timer of 60 returns 60 and sets the
        // field to 60. With a vanilla timer of 80, the original 80 is kept.
        if (astralTimer > cir.getReturnValue()) {
            this.f_36110_ = astralTimer;
            cir.setReturnValue(astralTimer);
        }
    }
}
