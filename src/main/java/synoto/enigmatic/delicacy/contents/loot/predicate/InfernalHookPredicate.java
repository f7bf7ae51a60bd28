/*
 * Entity sub-predicate that tests whether an infernal hook is fishing in open lava. With no value
 * set it accepts any entity. With a value set it accepts only an infernal hook whose open-lava
 * state equals that value, and it rejects every other entity.
 */
package synoto.enigmatic.delicacy.contents.loot.predicate;

import synoto.enigmatic.delicacy.contents.entity.projectile.InfernalHook;
import synoto.enigmatic.delicacy.registries.DelicacyPredicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.advancements.critereon.EntitySubPredicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record InfernalHookPredicate(Optional<Boolean> inOpenLava) implements EntitySubPredicate {
    public static final InfernalHookPredicate ANY = new InfernalHookPredicate(Optional.empty());
    public static final MapCodec<InfernalHookPredicate> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        // The "in_open_lava" field is optional in JSON; leaving it out decodes to the same
        // accept-all form as ANY.
        return instance.group(Codec.BOOL.optionalFieldOf("in_open_lava").forGetter(InfernalHookPredicate::inOpenLava)).apply(instance, InfernalHookPredicate::new);
    });

    public static InfernalHookPredicate inOpenLava(boolean state) {
        return new InfernalHookPredicate(Optional.of(state));
    }
    @Override
    public MapCodec<InfernalHookPredicate> codec() {
        // Returns the codec held by the registry entry rather than CODEC, so the predicate type
        // resolves through its registration.
        return DelicacyPredicates.INFERNAL_HOOK.get();
    }

    @Override
    public boolean matches(Entity entity, ServerLevel level, @Nullable Vec3 position) {
        if (this.inOpenLava.isEmpty()) {
            return true;
        } else if (entity instanceof InfernalHook hook) {
            return this.inOpenLava.get() == hook.isOpenLavaFishing();
        } else {
            return false;
        }
    }
}
