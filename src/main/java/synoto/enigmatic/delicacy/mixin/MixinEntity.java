/*
 * Makes the vanilla entity class also implement the NeoForge entity extension interface, adding no
 * members.
 */
package synoto.enigmatic.delicacy.mixin;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.extensions.IEntityExtension;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Entity.class)
public abstract class MixinEntity implements IEntityExtension {

}
