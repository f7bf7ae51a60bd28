// Stand-in for Minecraft 1.20.1's Shapes: builds and joins box-list shapes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

/**
 * Joins shapes by concatenating their box lists, unlike Minecraft, which computes the combined
 * voxel geometry.
 */
public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    public static VoxelShape m_83144_() { return BLOCK; }
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2))); }
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) { return m_83148_(a, b, BooleanOp.f_82695_); }

    public static VoxelShape m_83148_(VoxelShape a, VoxelShape b, BooleanOp op) {
        boolean keepA = op.m_82701_(true, false), keepB = op.m_82701_(false, true);
        List<AABB> l = new ArrayList<>();
        if (keepA) l.addAll(a.m_83299_());
        if (keepB) l.addAll(b.m_83299_());
        if (!keepA && !keepB && op.m_82701_(true, true)) l.addAll(a.m_83299_());
        return new VoxelShape(l);
    }
}
