/*
 * Defines a placed pastry served in up to three portions, built on Farmer's Delight's feast block.
 * It swaps in its own servings property and emits sparkles more often the more servings remain.
 */
package synoto.enigmatic.delicacy.contents.block;

import synoto.enigmatic.delicacy.registries.DelicacyItems;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import vectorwing.farmersdelight.common.BlockShapes;
import vectorwing.farmersdelight.common.block.FeastBlock;
import vectorwing.farmersdelight.common.registry.ModParticleTypes;

public class SparklingPastryBlock extends FeastBlock {
    /**
     * Servings range from 0 to 3, matching getMaxServings.
     */
    public static final IntegerProperty PASTRY_SERVINGS = IntegerProperty.create("servings", 0, 3);

    public SparklingPastryBlock() {
        super(
                BlockBehaviour.Properties.ofFullCopy(Blocks.CAKE).sound(SoundType.WOOD).lightLevel(state -> 4),
                DelicacyItems.SPARKLING_PASTRY::get,
                true,
                false
        );
    }

    @Override
    public IntegerProperty getServingsProperty() {
        // FeastBlock reads servings through this property, so it must be the one registered in
        // createBlockStateDefinition.
        return PASTRY_SERVINGS;
    }

    @Override
    public int getMaxServings() {
        return 3;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The same tray outline is used at every serving count.
        return BlockShapes.TRAY_SHAPE;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here; reading PASTRY_SERVINGS from a state that lacks
        // it would throw.
        builder.add(FACING, PASTRY_SERVINGS);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        int servings = state.getValue(PASTRY_SERVINGS);
        if (servings != 0) {
            // The chance grows with servings: 3 servings give 30%, 1 gives 10%, and 0 never
            // reaches this roll.
            if (random.nextFloat() < 0.1F * servings) {
                // Particles start 0.25 above the base, within the middle 0.2 to 0.8 of the block
                // in x and z.
                double x = pos.getX() + 0.2F + random.nextDouble() * 0.6F;
                double y = pos.getY() + 0.25F;
                double z = pos.getZ() + 0.2F + random.nextDouble() * 0.6F;
                level.addParticle(ModParticleTypes.SPARKLE.get(), x, y, z, 0.0D, 0.0D, 0.0D);
            }
        }
    }
}
