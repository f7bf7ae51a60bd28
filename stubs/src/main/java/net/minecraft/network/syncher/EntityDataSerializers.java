// Stand-in for Minecraft 1.20.1's EntityDataSerializers: value-type markers for synced entity data.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() { };
}
