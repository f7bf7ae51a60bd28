/*
 * Runs the mod's blocks end to end. Each test makes its own ServerLevel and players, places blocks
 * by having a player use an item on a block face, and advances time with whole-level ticks, single
 * block ticks or direct random ticks. It then checks block states, inventories and the dropped
 * ItemEntity stacks. Helpers wrap the use call, count drops and make cursed players. Where a test
 * changes state that all tests share (an event listener, a config value, a block tag, the client
 * level, the particle list), it puts that state back, mostly in finally blocks, so later tests see
 * it as before.
 */
package synoto.enigmatic.delicacy;

import static org.junit.jupiter.api.Assertions.*;
import static synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks.*;

import synoto.enigmatic.delicacy.client.particles.AstralLeafParticle;
import synoto.enigmatic.delicacy.client.screens.EtheriumStoveScreen;
import synoto.enigmatic.delicacy.contents.blocks.AstralFruit;
import synoto.enigmatic.delicacy.contents.blocks.AstralLeaves;
import synoto.enigmatic.delicacy.contents.blocks.EtheriumStove;
import synoto.enigmatic.delicacy.contents.entities.EtheriumStoveBlockEntity;
import synoto.enigmatic.delicacy.contents.guis.EtheriumStoveMenu;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightMenus;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightTiles;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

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
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.standin.StandInHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import vectorwing.farmersdelight.common.Configuration;
import vectorwing.farmersdelight.common.block.FeastBlock;
import vectorwing.farmersdelight.common.block.PieBlock;
import vectorwing.farmersdelight.common.block.entity.CabinetBlockEntity;
import vectorwing.farmersdelight.common.registry.ModBlocks;
import vectorwing.farmersdelight.common.tag.ModTags;

