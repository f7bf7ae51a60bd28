// Stand-in for Forge's BlockEvent: BreakEvent, BlockToolModificationEvent and CropGrowEvent.Pre/Post.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.HasResult;

public class BlockEvent extends Event {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) { this.level = level; this.pos = pos; this.state = state; }

    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final Player player;
        /**
         * Unlike Forge's BreakEvent, this stub computes no experience drop and has no getExpToDrop
         * or setExpToDrop.
         */
        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) { super(level, pos, state); this.player = player; }
        public Player getPlayer() { return player; }
    }

    @Cancelable
    public static class BlockToolModificationEvent extends BlockEvent {
        private final UseOnContext context;
        private final ToolAction toolAction;
        private BlockState state;
        /**
         * simulate is dropped, so there is no isSimulated as in Forge, and context has no getter
         * here.
         */
        public BlockToolModificationEvent(BlockState originalState, UseOnContext context, ToolAction toolAction, boolean simulate) {
            super(context.m_43725_(), context.m_8083_(), originalState);
            this.context = context; this.toolAction = toolAction; this.state = originalState;
        }
        public ToolAction getToolAction() { return toolAction; }
        public BlockState getFinalState() { return state; }
        public void setFinalState(BlockState finalState) { state = finalState; }
    }

    public static class CropGrowEvent extends BlockEvent {
        public CropGrowEvent(Level level, BlockPos pos, BlockState state) { super(level, pos, state); }

        @HasResult
        public static class Pre extends CropGrowEvent {
            public Pre(Level level, BlockPos pos, BlockState state) { super(level, pos, state); }
        }

        public static class Post extends CropGrowEvent {
            private final BlockState originalState;
            /**
             * originalState has no getter here, unlike Forge's getOriginalState.
             */
            public Post(Level level, BlockPos pos, BlockState original, BlockState state) { super(level, pos, state); this.originalState = original; }
        }
    }
}
