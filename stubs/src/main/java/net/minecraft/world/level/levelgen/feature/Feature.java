// Stand-in for Minecraft 1.20.1's Feature: TREE (straight trunk + leaf blob), ORE (replaces matching blocks), SIMPLE_BLOCK and RANDOM_PATCH, placed plainly.
package net.minecraft.world.level.levelgen.feature;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<TreeConfiguration> f_65760_ = new Feature<>() {
        @Override
        public boolean place(TreeConfiguration c, WorldGenLevel level, ChunkGenerator gen, RandomSource r, BlockPos origin) {
            int height = c.f_68187_.m_226110_(r);
            for (int i = 0; i < height; i++) {
                BlockState s = level.m_8055_(origin.m_7918_(0, i, 0));
                if (!s.m_60795_() && !(s.m_60734_() instanceof LeavesBlock)) return false;
            }
            Set<BlockPos> logs = new HashSet<>(), leaves = new HashSet<>();
            for (int i = 0; i < height; i++) {
                BlockPos p = origin.m_7918_(0, i, 0);
                level.m_7731_(p, c.f_68185_.m_213972_(r, p), 19);
                logs.add(p);
            }
            BlockPos top = origin.m_7918_(0, height, 0);
            int radius = c.f_68190_.f_68519_.m_214085_(r), offset = c.f_68190_.f_68520_.m_214085_(r);
            for (int y = offset; y >= offset - c.f_68190_.height; y--) {
                int range = Math.max(radius - 1 - y / 2, 0);
                for (int dx = -range; dx <= range; dx++)
                    for (int dz = -range; dz <= range; dz++) {
                        if (Math.abs(dx) == range && Math.abs(dz) == range && range > 0 && (r.m_188503_(2) == 0 || y == 0)) continue;
                        BlockPos p = top.m_7918_(dx, y, dz);
                        if (!level.m_8055_(p).m_60795_()) continue;
                        level.m_7731_(p, c.f_68188_.m_213972_(r, p), 19);
                        leaves.add(p);
                    }
            }
            Map<BlockPos, Integer> dist = new HashMap<>();
            Deque<BlockPos> queue = new ArrayDeque<>(logs);
            logs.forEach(p -> dist.put(p, 0));
            while (!queue.isEmpty()) {
                BlockPos p = queue.poll();
                int d = dist.get(p) + 1;
                if (d > 7) continue;
                for (Direction dir : Direction.values()) {
                    BlockPos n = p.m_121945_(dir);
                    if (leaves.contains(n) && !dist.containsKey(n)) { dist.put(n, d); queue.add(n); }
                }
            }
            for (BlockPos p : leaves) {
                BlockState s = level.m_8055_(p);
                if (s.m_61138_(LeavesBlock.f_54418_)) level.m_7731_(p, s.m_61124_(LeavesBlock.f_54418_, dist.getOrDefault(p, 7)), 19);
            }
            return true;
        }
    };
    public static final Feature<OreConfiguration> f_65731_ = new Feature<>() {
        @Override
        public boolean place(OreConfiguration c, WorldGenLevel level, ChunkGenerator gen, RandomSource r, BlockPos origin) {
            boolean placed = false;
            for (int i = 0; i < c.f_67839_; i++) {
                // Unlike the game's ore feature, which fills a blob whose extent grows with the
                // size, every block after the first lands in the 3x3x3 cube around the origin, so
                // at most 27 positions are ever tried.
                BlockPos p = i == 0 ? origin : origin.m_7918_(r.m_188503_(3) - 1, r.m_188503_(3) - 1, r.m_188503_(3) - 1);
                if (c.target.m_213865_(level.m_8055_(p), r)) placed |= level.m_7731_(p, c.state, 2);
            }
            return placed;
        }
    };

    public static final Feature<SimpleBlockConfiguration> f_65741_ = new Feature<>() {
        @Override
        public boolean place(SimpleBlockConfiguration c, WorldGenLevel level, ChunkGenerator gen, RandomSource r, BlockPos origin) {
            BlockState s = c.toPlace().m_213972_(r, origin);
            // A two-block-tall plant gets only its lower half here, whereas the game's
            // simple-block feature also places the upper half.
            return s.m_60710_(level, origin) && level.m_7731_(origin, s, 2);
        }
    };
    public static final Feature<RandomPatchConfiguration> f_65763_ = new Feature<>() {
        @Override
        public boolean place(RandomPatchConfiguration c, WorldGenLevel level, ChunkGenerator gen, RandomSource r, BlockPos origin) {
            int placed = 0, xz = c.xzSpread() + 1, y = c.ySpread() + 1;
            for (int i = 0; i < c.tries(); i++) {
                BlockPos p = origin.m_7918_(r.m_188503_(xz) - r.m_188503_(xz), r.m_188503_(y) - r.m_188503_(y), r.m_188503_(xz) - r.m_188503_(xz));
                // The placed feature's placement modifiers are skipped, and its configured feature
                // runs directly on any air spot, whereas the game places through those modifiers.
                if (level.m_8055_(p).m_60795_() && c.feature().m_203334_().feature().m_203334_().m_224953_(level, gen, r, p)) placed++;
            }
            return placed > 0;
        }
    };

    public abstract boolean place(FC config, WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin);
}