/** Jobs D1-D5: stove, soils, astral tree, crops, pies and feasts, world generation, run through the stand-in level. */
class BlocksTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /** Every random draw is 0: each chance roll of the blocks passes. */
    private static final RandomSource ZERO = new RandomSource.Jdk(new Random() {
        // nextInt gives 0 for any bound, so a choice among several outcomes always takes the first
        // one.
        @Override public int nextInt(int bound) { return 0; }
        @Override public float nextFloat() { return 0; }
        @Override public double nextDouble() { return 0; }
    });

    @BeforeAll
    static void start() {
        // @BeforeAll runs it once, before the first test of the class.
        StandInHost.start();
    }

    /**
     * Puts held in the main hand and clicks the centre of pos on the given face. Tests keep their
     * reference to held and read its count afterwards to see what the use took.
     */
    private static InteractionResult use(ServerLevel level, ServerPlayer player, BlockPos pos, Direction face, ItemStack held) {
        player.m_21008_(HAND, held);
        return level.useItemOn(player, HAND, new BlockHitResult(Vec3.m_82512_(pos), face, pos, false));
    }

    private static ItemStack stack(Block block) {
        return new ItemStack(block.m_5456_());
    }

    /**
     * Drops are never removed from the level, so counts taken later in a test include every
     * earlier drop; the comment on the last soup assertion relies on this.
     */
    private static List<ItemStack> drops(ServerLevel level) {
        return level.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).toList();
    }

    /**
     * Sums the counts of all matching stacks; 0 when none match.
     */
    private static int count(List<ItemStack> stacks, Item item) {
        return stacks.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }

    /**
     * Sets SuperpositionHandler's cursed tag, which the fruit and pie checks below use to tell
     * this player apart from a plain one.
     */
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
        // raw is a vanilla item with a campfire recipe below; the other three are unregistered
        // items made just for this test.
        Item raw = Items.f_42587_, cooked = new Item(new Item.Properties()), ore = new Item(new Item.Properties()), ingot = new Item(new Item.Properties());
        // Smelting takes 4 ticks and grants 1.0 experience; the campfire recipe takes 3 ticks.
        SmeltingRecipe smelting = new SmeltingRecipe(new ResourceLocation("test", "ingot"), "", CookingBookCategory.MISC, Ingredient.m_43929_(ore), new ItemStack(ingot), 1.0F, 4);
        level.recipeManager.add(new CampfireCookingRecipe(new ResourceLocation("test", "cooked"), "", CookingBookCategory.FOOD, Ingredient.m_43929_(raw), new ItemStack(cooked), 0.5F, 3));
        level.recipeManager.add(smelting);

        // Placing the stove leaves it lit at once.
        assertTrue(use(level, player, POS, Direction.UP, stack(ETHERIUM_STOVE)).m_19077_());
        assertTrue(at(level, POS).m_61143_(EtheriumStove.LIT));
        EtheriumStoveBlockEntity stove = assertInstanceOf(EtheriumStoveBlockEntity.class, level.m_7702_(POS));
        assertTrue(at(level, POS).m_204336_(TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("farmersdelight", "heat_sources"))));
        // A client level is given the same state so the stove also gets a client-side block
        // entity; shown lets the test see whether inventory changes reach the client.
        ClientLevel client = new ClientLevel();
        Minecraft.m_91087_().f_91073_ = client;
        client.m_46597_(POS, at(level, POS));
        EtheriumStoveBlockEntity shown = (EtheriumStoveBlockEntity) client.m_7702_(POS);

        ItemStack food = new ItemStack(raw, 2);
        // One of the two raw items is placed on the stove, leaving 1 in the hand.
        assertEquals(InteractionResult.SUCCESS, use(level, player, POS, Direction.UP, food));
        assertEquals(1, food.m_41613_());
        assertTrue(shown.getInventory().getStackInSlot(0).m_150930_(raw));
        // Three ticks match the campfire cook time: the cooked item is popped out as a drop, and
        // the slot empties on both copies.
        for (int i = 0; i < 3; i++) level.tick();
        assertEquals(1, count(drops(level), cooked));
        assertTrue(stove.getInventory().getStackInSlot(0).m_41619_());
        assertTrue(shown.getInventory().getStackInSlot(0).m_41619_());
        // Reset so later tests do not run against this client level.
        Minecraft.m_91087_().f_91073_ = null;

        // An empty hand on a side face opens the stove's menu instead of placing food.
        assertEquals(InteractionResult.SUCCESS, use(level, player, POS, Direction.NORTH, ItemStack.f_41583_));
        EtheriumStoveMenu menu = assertInstanceOf(EtheriumStoveMenu.class, player.f_36096_);
        player.m_150109_().f_35974_.set(3, new ItemStack(ore, 2));
        // Shift-moving menu slot 32 moves the two ore put in inventory slot 3 into furnace slot 0.
        menu.m_7648_(player, 32);
        assertEquals(2, stove.m_8020_(0).m_41613_());
        level.tick();
        level.tick();
        // After two of the recipe's four ticks the menu reports progress 12.
        assertEquals(12, menu.getCookingProgress());
        level.tick();
        level.tick();
        // After all four ticks, one ore has become the ingot in output slot 1 and one ore is left
        // in the input.
        assertTrue(stove.m_8020_(1).m_150930_(ingot));
        // Shift-moving the output gives the ingot to the player, records the recipe as known and
        // spawns exactly one experience orb.
        menu.m_7648_(player, 1);
        assertTrue(player.m_150109_().m_36063_(new ItemStack(ingot)));
        assertTrue(player.knownRecipes.contains(smelting));
        assertEquals(1, level.entities.stream().filter(e -> e instanceof ExperienceOrb).count());

        // Uses the screen constructor registered for the stove menu, sizes the screen to 400 by
        // 300 and draws it once; nothing is asserted about the drawing.
        var screen = ((MenuScreens.ScreenConstructor<EtheriumStoveMenu, EtheriumStoveScreen>) MenuScreens.SCREENS.get(EnigmaticDelightMenus.ETHERIUM_STOVE_MENU))
                .m_96214_(menu, player.m_150109_(), Component.m_237113_("stove"));
        screen.m_6575_(Minecraft.m_91087_(), 400, 300);
        screen.m_88315_(new GuiGraphics(), 0, 0, 0);

        // A fresh raw item is placed so the stove holds food when it breaks; the first one was
        // cooked earlier, so raw counts 1.
        use(level, player, POS, Direction.UP, new ItemStack(raw));
        level.destroyBlockByPlayer(POS, player);
        assertTrue(at(level, POS).m_60795_());
        List<ItemStack> drops = drops(level);
        // Its contents drop, but the stove needs a pickaxe (mineable/pickaxe) and the hand is bare.
        assertEquals(List.of(1, 1, 0), List.of(count(drops, raw), count(drops, ore), count(drops, ETHERIUM_STOVE.m_5456_())));
    }

    @Test
    void stoveFireIsPutOutAndRelitAndOnlyALitUnblockedStoveCooksWhileTheFurnaceMendsOnlyADamagedSteak() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        Item raw = new Item(new Item.Properties());
        // This recipe needs only 2 ticks, so the 5 ticks below would cook the food if the stove
        // were lit.
        level.recipeManager.add(new CampfireCookingRecipe(new ResourceLocation("test", "cooked"), "", CookingBookCategory.FOOD, Ingredient.m_43929_(raw), new ItemStack(Items.f_42399_), 0, 2));
        use(level, player, POS, Direction.UP, stack(ETHERIUM_STOVE));
        EtheriumStoveBlockEntity stove = (EtheriumStoveBlockEntity) level.m_7702_(POS);

        // Using this item puts the fire out and leaves a different item in the hand.
        use(level, player, POS, Direction.UP, new ItemStack(Items.f_42447_));
        assertTrue(player.m_21120_(HAND).m_150930_(Items.f_42446_));
        assertFalse(at(level, POS).m_61143_(EtheriumStove.LIT));
        use(level, player, POS, Direction.UP, new ItemStack(raw));
        for (int i = 0; i < 5; i++) level.tick();
        assertTrue(stove.getInventory().getStackInSlot(0).m_150930_(raw));
        // Astral dust relights the stove and uses one of the two.
        ItemStack dust = new ItemStack(EnigmaticItems.ASTRAL_DUST, 2);
        assertEquals(InteractionResult.SUCCESS, use(level, player, POS, Direction.UP, dust));
        assertEquals(1, dust.m_41613_());
        level.tick();
        level.tick();
        assertTrue(stove.getInventory().getStackInSlot(0).m_41619_());

        // With a block placed on top, placing food gives PASS and the stack keeps its count.
        level.m_46597_(POS.m_7494_(), Blocks.f_50493_.m_49966_());
        ItemStack blocked = new ItemStack(raw);
        assertEquals(InteractionResult.PASS, use(level, player, POS, Direction.UP, blocked));
        assertEquals(1, blocked.m_41613_());

        use(level, player, POS, Direction.SOUTH, ItemStack.f_41583_);
        EtheriumStoveMenu menu = (EtheriumStoveMenu) player.f_36096_;
        // Shift-moving an undamaged steak from the menu leaves the furnace empty.
        player.m_150109_().f_35974_.set(1, new ItemStack(EnigmaticDelightItems.ETHERIUM_STEAK));
        menu.m_7648_(player, 30);
        assertTrue(stove.m_7983_(), "a whole steak is not taken into the furnace");
        ItemStack damaged = new ItemStack(EnigmaticDelightItems.ETHERIUM_STEAK);
        // Damage 5 makes the steak something the furnace will mend.
        damaged.m_41721_(5);
        player.m_150109_().f_35974_.set(2, damaged);
        menu.m_7648_(player, 31);
        // Mending takes 200 ticks: after 199 the output is still empty, and the next tick puts the
        // steak there with damage 0 and empties the input.
        for (int i = 0; i < 199; i++) level.tick();
        assertTrue(stove.m_8020_(1).m_41619_());
        level.tick();
        assertEquals(0, stove.m_8020_(1).m_41773_());
        assertTrue(stove.m_8020_(0).m_41619_());
        // A new block entity loaded from the stove's saved tag still holds the mended steak in its
        // output.
        EtheriumStoveBlockEntity reloaded = new EtheriumStoveBlockEntity(POS, at(level, POS));
        reloaded.m_142466_(stove.m_187482_());
        assertTrue(reloaded.m_8020_(1).m_150930_(EnigmaticDelightItems.ETHERIUM_STEAK));
    }

    @Test
    void infinisoilTurnsMushroomsIntoColoniesQueuesItsNextBoostRunsCompostTicksWartTillsIntoFarmlandAndRefusesCrops() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        use(level, player, POS, Direction.UP, stack(INFINISOIL));
        level.m_46597_(POS.m_7494_(), Blocks.f_50072_.m_49966_());
        // One block tick turns the mushroom above into a colony and schedules another tick on the
        // soil for its next boost.
        assertTrue(level.tickBlock(POS));
        assertTrue(at(level, POS.m_7494_()).m_60713_(ModBlocks.BROWN_MUSHROOM_COLONY.get()));
        assertTrue(level.hasScheduledTick(POS, INFINISOIL));

        // Each of the eight compost ticks and twelve wart ticks acts on the state the last one left.
        BlockPos compost = POS.m_7918_(2, 0, 0);
        // The compost sits two blocks east, and wart replaces the colony above.
        level.m_46597_(compost, ModBlocks.ORGANIC_COMPOST.get().m_49966_());
        level.m_46597_(POS.m_7494_(), Blocks.f_50200_.m_49966_());
        java.util.function.Consumer<BlockEvent.CropGrowEvent.Pre> allowWart = event -> { if (event.getState().m_60713_(Blocks.f_50200_)) event.setResult(Event.Result.ALLOW); };
        // Wart growth is forced through the crop-grow event for the length of one random tick; the
        // listener is removed in finally so no other test sees it.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, BlockEvent.CropGrowEvent.Pre.class, allowWart);
        try {
            // After this single random tick with ZERO rolls, the compost is rich soil and the wart
            // is at age 3.
            at(level, POS).m_222972_(level, POS, ZERO);
        } finally {
            MinecraftForge.EVENT_BUS.unregister(allowWart);
        }
        assertTrue(at(level, compost).m_60713_(ModBlocks.RICH_SOIL.get()));
        assertEquals(3, at(level, POS.m_7494_()).m_61143_(NetherWartBlock.f_54967_));

        UseOnContext till = new UseOnContext(level, player, HAND, ItemStack.f_41583_, new BlockHitResult(Vec3.m_82512_(POS), Direction.UP, POS, false));
        // Tilling is refused while a plant stands on the soil; once the space above is air,
        // tilling gives infinisoil farmland and stripping gives nothing.
        assertNull(at(level, POS).getToolModifiedState(till, ToolActions.HOE_TILL, false));
        level.m_46597_(POS.m_7494_(), Blocks.f_50016_.m_49966_());
        assertNull(at(level, POS).getToolModifiedState(till, ToolActions.AXE_STRIP, false));
        assertSame(INFINISOIL_FARMLAND.m_49966_(), at(level, POS).getToolModifiedState(till, ToolActions.HOE_TILL, false));
        // The soil holds the astral sapling but not a vanilla crop.
        assertFalse(INFINISOIL.canSustainPlant(at(level, POS), level, POS, Direction.UP, (CropBlock) Blocks.f_50092_));
        assertTrue(INFINISOIL.canSustainPlant(at(level, POS), level, POS, Direction.UP, ASTRAL_SAPLING));
    }

    @Test
    void infiniFarmlandDriesWithoutWaterIsWetByRainGrowsTheCropAboveAtFullMoistureRevertsWhenCoveredAndRunsCompost() {
        ServerLevel level = new ServerLevel();
        BlockPos crop = POS.m_7494_();
        // Moisture 3 with a crop above; with no water and no rain, one tick lowers it to 2.
        level.m_46597_(POS, INFINISOIL_FARMLAND.m_49966_().m_61124_(FarmBlock.f_53243_, 3));
        level.m_46597_(crop, Blocks.f_50092_.m_49966_());
        level.tickBlock(POS);
        assertEquals(2, at(level, POS).m_61143_(FarmBlock.f_53243_));
        level.raining = true;
        // Rain sets moisture to 7 in one tick, but the crop only grows on the following tick, to
        // age 2 or more.
        level.tickBlock(POS);
        assertEquals(7, at(level, POS).m_61143_(FarmBlock.f_53243_));
        assertEquals(0, at(level, crop).m_61143_(CropBlock.f_52244_));
        level.tickBlock(POS);
        assertTrue(at(level, crop).m_61143_(CropBlock.f_52244_) >= 2);

        // The crop is replanted at age 0. It must not grow while tagged unaffected by rich soil,
        // nor while the boost chance is 0, and both changes are undone in finally blocks.
        level.m_46597_(crop, Blocks.f_50092_.m_49966_());
        Blocks.f_50092_.tags.add(ModTags.UNAFFECTED_BY_RICH_SOIL);
        try {
            level.tickBlock(POS);
        } finally {
            Blocks.f_50092_.tags.remove(ModTags.UNAFFECTED_BY_RICH_SOIL);
        }
        Configuration.RICH_SOIL_BOOST_CHANCE.set(0.0);
        try {
            level.tickBlock(POS);
        } finally {
            Configuration.RICH_SOIL_BOOST_CHANCE.set(0.2);
        }
        assertEquals(0, at(level, crop).m_61143_(CropBlock.f_52244_));

        level.raining = false;
        // With rain off and another block placed over it, the farmland turns back into plain
        // infinisoil.
        level.m_46597_(crop, Blocks.f_50493_.m_49966_());
        level.tickBlock(POS);
        assertSame(INFINISOIL.m_49966_(), at(level, POS));

        // A separate farmland eight blocks away shows that one random tick also turns its
        // neighbouring compost into rich soil.
        BlockPos farmland = POS.m_7918_(8, 0, 0), compost = farmland.m_7918_(1, 0, 0);
        level.m_46597_(farmland, INFINISOIL_FARMLAND.m_49966_());
        level.m_46597_(compost, ModBlocks.ORGANIC_COMPOST.get().m_49966_());
        at(level, farmland).m_222972_(level, farmland, ZERO);
        assertTrue(at(level, compost).m_60713_(ModBlocks.RICH_SOIL.get()));
    }

    @Test
    void astralSaplingOnInfinisoilGrowsATreeFromTheBootstrappedFeaturesWhoseLogsStripAndPotsInAFlowerPot() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.m_46597_(POS.m_7495_(), INFINISOIL.m_49966_());
        // The sapling is planted on infinisoil below POS, so it stands at POS.
        use(level, player, POS.m_7495_(), Direction.UP, stack(ASTRAL_SAPLING));
        assertTrue(at(level, POS).m_60713_(ASTRAL_SAPLING));
        ItemStack meal = new ItemStack(Items.f_42499_, 3);
        // Bone meal is refused: the result is PASS and all 3 remain.
        assertEquals(InteractionResult.PASS, use(level, player, POS, Direction.UP, meal));
        assertEquals(3, meal.m_41613_());
        // Block ticks repeat, up to 3000, until the sapling has grown into a tree whose trunk
        // starts at POS.
        for (int i = 0; i < 3000 && at(level, POS).m_60713_(ASTRAL_SAPLING); i++) level.tickBlock(POS);
        BlockState log = at(level, POS);
        assertTrue(log.m_60713_(ASTRAL_LOG));
        assertTrue(level.blocks.values().stream().anyMatch(state -> state.m_60734_() instanceof AstralLeaves));

        UseOnContext axe = new UseOnContext(level, player, HAND, ItemStack.f_41583_, new BlockHitResult(Vec3.m_82512_(POS), Direction.UP, POS, false));
        // Stripping keeps the log's axis, and wood strips to stripped wood the same way; a hoe
        // action gives nothing.
        assertSame(STRIPPED_ASTRAL_LOG.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, log.m_61143_(RotatedPillarBlock.f_55923_)), log.getToolModifiedState(axe, ToolActions.AXE_STRIP, false));
        BlockState wood = ASTRAL_WOOD.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X);
        assertSame(STRIPPED_ASTRAL_WOOD.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X), wood.getToolModifiedState(axe, ToolActions.AXE_STRIP, false));
        assertNull(log.getToolModifiedState(axe, ToolActions.HOE_TILL, false));
        assertNull(Blocks.f_49999_.m_49966_().getToolModifiedState(axe, ToolActions.AXE_STRIP, false));

        BlockPos pot = POS.m_7918_(3, 0, 0);
        level.m_46597_(pot, Blocks.f_50276_.m_49966_());
        ItemStack sapling = stack(ASTRAL_SAPLING);
        // Using the sapling on an empty pot pots it and uses up the whole stack.
        use(level, player, pot, Direction.UP, sapling);
        assertTrue(at(level, pot).m_60713_(POTTED_ASTRAL_SAPLING));
        assertTrue(sapling.m_41619_());
        level.destroyBlockByPlayer(pot, player);
        // Breaking the potted sapling drops the pot and the sapling separately.
        assertEquals(List.of(1, 1), List.of(count(drops(level), Blocks.f_50276_.m_5456_()), count(drops(level), ASTRAL_SAPLING.m_5456_())));
    }

    @Test
    void astralLeavesBlossomAndBearFruitThatRipensForTheCursedPickerFallsWithoutLeavesAndLeavesDecayAndShed() {
        ServerLevel level = new ServerLevel();
        BlockPos fruit = POS.m_7495_();
        // The log above keeps the leaves at distance 1; the space below the leaves is where the
        // fruit appears.
        level.m_46597_(POS.m_7494_(), ASTRAL_LOG.m_49966_());
        BlockState leaves = ASTRAL_LEAVES.m_49966_().m_61124_(LeavesBlock.f_54418_, 1);
        level.m_46597_(POS, leaves);
        // With ZERO, one random tick makes the leaves blossom, and the next turns them back into
        // plain leaves and hangs a fruit below.
        leaves.m_222972_(level, POS, ZERO);
        assertSame(BLOSSOMING_ASTRAL_LEAVES.m_49966_().m_61124_(LeavesBlock.f_54418_, 1), at(level, POS));
        at(level, POS).m_222972_(level, POS, ZERO);
        assertSame(leaves, at(level, POS));
        assertSame(ASTRAL_FRUIT.m_49966_(), at(level, fruit));
        // The fruit updates the leaves, which keep distance 1 from the log (in #minecraft:logs).
        level.tick();
        assertSame(leaves, at(level, POS));

        ServerPlayer cursed = cursed(level), plain = new ServerPlayer(level);
        // A cursed player cannot pick an unripe fruit; seven random ticks bring it to MAX_AGE.
        assertEquals(InteractionResult.FAIL, use(level, cursed, fruit, Direction.DOWN, ItemStack.f_41583_));
        for (int i = 0; i < 7; i++) at(level, fruit).m_222972_(level, fruit, ZERO);
        assertEquals(AstralFruit.MAX_AGE, at(level, fruit).m_61143_(AstralFruit.AGE));
        // Once the fruit is ripe, a plain player is still refused, while a cursed one picks it,
        // which removes the block and drops one astral fruit.
        assertEquals(InteractionResult.FAIL, use(level, plain, fruit, Direction.DOWN, ItemStack.f_41583_));
        assertEquals(InteractionResult.SUCCESS, use(level, cursed, fruit, Direction.DOWN, ItemStack.f_41583_));
        assertTrue(at(level, fruit).m_60795_());
        assertEquals(1, count(drops(level), EnigmaticItems.ASTRAL_FRUIT));
        level.m_46597_(fruit, ASTRAL_FRUIT.m_49966_());
        // A fresh fruit is hung first; breaking the leaves with this tool drops them as an item
        // and removes the fruit under them too.
        plain.m_21008_(HAND, new ItemStack(Items.f_42574_));
        level.destroyBlockByPlayer(POS, plain);
        assertEquals(1, count(drops(level), ASTRAL_LEAVES.m_5456_()));
        assertTrue(at(level, fruit).m_60795_());

        BlockPos stray = POS.m_7918_(5, 0, 0);
        // Blossoming leaves away from any log vanish on a block tick.
        level.m_46597_(stray, BLOSSOMING_ASTRAL_LEAVES.m_49966_());
        level.tickBlock(stray);
        assertTrue(at(level, stray).m_60795_());

        List<Particle> particles = Minecraft.m_91087_().f_91061_.particles;
        int before = particles.size();
        try {
            // animateTick on a client level adds an AstralLeafParticle to the shared particle
            // list; the finally block removes whatever it added.
            ASTRAL_LEAVES.m_214162_(leaves, new ClientLevel(), POS, ZERO);
            assertInstanceOf(AstralLeafParticle.class, particles.get(before));
        } finally {
            particles.subList(before, particles.size()).clear();
        }
    }

    @Test
    void enigmaticSeedOnInfiniFarmlandGrowsRefusesBoneMealIsPickedForFruitRegrowsFromFourAndBreaksIntoSeedButIsRefusedByPlainInfinisoil() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        // Moisture 7 is the fully wet farmland the seed is planted on.
        level.m_46597_(POS.m_7495_(), INFINISOIL_FARMLAND.m_49966_().m_61124_(FarmBlock.f_53243_, 7));
        use(level, player, POS.m_7495_(), Direction.UP, new ItemStack(EnigmaticDelightItems.ENIGMATIC_SEED));
        assertTrue(at(level, POS).m_60713_(ENIGMATIC_BUSH));
        ItemStack meal = new ItemStack(Items.f_42499_);
        // Bone meal is refused and the stack stays at 1.
        assertEquals(InteractionResult.PASS, use(level, player, POS, Direction.UP, meal));
        assertEquals(1, meal.m_41613_());
        // Seven random ticks ripen the bush; picking by hand drops one or two fruit and sets the
        // age back to 4, where bone meal is still refused.
        for (int i = 0; i < 7; i++) at(level, POS).m_222972_(level, POS, ZERO);
        assertEquals(InteractionResult.SUCCESS, use(level, player, POS, Direction.UP, ItemStack.f_41583_));
        int fruit = count(drops(level), EnigmaticDelightItems.ENIGMATIC_FRUIT);
        assertTrue(fruit == 1 || fruit == 2, "fruit " + fruit);
        assertEquals(4, at(level, POS).m_61143_(CropBlock.f_52244_));
        assertEquals(InteractionResult.PASS, use(level, player, POS, Direction.UP, meal));
        assertEquals(4, at(level, POS).m_61143_(CropBlock.f_52244_));
        level.m_46597_(POS.m_7918_(2, -1, 0), INFINISOIL.m_49966_());
        ItemStack seed = new ItemStack(EnigmaticDelightItems.ENIGMATIC_SEED);
        // On plain infinisoil the seed is refused, keeps its count and places nothing above.
        assertEquals(InteractionResult.FAIL, use(level, player, POS.m_7918_(2, -1, 0), Direction.UP, seed));
        assertEquals(List.of(1, true), List.of(seed.m_41613_(), at(level, POS.m_7918_(2, 0, 0)).m_60795_()));
        // Breaking the bush drops one seed.
        level.destroyBlockByPlayer(POS, player);
        assertEquals(1, count(drops(level), EnigmaticDelightItems.ENIGMATIC_SEED));
    }

    @Test
    void enchantedBerriesPlantABushThatBoneMealRipensForPickingAndTheCrateCabinetCruetOreAndDoorDropThemselves() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.m_46597_(POS.m_7495_(), Blocks.f_50440_.m_49966_());
        use(level, player, POS.m_7495_(), Direction.UP, new ItemStack(EnigmaticDelightItems.ENCHANTED_BERRIES));
        assertTrue(at(level, POS).m_60713_(ENCHANTED_BERRY_BUSH));
        // Bone meal is applied until age 7 or until the stack runs out; the test passes only if
        // four uses or fewer were needed.
        ItemStack meal = new ItemStack(Items.f_42499_, 7);
        while (at(level, POS).m_61143_(CropBlock.f_52244_) < 7 && !meal.m_41619_()) use(level, player, POS, Direction.UP, meal);
        assertTrue(meal.m_41613_() >= 3);
        // Picking drops at least one berry and sets the age back to 4.
        use(level, player, POS, Direction.UP, ItemStack.f_41583_);
        assertTrue(count(drops(level), EnigmaticDelightItems.ENCHANTED_BERRIES) >= 1);
        assertEquals(4, at(level, POS).m_61143_(CropBlock.f_52244_));

        BlockPos cabinetPos = POS.m_7918_(2, 0, 0);
        use(level, player, cabinetPos, Direction.UP, stack(ASTRAL_CABINET));
        CabinetBlockEntity cabinet = assertInstanceOf(CabinetBlockEntity.class, level.m_7702_(cabinetPos));
        // The cabinet uses this mod's block entity type, and that type accepts the placed state.
        assertSame(EnigmaticDelightTiles.ASTRAL_CABINET, cabinet.m_58903_());
        assertTrue(cabinet.m_58903_().m_155262_(at(level, cabinetPos)));
        assertEquals(InteractionResult.SUCCESS, use(level, player, cabinetPos, Direction.UP, ItemStack.f_41583_));
        // Menu slot 26 gets 5 items, so breaking the cabinet must spill them along with the
        // cabinet itself.
        player.f_36096_.m_38853_(26).m_5852_(new ItemStack(Items.f_42399_, 5));
        level.destroyBlockByPlayer(cabinetPos, player);
        assertEquals(List.of(5, 1), List.of(count(drops(level), Items.f_42399_), count(drops(level), ASTRAL_CABINET.m_5456_())));
        // Each block is placed at the same spot, broken with this tool, and must drop its own item
        // exactly once; breaking clears the spot for the next block.
        for (Block block : List.of(ENCHANTED_BERRIES_CRATE, ASTRAL_CRUET, ETHERIUM_ORE, ASTRAL_DOOR)) {
            BlockPos pos = POS.m_7918_(-3, 0, 0);
            use(level, player, pos, Direction.UP, stack(block));
            assertTrue(at(level, pos).m_60713_(block));
            player.m_21008_(HAND, new ItemStack(Items.f_42385_));
            level.destroyBlockByPlayer(pos, player);
            assertEquals(1, count(drops(level), block.m_5456_()), block.toString());
        }
        // The cruet's item stacks to only 1.
        assertEquals(1, ASTRAL_CRUET.m_5456_().m_41459_());
    }

    @Test
    void divinePieServesOnlyTheCursedStickyPieIsEatenByTheBiteAndTheStewedSoupRefillsBetweenOneAndThreeAndLeavesItsBowlWhenEmpty() {
        ServerLevel level = new ServerLevel();
        ServerPlayer eater = cursed(level), stranger = new ServerPlayer(level);
        // Food level 2 leaves the eater hungry enough to eat the slices and bites below.
        eater.m_36324_().m_38705_(2);
        use(level, eater, POS, Direction.UP, stack(DIVINE_FRUIT_PIE_BLOCK));
        // Serving with this container takes one slice, leaving 3 servings, and puts a Divine Fruit
        // Pie item in the inventory.
        assertEquals(InteractionResult.SUCCESS, use(level, eater, POS, Direction.UP, new ItemStack(Items.f_42399_)));
        assertEquals(3, at(level, POS).m_61143_(FeastBlock.SERVINGS));
        assertTrue(eater.m_150109_().m_36063_(new ItemStack(EnigmaticDelightItems.DIVINE_FRUIT_PIE)));
        // A player without the curse dies when trying to take a serving, and the servings stay at
        // 3.
        use(level, stranger, POS, Direction.UP, new ItemStack(Items.f_42399_));
        assertTrue(stranger.m_21224_());
        assertEquals(3, at(level, POS).m_61143_(FeastBlock.SERVINGS));
        // Broken with servings left, the block drops one container item but not itself.
        level.destroyBlockByPlayer(POS, eater);
        assertEquals(List.of(1, 0), List.of(count(drops(level), Items.f_42399_), count(drops(level), DIVINE_FRUIT_PIE_BLOCK.m_5456_())));

        BlockPos pie = POS.m_7918_(2, 0, 0);
        for (Block block : List.of(STICKY_PIE, ENCHANTED_BERRY_PIE)) {
            // For each pie, an empty-handed use eats one bite, sets BITES to 1 and raises the food
            // level; the spot is then cleared for the next pie.
            use(level, eater, pie, Direction.UP, stack(block));
            int food = eater.m_36324_().m_38702_();
            use(level, eater, pie, Direction.UP, ItemStack.f_41583_);
            assertEquals(1, at(level, pie).m_61143_(PieBlock.BITES));
            assertTrue(eater.m_36324_().m_38702_() > food, block.toString());
            level.m_46597_(pie, Blocks.f_50016_.m_49966_());
        }

        BlockPos soup = POS.m_7918_(-2, 0, 0);
        use(level, eater, soup, Direction.UP, stack(BALANCED_STEWED_SOUP_BLOCK));
        // One serving is taken into the inventory.
        use(level, eater, soup, Direction.UP, new ItemStack(Items.f_42399_));
        assertTrue(eater.m_150109_().m_36063_(new ItemStack(EnigmaticDelightItems.BALANCED_STEWED_SOUP)));
        // A random tick refills it to 4, and a second tick leaves it at 4.
        at(level, soup).m_222972_(level, soup, ZERO);
        assertEquals(4, at(level, soup).m_61143_(FeastBlock.SERVINGS));
        at(level, soup).m_222972_(level, soup, ZERO);
        assertEquals(4, at(level, soup).m_61143_(FeastBlock.SERVINGS));
        // Four servings empty it, and at 0 a random tick does not refill it.
        for (int i = 0; i < 4; i++) use(level, eater, soup, Direction.UP, new ItemStack(Items.f_42399_));
        at(level, soup).m_222972_(level, soup, ZERO);
        assertEquals(0, at(level, soup).m_61143_(FeastBlock.SERVINGS));
        // An empty hand on the emptied block removes it and drops its container.
        assertEquals(InteractionResult.SUCCESS, use(level, eater, soup, Direction.UP, ItemStack.f_41583_));
        assertTrue(at(level, soup).m_60795_());
        assertEquals(2, count(drops(level), Items.f_42399_)); // the Divine Fruit Pie's and the emptied soup's
    }

    /**
     * Looks for /data/<namespace>/<registry>/<path>.json on the test classpath.
     */
    private static void assertShipped(String registry, ResourceLocation id) {
        assertNotNull(BlocksTest.class.getResource("/data/" + id.m_135827_() + "/" + registry + "/" + id.m_135815_() + ".json"), registry + " " + id);
    }

    @Test
    void everyFeatureTheShippedWorldgenNamesAndEveryBootstrappedOneIsAShippedFile() throws Exception {
        Path data = Path.of(getClass().getResource("/data/enigmaticdelicacy").toURI());
        // Two chains are checked: each biome modifier's features value must name a shipped placed
        // feature, and each placed feature's feature value must name a shipped configured feature.
        for (String[] ref : new String[][]{{"forge/biome_modifier", "features", "worldgen/placed_feature"}, {"worldgen/placed_feature", "feature", "worldgen/configured_feature"}})
            try (var files = Files.list(data.resolve(ref[0]))) {
                for (Path file : files.toList())
                    assertShipped(ref[2], new ResourceLocation(JsonParser.parseString(Files.readString(file)).getAsJsonObject().get(ref[1]).getAsString()));
            }
        // There are 6 bootstrapped entries, and each one's registry path and id must match a
        // shipped file.
        assertEquals(6, DatapackBuiltinEntriesProvider.PACK.size());
        DatapackBuiltinEntriesProvider.PACK.keySet().forEach(key -> assertShipped(key.m_211136_().m_135815_(), key.m_135782_()));
    }
}
