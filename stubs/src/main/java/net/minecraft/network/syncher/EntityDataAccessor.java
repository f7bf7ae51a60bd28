// Stand-in for Minecraft 1.20.1's EntityDataAccessor: id plus serializer of a synced entity field.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int m_135015_, EntityDataSerializer<T> m_135016_) {
}
