// Stand-in for Minecraft 1.20.1's FlowerPotBlock with Forge's empty-pot supplier and addPlant map; using an empty pot with a registered plant pots it.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class FlowerPotBlock extends Block {
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;
    private final Supplier<FlowerPotBlock> emptyPot;

    /**
     * The plant supplier is dropped here, unlike Forge, which keeps it as the pot's content.
     */
    public FlowerPotBlock(Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> plant, Properties properties) {
        super(properties);
        this.emptyPot = emptyPot;
        this.fullPots = emptyPot == null ? new HashMap<>() : Map.of();
    }

    public FlowerPotBlock(Block content, Properties properties) {
        this(content == Blocks.f_50016_ ? null : () -> (FlowerPotBlock) Blocks.f_50276_, () -> content, properties);
    }

    public FlowerPotBlock getEmptyPot() { return emptyPot == null ? this : emptyPot.get(); }

    public void addPlant(ResourceLocation flower, Supplier<? extends Block> fullPot) {
        if (getEmptyPot() != this) throw new IllegalArgumentException("Cannot add plant to non-empty pot: " + this);
        fullPots.put(flower, fullPot);
    }

    /**
     * Only potting is imitated: a full pot returns CONSUME instead of handing its plant back, and
     * no statistic or game event is recorded.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        Block full = held.m_41720_() instanceof BlockItem item ? fullPots.getOrDefault(ForgeRegistries.BLOCKS.getKey(item.m_40614_()), () -> Blocks.f_50016_).get() : Blocks.f_50016_;
        if (full == Blocks.f_50016_) return InteractionResult.CONSUME;
        level.m_7731_(pos, full.m_49966_(), 3);
        if (!player.m_150110_().f_35937_) held.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    public Map<ResourceLocation, Supplier<? extends Block>> getFullPotsView() { return Collections.unmodifiableMap(fullPots); }
}
