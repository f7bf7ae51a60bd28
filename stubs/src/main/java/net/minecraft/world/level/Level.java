// Stand-in for Minecraft 1.20.1's Level: a map of block states, block entities, entities, time and scheduled ticks.
package net.minecraft.world.level;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_end"));
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    public List<? extends Player> m_6907_() { List<Player> l = new ArrayList<>(); for (Entity e : entities) if (e instanceof Player p && !e.m_213877_()) l.add(p); return l; }
    public ResourceKey<Level> dimension = f_46428_;
    public RecipeManager recipeManager = new RecipeManager();
    public long gameTime, dayTime;
    public int light = 15;
    public boolean raining;

    public record ScheduledTick(BlockPos pos, Block block, long due) {}

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public RecipeManager m_7465_() { return recipeManager; }

    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }

    /**
     * One light field serves every position, unlike Minecraft, which reads block and sky light
     * there.
     */
    public int m_45524_(BlockPos pos, int darkening) { return Math.max(0, light - darkening); }

    /**
     * True anywhere while raining is set, unlike Minecraft, which also needs open sky and a rainy
     * biome.
     */
    public boolean m_46758_(BlockPos pos) { return raining; }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void m_151523_(BlockEntity be) {
        be.m_142339_(this);
        be.m_6339_();
        BlockEntity old = blockEntities.put(be.m_58899_(), be);
        if (old != null && old != be) old.m_7651_();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, 512); }

    public boolean setBlock(BlockPos pos, BlockState state, int flags, int depth) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        Block oldBlock = old.m_60734_(), block = state.m_60734_();
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
        if (!f_46443_) block.m_6807_(state, this, pos, old, false);
        if (block instanceof EntityBlock eb) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null || be.m_58901_()) {
                be = eb.m_142194_(pos, state);
                if (be != null) m_151523_(be);
            } else be.m_155250_(state);
        }
        // Runs on client levels too, while Minecraft sends neighbour updates only on the server.
        if ((flags & 1) != 0) for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            BlockState ns = m_8055_(n);
            ns.m_60734_().m_6861_(ns, this, n, oldBlock, pos, false);
        }
        if ((flags & 16) == 0 && depth > 0) for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            BlockState ns = m_8055_(n);
            if (ns.m_60795_()) continue;
            BlockState updated = ns.m_60728_(d.m_122424_(), m_8055_(pos), this, n, pos);
            if (updated == ns) continue;
            // Unlike Minecraft, which also clears flag 1 for these rewrites and destroys only on
            // the server, this keeps flag 1 and destroys on clients too.
            if (updated.m_60795_()) destroyBlock(n, (flags & 32) == 0, null, depth - 1);
            else setBlock(n, updated, flags & ~32, depth - 1);
        }
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, m_6425_(pos).m_76188_(), 3 | (moving ? 64 : 0)); }

    public boolean m_46961_(BlockPos pos, boolean drop) { return destroyBlock(pos, drop, null, 512); }

    public boolean destroyBlock(BlockPos pos, boolean drop, @Nullable Entity breaker, int depth) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.m_49881_(state, this, pos, m_7702_(pos), breaker, ItemStack.f_41583_);
        return setBlock(pos, state.m_60819_().m_76188_(), 3, depth);
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) { scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay)); }

    public boolean hasScheduledTick(BlockPos pos, Block block) {
        return scheduledTicks.stream().anyMatch(t -> t.pos().equals(pos) && t.block() == block);
    }

    /**
     * Always true here, even for an entity already present, unlike Minecraft, which can refuse
     * one.
     */
    public boolean m_7967_(Entity entity) {
        entity.m_284535_(this);
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box)) out.add(e);
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (clazz.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)) out.add(clazz.cast(e));
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        dayTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.due() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState s = m_8055_(t.pos());
            if (this instanceof ServerLevel sl && s.m_60713_(t.block())) s.m_222963_(sl, t.pos(), f_46441_);
        }
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.m_58901_() || !(be.m_58900_().m_60734_() instanceof EntityBlock eb)) continue;
            BlockEntityTicker ticker = eb.m_142354_(this, be.m_58900_(), be.m_58903_());
            if (ticker != null) ticker.m_155252_(this, be.m_58899_(), be.m_58900_(), be);
        }
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }

    /**
     * This and the sound, particle, level-event and block-update calls below do nothing here,
     * unlike Minecraft, which sends them on to clients.
     */
    public void m_7605_(Entity entity, byte event) {}

    public void m_46796_(int event, BlockPos pos, int data) {}

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void m_245747_(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}

    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {}

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
}
