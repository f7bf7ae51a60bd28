/*
 * Crop block that is harvested by right-click once it reaches its last age. A mature bush drops
 * one or two enchanted berries, plays a pick sound and drops back to age 4 to regrow. At any
 * younger age the click goes to the crop base behaviour. Enchanted berries are also its seed item,
 * and it may stand on grass and dirt as well as the ground the crop base allows.
 */
package synoto.enigmatic.delicacy.contents.blocks;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The bush grown from enchanted berries, on dirt, grass or farmland. Once mature it is picked by
 * hand for one or two berries and grows back from age 4.
 */
public class EnchantedBerryBush extends CropBlock {
    public EnchantedBerryBush() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the maximum age leads to picking; every younger age is handed to the crop base
        // unchanged.
        if (state.m_61143_(this.m_7959_()) != this.m_7419_()) return super.m_6227_(state, level, pos, player, hand, hit);
        // One plus a random 0 or 1 gives one or two berries, which drop at the bush's position.
        m_49840_(level, pos, new ItemStack(EnigmaticDelightItems.ENCHANTED_BERRIES, 1 + level.f_46441_.m_188503_(2)));
        level.m_5594_(null, pos, SoundEvents.f_12016_, SoundSource.BLOCKS, 1.0F, 0.8F + level.f_46441_.m_188501_() * 0.4F);
        // Age 4 is below the maximum, so only the last growth stages are needed before the bush
        // can be picked again. Flag 2 sends the new state to clients.
        level.m_7731_(pos, state.m_61124_(this.m_7959_(), 4), 2);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected ItemLike m_6404_() {
        return EnigmaticDelightItems.ENCHANTED_BERRIES;
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter getter, BlockPos pos) {
        // Grass and dirt are accepted on top of whatever the crop base allows.
        return state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50493_) || super.m_6266_(state, getter, pos);
    }
}
