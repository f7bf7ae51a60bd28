// Stand-in for Minecraft 1.20.1's Rotation: quarter turns around the vertical axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction m_55954_(Direction dir) {
        Direction[] ring = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};
        for (int i = 0; i < 4; i++) if (ring[i] == dir) return ring[(i + ordinal()) % 4];
        return dir;
    }
}
