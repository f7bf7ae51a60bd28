// Stand-in for Minecraft 1.20.1's SoundType: a named set of block sounds (no sound is played).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56736_ = new SoundType("wood");
    public final String name;

    public SoundType(String name) { this.name = name; }
}
