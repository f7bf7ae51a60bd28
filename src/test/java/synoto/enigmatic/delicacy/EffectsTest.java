/*
 * Drives the mod's effects and event rules end to end. Each test builds a fresh ServerLevel, adds
 * players and EnderMan mobs through the helpers below, and then either ticks them or posts Forge
 * events. It then asserts on effects, health figures, logged packets, loot, inventory and
 * persistent data. Tests that change shared state set it back in a finally block: the client
 * level, the client player, a particle provider, a config value or a bus listener. The packet log
 * of EnigmaticDelicacy.packetInstance is shared by all tests, so the tests only ever read its last
 * entry.
 */
package synoto.enigmatic.delicacy;

import static org.junit.jupiter.api.Assertions.*;
import static synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects.*;

import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.addon.registries.EnigmaticAddonParticles;
import synoto.enigmatic.delicacy.contents.items.AbyssalStew;
import synoto.enigmatic.delicacy.contents.objects.abyss.AbyssDataCapability;
import synoto.enigmatic.delicacy.contents.objects.abyss.IAbyssData;
import synoto.enigmatic.delicacy.handlers.EnigmaticDelightEventHandler;
import synoto.enigmatic.delicacy.packets.client.PacketAbyssCorruption;
import synoto.enigmatic.delicacy.packets.server.PacketAbyssSync;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import com.aizistral.enigmaticlegacy.config.OmniconfigHandler;
import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;
import com.aizistral.omniconfig.wrappers.Omniconfig;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.standin.StandInHost;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/** Jobs E1-E4: the mod's effects, its other event rules, the abyss data and the refresh command. */
class EffectsTest {
    /**
     * JUnit runs this once, before the first test of the class, so every test below starts with
     * the host already running.
     */
    @BeforeAll
    static void start() {
        StandInHost.start();
    }

    /**
     * orElseThrow makes a test fail at once if the player has no abyss data, rather than carrying
     * on without it. Tests that expect the capability to be absent call getCapability directly and
     * check isPresent instead.
     */
    static IAbyssData abyss(Player player) {
        return SuperAddonHandler.getCapability(player, AbyssDataCapability.ABYSS_DATA).orElseThrow();
    }

    /**
     * x is the only coordinate that tests vary, and player uses 0, 64, 0. A mob's x is therefore
     * its distance from a helper-made player. The corruption test, for example, uses 2, 5 and 12.
     */
    static EnderMan mob(Level level, double x) {
        EnderMan mob = new EnderMan(EntityType.f_20566_, level);
        mob.m_6034_(x, 64, 0);
        level.m_7967_(mob);
        return mob;
    }

