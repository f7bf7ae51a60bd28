// Stand-in for Minecraft 1.20.1's EntityModel: the model type a living-entity renderer carries; no geometry.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {}
