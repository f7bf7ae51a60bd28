// Stand-in for Farmer's Delight's CabinetBlock: a block whose entity (CabinetBlockEntity) holds 27 stacks, opened on use and dropped when broken.
package vectorwing.farmersdelight.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import vectorwing.farmersdelight.common.block.entity.CabinetBlockEntity;
import vectorwing.farmersdelight.common.utility.ItemUtils;

/**
 * Farmer's Delight's cabinet also has facing and open block-state properties; this stub has
 * neither, so its state never changes when it is used.
 */
public class CabinetBlock extends BaseEntityBlock {
    public CabinetBlock(BlockBehaviour.Properties properties) { super(properties); }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new CabinetBlockEntity(pos, state); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && level.m_7702_(pos) instanceof CabinetBlockEntity cabinet) player.m_5893_(cabinet);
        return InteractionResult.SUCCESS;
    }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_60734_() != newState.m_60734_() && level.m_7702_(pos) instanceof CabinetBlockEntity cabinet)
            for (var s : cabinet.items) if (!s.m_41619_()) ItemUtils.spawnItemEntity(level, s, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 0, 0, 0);
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
