// Stand-in for Minecraft 1.20.1's Direction: the six facings with steps and axes.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, Axis.Y), UP(0, 1, 0, Axis.Y), NORTH(0, 0, -1, Axis.Z), SOUTH(0, 0, 1, Axis.Z), WEST(-1, 0, 0, Axis.X), EAST(1, 0, 0, Axis.X);
    private final int sx, sy, sz; private final Axis axis;
    Direction(int sx, int sy, int sz, Axis axis) { this.sx = sx; this.sy = sy; this.sz = sz; this.axis = axis; }
    public int m_122429_() { return sx; }
    public int m_122430_() { return sy; }
    public int m_122431_() { return sz; }
    public Axis m_122434_() { return axis; }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    @Override public String m_7912_() { return name().toLowerCase(); }

    /**
     * A bare enum here, while the game's Axis also implements StringRepresentable and
     * Predicate<Direction>.
     */
    public enum Axis { X, Y, Z }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);
        private final Direction[] faces;
        Plane(Direction... faces) { this.faces = faces; }
        @Override public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }
}
