// Stand-in for Minecraft 1.20.1's BlockEntity: type, level, position and state; NBT save/load and client update hooks.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState blockState;
    public int standInChangeCount;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type; this.f_58858_ = pos; this.blockState = state;
    }

    public BlockEntityType<?> m_58903_() { return type; }

    public void m_142339_(Level level) { f_58857_ = level; }

    public BlockPos m_58899_() { return f_58858_; }

    public BlockState m_58900_() { return blockState; }

    public void m_155250_(BlockState state) { blockState = state; }

    public void m_142466_(CompoundTag tag) {}

    protected void m_183515_(CompoundTag tag) {}

    public CompoundTag m_187482_() { CompoundTag tag = new CompoundTag(); m_183515_(tag); return tag; }

    public CompoundTag m_5995_() { return new CompoundTag(); }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() { return null; }

    /**
     * This stub only counts calls; the game's version marks the chunk unsaved and updates nearby
     * comparators.
     */
    public void m_6596_() { standInChangeCount++; }

    public boolean m_58901_() { return f_58859_; }

    public void m_7651_() { f_58859_ = true; }

    public void m_6339_() { f_58859_ = false; }
}
