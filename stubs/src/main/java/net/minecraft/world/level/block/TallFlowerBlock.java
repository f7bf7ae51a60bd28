// Stand-in for Minecraft 1.20.1's TallFlowerBlock: a two-block flower (plain plant here).
package net.minecraft.world.level.block;

public class TallFlowerBlock extends BushBlock {
    public TallFlowerBlock(Properties properties) { super(properties); }
}
