/*
 * Hooks the end of two living-entity methods. After effects tick, it may flag the effect set as
 * changed. After invisibility is recomputed, it forces invisibility on while the fading effect is
 * present. Both hooks reach the entity through the extension's self() and touch vanilla private
 * state through shadowed fields.
 */
package synoto.enigmatic.delicacy.mixin;

import synoto.enigmatic.delicacy.registries.DelicacyEffects;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.extensions.ILivingEntityExtension;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class MixinLivingEntity implements ILivingEntityExtension {
    /**
     * Shadowed vanilla flag that tickEffects checks. When it is set, vanilla recomputes
     * effect-driven status such as invisibility, which runs the invisibility hook below again.
     */
    @Shadow
    private boolean effectsDirty;

    /**
     * Shadowed live map of the entity's current effects; it is only read here, never changed.
     */
    @Shadow
    @Final
    private Map<Holder<MobEffect>, MobEffectInstance> activeEffects;

    /**
     * The coin flip runs first, so roughly half the ticks skip the effect lookup entirely.
     */
    @Inject(method = "tickEffects", at = @At("RETURN"))
    public void tickEffectsMix(CallbackInfo ci) {
        // Randomly marks effects dirty while astral drunkenness is active
        if (self().getRandom().nextBoolean() && self().hasEffect(DelicacyEffects.ASTRAL_DRUNKENNESS)) this.effectsDirty = true;
    }

    @Inject(method = "updateInvisibilityStatus", at =@At("RETURN"))
    public void updateInvisibilityStatusMix(CallbackInfo info) {
        // Acts only when some effect is active and the entity is not already invisible, so this
        // hook never clears invisibility set elsewhere.
        if (!this.activeEffects.isEmpty() && !this.self().isInvisible()) {
            // With fading present this turns invisibility on; otherwise it writes false, which
            // changes nothing because the entity was already visible.
            this.self().setInvisible(this.self().hasEffect(DelicacyEffects.FADING));
        }
    }

}
