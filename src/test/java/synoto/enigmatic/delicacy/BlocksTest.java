package synoto.enigmatic.delicacy;

import static org.junit.jupiter.api.Assertions.*;
import static synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks.*;

import synoto.enigmatic.delicacy.client.particles.AstralLeafParticle;
import synoto.enigmatic.delicacy.client.screens.EtheriumStoveScreen;
import synoto.enigmatic.delicacy.contents.blocks.AstralFruit;
import synoto.enigmatic.delicacy.contents.blocks.AstralLeaves;
import synoto.enigmatic.delicacy.contents.entities.EtheriumStoveBlockEntity;
import synoto.enigmatic.delicacy.contents.guis.EtheriumStoveMenu;
import synoto.enigmatic.delicacy.contents.world.WildCropGeneration;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightConfiguredFeatures;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightMenus;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightTiles;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.fml.standin.StandInHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.aizistral.enigmaticlegacy.items.AstralDust;

import vectorwing.farmersdelight.common.Configuration;
import vectorwing.farmersdelight.common.block.FeastBlock;
import vectorwing.farmersdelight.common.block.PieBlock;
import vectorwing.farmersdelight.common.registry.ModBlocks;
import vectorwing.farmersdelight.common.tag.ModTags;

/** Jobs D1-D5: stove, soils, astral tree, crops, pies and feasts, world generation, run through the stand-in level. */
class BlocksTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /** Every random draw is 0: each chance roll of the blocks passes. */
    private static final RandomSource ZERO = new RandomSource.Jdk(new Random() {
        @Override public int nextInt(int bound) { return 0; }
        @Override public float nextFloat() { return 0; }
        @Override public double nextDouble() { return 0; }
    });

    @BeforeAll
    static void start() {
        StandInHost.start();
    }

    private static InteractionResult use(ServerLevel level, ServerPlayer player, BlockPos pos, Direction face, ItemStack held) {
        player.m_21008_(HAND, held);
        return level.useItemOn(player, HAND, new BlockHitResult(Vec3.m_82512_(pos), face, pos, false));
    }

    private static ItemStack stack(Block block) {
        return new ItemStack(block.m_5456_());
    }

    private static List<ItemStack> drops(ServerLevel level) {
        return level.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).toList();
    }

    private static int count(List<ItemStack> stacks, Item item) {
        return stacks.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }

    private static ServerPlayer cursed(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        SuperpositionHandler.setPersistentBoolean(player, SuperpositionHandler.CURSED_TAG, true);
        return player;
    }

    private static BlockState at(ServerLevel level, BlockPos pos) {
        return level.m_8055_(pos);
    }

    @Test
    void stovePlacedLitGrillsCampfireFoodSmeltsInItsMenuAwardsExperienceAndDropsWhenBroken() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        Item raw = new Item(new Item.Properties()), cooked = new Item(new Item.Properties()), ore = new Item(new Item.Properties()), ingot = new Item(new Item.Properties());
        SmeltingRecipe smelting = new SmeltingRecipe(new ResourceLocation("test", "ingot"), "", CookingBookCategory.MISC, Ingredient.m_43929_(ore), new ItemStack(ingot), 1.0F, 4);
        level.recipeManager.add(new CampfireCookingRecipe(new ResourceLocation("test", "cooked"), "", CookingBookCategory.FOOD, Ingredient.m_43929_(raw), new ItemStack(cooked), 0.5F, 3));
        level.recipeManager.add(smelting);

        assertEquals(InteractionResult.SUCCESS, use(level, player, POS, Direction.UP, stack(ETHERIUM_STOVE)));
        assertTrue(at(level, POS).m_61143_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61443_));
        EtheriumStoveBlockEntity stove = assertInstanceOf(EtheriumStoveBlockEntity.class, level.m_7702_(POS));
        assertTrue(at(level, POS).m_204336_(TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("farmersdelight", "heat_sources"))));

        ItemStack food = new ItemStack(raw, 2);
        assertEquals(InteractionResult.SUCCESS, use(level, player, POS, Direction.UP, food));
        assertEquals(1, food.m_41613_());
        for (int i = 0; i < 3; i++) level.tick();
        assertEquals(1, count(drops(level), cooked));
        assertTrue(stove.getInventory().getStackInSlot(0).m_41619_());

        assertEquals(InteractionResult.SUCCESS, use(level, player, POS, Direction.NORTH, ItemStack.f_41583_));
        EtheriumStoveMenu menu = assertInstanceOf(EtheriumStoveMenu.class, player.f_36096_);
        player.m_150109_().f_35974_.set(3, new ItemStack(ore, 2));
        menu.m_7648_(player, 32);
        assertEquals(2, stove.m_8020_(0).m_41613_());
        level.tick();
        level.tick();
        assertEquals(12, menu.getCookingProgress());
        level.tick();
        level.tick();
        assertTrue(stove.m_8020_(1).m_150930_(ingot));
        menu.m_7648_(player, 1);
        assertTrue(player.m_150109_().m_36063_(new ItemStack(ingot)));
        assertTrue(player.knownRecipes.contains(smelting));
        assertEquals(1, level.entities.stream().filter(e -> e instanceof ExperienceOrb).count());

        var screen = ((MenuScreens.ScreenConstructor<EtheriumStoveMenu, EtheriumStoveScreen>) MenuScreens.SCREENS.get(EnigmaticDelightMenus.ETHERIUM_STOVE_MENU))
                .m_96214_(menu, player.m_150109_(), Component.m_237113_("stove"));
        screen.m_6575_(Minecraft.m_91087_(), 400, 300);
        screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        assertNotNull(getClass().getResource("/assets/enigmaticdelicacy/textures/gui/etherium_stove.png"));

        use(level, player, POS, Direction.UP, new ItemStack(raw));
        level.destroyBlockByPlayer(POS, player);
        assertTrue(at(level, POS).m_60795_());
        List<ItemStack> drops = drops(level);
        assertEquals(List.of(1, 1, 1), List.of(count(drops, raw), count(drops, ore), count(drops, ETHERIUM_STOVE.m_5456_())));
    }
}