    /**
     * Every player made here shares one spot. Two players made by this helper in one test
     * therefore start side by side with no distance between them.
     */
    static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0, 64, 0);
        level.m_7967_(player);
        return player;
    }

    /**
     * The desolation test expects 24 here for the box it stores per player.
     */
    static double width(net.minecraft.world.phys.AABB box) {
        return box.f_82291_ - box.f_82288_;
    }

    /**
     * Only the given entity is advanced; the level and every other entity stay as they are. A
     * times of 0 or less does nothing.
     */
    static void tick(Entity entity, int times) {
        for (int i = 0; i < times; i++) entity.m_8119_();
    }

    /** Sets the player up as worthy and in abyss boost, as the addon's checks read it. */
    static void worthyInAbyssBoost(Player player) {
        // The infinitum test calls this a second time, after clearing the boost flag, to switch
        // the boost back on for the next hit.
        SuperpositionHandler.setPersistentBoolean(player, SuperpositionHandler.CURSED_TAG, true);
        SuperpositionHandler.setPersistentBoolean(player, SuperpositionHandler.WORTHY_TAG, true);
        SuperpositionHandler.setPersistentBoolean(player, SuperAddonHandler.ABYSS_BOOST_TAG, true);
    }

    // E1: a player in abyss boost corrupts what it hits; the corrupted victim bursts on death.
    @Test
    void corruptedVictimBurstsOnDeathAndTheClientsShowIt() {
        // The client level and the ABYSS_CHAOS provider belong to the one Minecraft object that
        // every test sees. Both are replaced here and set back in finally.
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel clientLevel = mc.f_91073_;
        mc.f_91073_ = new ClientLevel();
        List<double[]> shown = new ArrayList<>();
        // The provider only records where it was asked to spawn a particle and returns null. shown
        // therefore counts the burst's particles and keeps their positions.
        mc.f_91061_.providers.put(EnigmaticAddonParticles.ABYSS_CHAOS, (ParticleProvider<SimpleParticleType>) (o, l, x, y, z, dx, dy, dz) -> {
            shown.add(new double[]{x, y, z});
            return null;
        });
        try {
            ServerLevel level = new ServerLevel();
            ServerPlayer player = player(level);
            // The nonzero abyss tick is what the test relies on to make the player's hit corrupt
            // the victim.
            abyss(player).setTick(100);
            // Measured from the player at x 0, the mobs stand at 2, 5 and 12. When the victim dies
            // at x 2, near is 3 away and far is 10 away, so only near is inside the burst.
            EnderMan victim = mob(level, 2), near = mob(level, 5), far = mob(level, 12);
            player.m_5706_(victim);
            assertTrue(victim.m_21023_(ABYSS_CORRUPTION_EFFECT));
            assertFalse(far.m_21023_(ABYSS_CORRUPTION_EFFECT));

            // The death sets off the burst. near gains its own corruption and loses 16, while far
            // and the attacking player keep their full 20.
            victim.m_6074_();
            assertTrue(near.m_21023_(ABYSS_CORRUPTION_EFFECT));
            // Each holder counts down its own copy.
            assertNotSame(victim.m_21124_(ABYSS_CORRUPTION_EFFECT), near.m_21124_(ABYSS_CORRUPTION_EFFECT));
            assertEquals(20 - 16, near.m_21223_(), 1e-4);
            assertFalse(far.m_21023_(ABYSS_CORRUPTION_EFFECT));
            assertEquals(20, far.m_21223_());
            assertFalse(player.m_21023_(ABYSS_CORRUPTION_EFFECT));
            assertEquals(20, player.m_21223_());

            // The burst is announced with PacketDistributor.NEAR. The r2 of 64.0 is a squared
            // radius, which is 8 blocks.
            SimpleChannel.Sent sent = EnigmaticDelicacy.packetInstance.log.get(EnigmaticDelicacy.packetInstance.log.size() - 1);
            assertSame(PacketDistributor.NEAR, sent.distributor());
            assertEquals(64.0, ((PacketDistributor.TargetPoint) sent.target()).r2);
            assertInstanceOf(PacketAbyssCorruption.class, sent.received());
            // One burst yields 48 particles. The first sits at the victim's spot raised by 0.5:
            // (2, 64.5, 0).
            assertEquals(48, shown.size());
            assertArrayEquals(new double[]{2, 64.5, 0}, shown.get(0));

            // The corruption then hurts its holder on its schedule: every 32 ticks at amplifier 0.
            tick(near, 32);
            // Over 32 ticks near goes from 4 to 2, so one corruption hit at amplifier 0 costs 2.
            assertEquals(2, near.m_21223_(), 1e-4);
        } finally {
            mc.f_91061_.providers.remove(EnigmaticAddonParticles.ABYSS_CHAOS);
            mc.f_91073_ = clientLevel;
        }
    }

    @Test
    void healthCurseAndTheOtherListedEffectsResistRemovalUntilTheCursePotion() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = player(level);
        // The listener denies every Applicable event. It is registered only around the three
        // applications and unregistered in finally, so later tests do not have their effects
        // denied.
        java.util.function.Consumer<MobEffectEvent.Applicable> deny = event -> event.setResult(Event.Result.DENY);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, MobEffectEvent.Applicable.class, deny);
        try {
            // The vanilla effect stays off, which shows the deny works. The two mod effects are
            // expected to go on despite it.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100));
            player.m_7292_(new MobEffectInstance(HEALTH_CURSE_EFFECT, 1000));
            player.m_7292_(new MobEffectInstance(ASTRAL_DRUNKENNESS_EFFECT, 1000));
        } finally {
            MinecraftForge.EVENT_BUS.unregister(deny);
        }
        // A handler that denies is overridden for the listed effects only.
        assertFalse(player.m_21023_(MobEffects.f_19596_));
        // With the health curse at amplifier 0 this value is 19 against the usual 20. It returns
        // to 20 once the curse potion clears the curse.
        assertEquals(19, player.m_21233_(), 1e-4);
        // Neither the single removal nor the m_21219_ call takes the listed effects off.
        assertFalse(player.m_21195_(HEALTH_CURSE_EFFECT));
        player.m_21219_();
        assertTrue(player.m_21023_(HEALTH_CURSE_EFFECT) && player.m_21023_(ASTRAL_DRUNKENNESS_EFFECT));

        // Using the curse potion is the only path shown that clears the health curse. Astral
        // drunkenness, also on the list, still refuses a single removal afterwards.
        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(EnigmaticDelightItems.CURSE_POTION));
        player.m_6672_(net.minecraft.world.InteractionHand.MAIN_HAND);
        player.m_8095_();
        assertFalse(player.m_21023_(HEALTH_CURSE_EFFECT));
        assertEquals(20, player.m_21233_(), 1e-4);
        assertFalse(player.m_21195_(ASTRAL_DRUNKENNESS_EFFECT));
    }

    @Test
    void fadingShieldsOneHitDoublesTheHoldersHitAndHidesItFromMobs() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = player(level);
        EnderMan mob = mob(level, 1);
        // One tick with the scroll worn applies fading. While the player holds fading, the mob's
        // attempt to target it leaves the mob with no target.
        CuriosApi.equip(player, "scroll", new ItemStack(EnigmaticDelightItems.FADING_SCROLL));
        tick(player, 1);
        assertTrue(player.m_21023_(FADING_EFFECT));
        mob.m_6710_(player);
        assertNull(mob.m_5448_());

        // The first mob hit of 4 is absorbed: the call returns false, health stays at 20, fading
        // is spent and the scroll goes on cooldown. Because of that cooldown the next tick does
        // not reapply fading, so the same hit lands: 20 to 16.
        assertFalse(player.m_6469_(player.m_269291_().m_269333_(mob), 4));
        assertEquals(20, player.m_21223_());
        assertFalse(player.m_21023_(FADING_EFFECT));
        assertTrue(player.m_36335_().m_41519_(EnigmaticDelightItems.FADING_SCROLL));
        tick(player, 1);
        assertTrue(player.m_6469_(player.m_269291_().m_269333_(mob), 4));
        assertEquals(16, player.m_21223_());
        mob.m_6710_(player);
        assertSame(player, mob.m_5448_());

        // A faded mob does not lose its own target, and its first hit is doubled and spends it.
        EnderMan other = mob(level, 3);
        // Here the mob holds fading. It keeps the player as its target, and its hit of 3 is
        // doubled to 6, taking the player from 16 to 10 and using up the mob's fading.
        other.m_7292_(new MobEffectInstance(FADING_EFFECT, 100));
        other.m_6710_(player);
        assertSame(player, other.m_5448_());
        player.f_19802_ = 0;
        player.m_6469_(player.m_269291_().m_269333_(other), 3);
        assertEquals(10, player.m_21223_());
        assertFalse(other.m_21023_(FADING_EFFECT));
        // Once a player hurt the mob, it may target that player even under fading.
        EnderMan hurt = mob(level, 4);
        player.m_7292_(new MobEffectInstance(FADING_EFFECT, 100));
        // m_6703_ with the player comes before the targeting attempt. After it, the player's own
        // fading no longer keeps this mob off.
        hurt.m_6703_(player);
        hurt.m_6710_(player);
        assertSame(player, hurt.m_5448_());
    }

    @Test
    void perseveranceXpBoostAndRedemptionScaleWhatTheHolderGets() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = player(level);
        // At amplifier 1 a hit of 4 takes health from 20 to 16. The test expects 8 from m_6103_
        // and a 400-tick f_19617_ effect after that one hit.
        player.m_7292_(new MobEffectInstance(PERSEVERANCE_EFFECT, 1000, 1));
        player.m_6469_(player.m_269291_().m_269425_(), 4);
        assertEquals(16, player.m_21223_());
        assertEquals(8, player.m_6103_());
        assertEquals(400, player.m_21124_(MobEffects.f_19617_).m_19557_());

        // Without the effect, 7 is added unchanged. With XP boost at amplifier 0, 7 becomes 10 (17
        // in total); at amplifier 1 it becomes 14 (31 in total).
        player.m_6756_(7);
        assertEquals(7, player.f_36079_);
        player.m_7292_(new MobEffectInstance(XP_BOOST_EFFECT, 1000));
        player.m_6756_(7);
        assertEquals(17, player.f_36079_);
        player.m_7292_(new MobEffectInstance(XP_BOOST_EFFECT, 1000, 1));
        player.m_6756_(7);
        assertEquals(31, player.f_36079_);

        ServerPlayer healed = player(level);
        healed.m_21153_(10);
        healed.m_7292_(new MobEffectInstance(REDEMPTION_EFFECT, 1000));
        // Small heals lose half of the forbidden fruit's 80% cut; larger ones are untouched.
        healed.m_5634_(2);
        assertEquals(11.2F, healed.m_21223_(), 1e-4);
        healed.m_5634_(3);
        assertEquals(14.2F, healed.m_21223_(), 1e-4);
        healed.m_21153_(10);
        // A single removal of redemption fails, so the effect stays on.
        healed.m_21195_(REDEMPTION_EFFECT);
        assertTrue(healed.m_21023_(REDEMPTION_EFFECT));
    }

    @Test
    void astralDrunkennessRaisesCritsCutsHitsAndPurgesWhenStrong() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = player(level);
        CuriosApi.equip(player, "charm", new ItemStack(EnigmaticDelightItems.WEAPON_CHARM));
        // A value of 1.0 counts as a slow weapon for the charm. The 30 ticks let the attack
        // recharge before the hit.
        player.m_21051_(Attributes.f_22283_).m_22100_(1.0);
        player.m_7292_(new MobEffectInstance(ASTRAL_DRUNKENNESS_EFFECT, 1000, 1));
        tick(player, 30);
        // Falling and not on the ground, which is the state a vanilla crit needs.
        player.f_19789_ = 1;
        player.m_6853_(false);
        EnderMan target = mob(level, 1);
        // The base is read before the hit, so the expected results scale with whatever the base
        // turns out to be.
        double damage = player.m_21051_(Attributes.f_22281_).m_22135_();
        player.m_5706_(target);
        // Crit 1.5 + 0.5 (weapon charm, slow weapon) + 0.2 (drunkenness), then cut by 10%.
        assertEquals(20 - damage * 2.2 * 0.9, target.m_21223_(), 1e-4);
        assertFalse(target.m_21023_(MobEffects.f_19613_));

        // A fast weapon gets no crit bonus from the charm but weakens the target.
        player.m_21051_(Attributes.f_22283_).m_22100_(4.0);
        tick(player, 10);
        EnderMan second = mob(level, 2);
        player.m_5706_(second);
        // 1.7 is the vanilla 1.5 crit plus drunkenness's 0.2, with no charm bonus. The target
        // instead gets weakness at amplifier 1 from the charm.
        assertEquals(20 - damage * 1.7 * 0.9, second.m_21223_(), 1e-4);
        assertEquals(1, second.m_21124_(MobEffects.f_19613_).m_19564_());

        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1000));
        // At amplifier 4, drunkenness removes the vanilla effect added just before it and adds
        // another one, while staying on itself.
        player.m_7292_(new MobEffectInstance(ASTRAL_DRUNKENNESS_EFFECT, 1000, 4));
        tick(player, 10);
        assertTrue(player.m_21023_(MobEffects.f_19604_));
        assertFalse(player.m_21023_(MobEffects.f_19596_));
        assertTrue(player.m_21023_(ASTRAL_DRUNKENNESS_EFFECT));
    }

    @Test
    void tradesLootAndCraftingRules() {
        List<net.minecraft.world.entity.npc.VillagerTrades.ItemListing> rare = new ArrayList<>();
        // The handler adds its listing to the rare list. The listing is built with two null
        // arguments and must still yield 9 of Items.f_42616_ for an enigmatic seed.
        MinecraftForge.EVENT_BUS.post(new WandererTradesEvent(new ArrayList<>(), rare));
        MerchantOffer offer = rare.get(0).m_213663_(null, null);
        assertTrue(offer.m_45352_().m_150930_(Items.f_42616_) && offer.m_45352_().m_41613_() == 9);
        assertTrue(offer.m_45368_().m_150930_(EnigmaticDelightItems.ENIGMATIC_SEED));

        // Only chests/simple_dungeon gets the enigmatic_seed pool, and a village house table stays
        // empty. With customDungeonLootEnabled off the dungeon table stays empty too; the setting
        // is restored in finally.
        ResourceLocation dungeon = new ResourceLocation("chests/simple_dungeon");
        LootTableLoadEvent loot = new LootTableLoadEvent(dungeon, new LootTable());
        MinecraftForge.EVENT_BUS.post(loot);
        assertNotNull(loot.getTable().getPool("enigmatic_seed"));
        LootTableLoadEvent village = new LootTableLoadEvent(new ResourceLocation("chests/village/village_plains_house"), new LootTable());
        MinecraftForge.EVENT_BUS.post(village);
        assertTrue(village.getTable().pools.isEmpty());
        OmniconfigHandler.customDungeonLootEnabled.setValue(false);
        try {
            LootTableLoadEvent off = new LootTableLoadEvent(dungeon, new LootTable());
            MinecraftForge.EVENT_BUS.post(off);
            assertTrue(off.getTable().pools.isEmpty());
        } finally {
            OmniconfigHandler.customDungeonLootEnabled.setValue(true);
        }

        ServerPlayer player = player(new ServerLevel());
        // Each of the 400 leaf crafts may give a bonus leaf, while the craft of another item must
        // add nothing. The band of 141 to 259 around 200 fits a chance near one half per craft.
        for (int i = 0; i < 400; i++)
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(EnigmaticDelightItems.ASTRAL_LEAF), null));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(Items.f_42616_), null));
        int leaves = 0;
        // Every slot must hold leaves or be empty, so any other item the handler added would fail
        // the test.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_150930_(EnigmaticDelightItems.ASTRAL_LEAF)) leaves += stack.m_41613_();
            else assertTrue(stack.m_41619_());
        }
        assertTrue(leaves > 140 && leaves < 260, "bonus leaves " + leaves);
    }

    @Test
    void ripeCropsOnInfinisoilSometimesDropTwice() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = player(level);
        CropBlock bush = EnigmaticDelightBlocks.ENIGMATIC_BUSH;
        int doubled = 0;
        for (int i = 0; i < 120; i++) {
            // Even i gets infinisoil, and i not divisible by 3 gets a ripe bush (age 7 against 3).
            // Of the 120 bushes, the 40 with i mod 6 equal to 2 or 4 are both.
            boolean infinisoil = i % 2 == 0, ripe = i % 3 != 0;
            BlockPos pos = new BlockPos(i * 3, 64, 0);
            level.m_46597_(pos.m_7495_(), (infinisoil ? EnigmaticDelightBlocks.INFINISOIL : Blocks.f_50093_).m_49966_());
            level.m_46597_(pos, bush.m_52289_(ripe ? 7 : 3));
            // Drops are counted as new entities in the level. Two drops are allowed only for a
            // ripe bush on infinisoil, and every dropped item must be an enigmatic seed.
            int before = level.entities.size();
            assertTrue(level.destroyBlockByPlayer(pos, player));
            int drops = level.entities.size() - before;
            assertTrue(drops == 1 || drops == 2 && infinisoil && ripe, "drops " + drops);
            if (drops == 2) doubled++;
        }
        assertTrue(doubled > 0);
        assertTrue(level.entities.stream().allMatch(e -> !(e instanceof ItemEntity item) || item.m_32055_().m_150930_(EnigmaticDelightItems.ENIGMATIC_SEED)));
    }

    @Test
    void worthyPlayerInAbyssBoostWithRingAndInfinitum() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = player(level);
        EnderMan mob = mob(level, 1);
        worthyInAbyssBoost(player);
        // Worthy and in boost but without the ring: no box is stored and the mob can still target
        // the player.
        tick(player, 1);
        assertFalse(EnigmaticDelightEventHandler.DESOLATION_BOOST_BOXES.containsKey(player));
        mob.m_6710_(player);
        assertSame(player, mob.m_5448_());

        // With the desolation ring, one tick stores a box 24 wide for the player and a new mob
        // cannot target it. Clearing the boost flag removes the box on the next tick.
        CuriosApi.equip(player, "ring", new ItemStack(EnigmaticItems.DESOLATION_RING));
        tick(player, 1);
        assertEquals(24, width(EnigmaticDelightEventHandler.DESOLATION_BOOST_BOXES.get(player)), 1e-6);
        EnderMan other = mob(level, 2);
        other.m_6710_(player);
        assertNull(other.m_5448_());
        SuperpositionHandler.setPersistentBoolean(player, SuperAddonHandler.ABYSS_BOOST_TAG, false);
        tick(player, 1);
        assertFalse(EnigmaticDelightEventHandler.DESOLATION_BOOST_BOXES.containsKey(player));

        // The infinitum's chance is forced to 100 and restored in finally. The first hit of 2
        // lands because the boost flag is off. Once worthyInAbyssBoost sets the flag again, the
        // next hit is refused and health stays at 18.
        Omniconfig.Perhaps chance = AbyssalStew.theInfinitumDisAttackProbability.getValue();
        AbyssalStew.theInfinitumDisAttackProbability.setValue(new Omniconfig.Perhaps(100));
        try {
            player.m_21008_(net.minecraft.world.InteractionHand.OFF_HAND, new ItemStack(EnigmaticItems.THE_INFINITUM));
            assertTrue(player.m_6469_(player.m_269291_().m_269333_(mob), 2));
            worthyInAbyssBoost(player);
            player.f_19802_ = 0;
            assertFalse(player.m_6469_(player.m_269291_().m_269333_(mob), 2));
            assertEquals(18, player.m_21223_());
        } finally {
            AbyssalStew.theInfinitumDisAttackProbability.setValue(chance);
        }
    }

    // E3: the server copy counts down each player tick and reaches the client player's copy.
    @Test
    void abyssDataTicksDownSyncsToTheClientAndSurvivesClone() {
        assertTrue(AbyssDataCapability.ABYSS_DATA.isRegistered());
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer clientPlayer = mc.f_91074_;
        // A fresh LocalPlayer is set as the client player so the sync has a client copy to write
        // to. The earlier client player is put back in finally.
        LocalPlayer client = new LocalPlayer(new ClientLevel());
        mc.f_91074_ = client;
        try {
            ServerLevel level = new ServerLevel();
            ServerPlayer player = player(level);
            // Expected sequence from 3: the client reads 3 after one tick, server and client both
            // read 1 after three, and the client reads 0 after five.
            abyss(player).setTick(3);
            tick(player, 1);
            assertEquals(3, abyss(client).getTick());
            tick(player, 2);
            assertEquals(1, abyss(player).getTick());
            assertEquals(1, abyss(client).getTick());
            tick(player, 2);
            assertEquals(0, abyss(client).getTick());
            // The last packet goes to the server player itself and is a PacketAbyssSync. An
            // EnderMan has no abyss capability at all.
            SimpleChannel.Sent sent = EnigmaticDelicacy.packetInstance.log.get(EnigmaticDelicacy.packetInstance.log.size() - 1);
            assertSame(player, sent.target());
            assertInstanceOf(PacketAbyssSync.class, sent.received());
            assertFalse(SuperAddonHandler.getCapability(mob(level, 0), AbyssDataCapability.ABYSS_DATA).isPresent());

            // Clone with true carries the tick of 50 and the 600-tick health curse over to the
            // respawned player. It leaves the old player without abyss data.
            abyss(player).setTick(50);
            player.m_7292_(new MobEffectInstance(HEALTH_CURSE_EFFECT, 600));
            ServerPlayer respawned = new ServerPlayer(level);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
            assertEquals(50, abyss(respawned).getTick());
            assertEquals(600, respawned.m_21124_(HEALTH_CURSE_EFFECT).m_19557_());
            assertFalse(SuperAddonHandler.getCapability(player, AbyssDataCapability.ABYSS_DATA).isPresent());
        } finally {
            mc.f_91074_ = clientPlayer;
        }
    }

    // E4: the command typed by a player, by the console for all players, and its failures.
    @Test
    void refreshCommandClearsFoodFlagsOfOneOrSeveralPlayers() throws Exception {
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        ServerLevel level = new ServerLevel();
        ServerPlayer alex = player(level), steve = player(level);
        for (Player p : List.of(alex, steve))
            for (String key : List.of("ConsumedBloodyCustard", "ConsumedStickyPie", "ConsumedPassionFriedRice"))
                p.getPersistentData().m_128379_(key, true);
        alex.getPersistentData().m_128379_("ConsumedForbiddenFruit", true);

        // A level 2 source run by alex with no argument refreshes only alex and returns 1.
        // Afterwards alex keeps only the forbidden fruit key, and steve is untouched.
        CommandSourceStack self = new CommandSourceStack(alex, 2);
        assertEquals(1, dispatcher.execute("refreshPermanentFoodEffect", self));
        assertEquals(List.of("ConsumedForbiddenFruit"), List.copyOf(alex.getPersistentData().m_128431_()));
        assertTrue(steve.getPersistentData().m_128471_("ConsumedStickyPie"));
        assertEquals("Refreshed the permanent food effects of Player", self.successes.get(0).getString());

        // The console source has no entity and level 4. With @a it refreshes both players, returns
        // 2 and reports the count in its message.
        CommandSourceStack console = new CommandSourceStack(null, level, 4);
        assertEquals(2, dispatcher.execute("refreshPermanentFoodEffect @a", console));
        assertTrue(steve.getPersistentData().m_128431_().isEmpty());
        assertEquals("Refreshed the permanent food effects of 2 players", console.successes.get(0).getString());

        // A lone non-player target is skipped without a message.
        CommandSourceStack mob = new CommandSourceStack(mob(level, 0), 2);
        // The mob selects only itself with @s. As a non-player it is skipped, so the count is 0.
        assertEquals(0, dispatcher.execute("refreshPermanentFoodEffect @s", mob));
        assertTrue(mob.successes.isEmpty());

        // Three failures: the console has no entity to act on without an argument, @a on an empty
        // level finds no one, and a level 0 player cannot run the command.
        assertEquals("permissions.requires.entity", assertThrows(CommandSyntaxException.class,
                () -> dispatcher.execute("refreshPermanentFoodEffect", console)).getRawMessage().getString());
        assertEquals("argument.entity.notfound.entity", assertThrows(CommandSyntaxException.class,
                () -> dispatcher.execute("refreshPermanentFoodEffect @a", new CommandSourceStack(null, new ServerLevel(), 4))).getRawMessage().getString());
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("refreshPermanentFoodEffect", new CommandSourceStack(steve, 0)));
    }
}
