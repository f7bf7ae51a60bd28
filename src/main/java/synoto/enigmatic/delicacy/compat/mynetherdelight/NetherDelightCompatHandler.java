package synoto.enigmatic.delicacy.compat.mynetherdelight;

import com.soytutta.mynethersdelight.common.block.LetiosCompostBlock;
import com.soytutta.mynethersdelight.common.registry.MNDEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.state.BlockState;

public class NetherDelightCompatHandler {
    public static void letiosCompost(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.getBlock() instanceof LetiosCompostBlock) {
            // Ticks the block up to three times, reading its state anew after each tick and
            // stopping early once it is no longer a randomly ticking compost.
            for (int i = 0; state.getBlock() instanceof LetiosCompostBlock && state.isRandomlyTicking() && i < 3; ++i) {
                state.randomTick(level, pos, random);
                state = level.getBlockState(pos);
            }
        }
    }

    public static FoodProperties getFoodProperties(FoodProperties.Builder builder) {
        // Adds the effect for 9600 ticks with probability 1, so every serving applies it.
        builder.effect(() -> new MobEffectInstance(MNDEffects.GPUNGENT, 9600), 1);
        return builder.build();
    }
}
