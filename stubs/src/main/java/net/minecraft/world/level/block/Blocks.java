// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks the program names, with plain properties, registered as minecraft:<field name> (air, flower_pot by their ids); those that have an item in the game get their BlockItem.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = new Block(Properties.m_284310_().m_60910_());
    public static final Block f_49990_ = new Block(Properties.m_284310_().m_60910_().m_60978_(100)) {
        @Override
        public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76145_(); }
    };
    public static final Block f_50493_ = new Block(Properties.m_284310_().m_284180_(MapColor.f_283762_).m_60978_(0.5F));
    public static final Block f_50440_ = new Block(Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60977_().m_60978_(0.6F));
    public static final Block f_50093_ = new FarmBlock(Properties.m_284310_().m_284180_(MapColor.f_283762_).m_60977_().m_60978_(0.6F));
    public static final Block f_49999_ = new RotatedPillarBlock(Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60978_(2.0F));
    public static final Block f_50705_ = new Block(Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60913_(2.0F, 3.0F));
    public static final Block f_50050_ = new LeavesBlock(Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60978_(0.2F).m_60977_().m_60955_());
    /**
     * This grower gives no feature key, so the sapling never grows into a tree, unlike Minecraft's
     * saplings, whose growers name a tree feature.
     */
    public static final Block f_50746_ = new SaplingBlock(new AbstractTreeGrower() {
        @Override
        protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hive) { return null; }
    }, Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_());
    public static final Block f_50092_ = new CropBlock(Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_());
    public static final Block f_50072_ = new BushBlock(Properties.m_284310_().m_60910_().m_60977_().m_60966_().m_60953_(s -> 1));
    public static final Block f_50073_ = new BushBlock(Properties.m_284310_().m_60910_().m_60977_().m_60966_());
    public static final Block f_50691_ = new BushBlock(Properties.m_284310_().m_60910_().m_60966_());
    public static final Block f_50700_ = new BushBlock(Properties.m_284310_().m_60910_().m_60966_());
    public static final Block f_50128_ = new Column(Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60977_().m_60978_(0.4F));
    public static final Block f_50200_ = new NetherWartBlock(Properties.m_284310_().m_60910_().m_60977_().m_60966_());
    public static final Block f_50130_ = new Column(Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_());
    public static final Block f_50076_ = new Block(Properties.m_284310_().m_60999_().m_60913_(2.0F, 6.0F));
    public static final Block f_50145_ = new Block(Properties.m_284310_().m_60978_(0.5F));
    public static final Block f_50259_ = new Block(Properties.m_284310_().m_60999_().m_60913_(3.0F, 9.0F));
    public static final Block f_50453_ = new Block(Properties.m_284310_().m_60978_(0.6F));
    public static final Block f_50154_ = new DoorBlock(Properties.m_60926_(f_50705_).m_60978_(3.0F).m_60955_(), new BlockSetType("oak"));
    public static final Block f_50216_ = new TrapDoorBlock(Properties.m_60926_(f_50705_).m_60978_(3.0F).m_60955_(), new BlockSetType("oak"));
    public static final Block f_50167_ = new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, Properties.m_60926_(f_50705_).m_60910_().m_60978_(0.5F), new BlockSetType("oak"));
    public static final Block f_50276_ = new FlowerPotBlock(f_50016_, Properties.m_284310_().m_60966_().m_60955_());

    static {
        for (java.lang.reflect.Field f : Blocks.class.getFields()) {
            try {
                Block block = (Block) f.get(null);
                ResourceLocation id = new ResourceLocation("minecraft", Map.of("f_50016_", "air", "f_50276_", "flower_pot").getOrDefault(f.getName(), f.getName()));
                ForgeRegistries.BLOCKS.register(id, block);
                if (block != f_50016_ && block != f_49990_) ForgeRegistries.ITEMS.register(id, new BlockItem(block, new Item.Properties()));
            } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        }
    }

    static class Column extends Block {
        Column(Properties properties) { super(properties); }

        /**
         * Growth here sets the age or the new top block directly, whereas Minecraft's
         * upward-growing plants with this 0 to 15 age cycle and three-block height limit run
         * Forge's crop-growth hooks around each step.
         */
        @Override
        public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            if (!level.m_46859_(pos.m_7494_())) return;
            int height = 1;
            while (level.m_8055_(pos.m_6625_(height)).m_60713_(this)) height++;
            if (height >= 3) return;
            int age = state.m_61143_(BlockStateProperties.f_61410_);
            if (age == 15) {
                level.m_46597_(pos.m_7494_(), m_49966_());
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61410_, 0), 4);
            } else level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61410_, age + 1), 4);
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(BlockStateProperties.f_61410_); }
    }
}
