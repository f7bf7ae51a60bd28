/*
 * Checks the mod's foods and drinks end to end. Each test builds an entity in a fresh ServerLevel
 * and puts an item in its main hand with start, then finishes the use inside eat. It then asserts
 * what the hand holds, food level and saturation through food, effects through has, persistent
 * flags, and tooltip lines through tooltip and keys. StandInHost.start runs once before any test,
 * and Screen.shiftDown is static state that tooltip writes and that is cleared after every test.
 * Each test, and each case of the record-driven loop, gets its own player.
 */
package synoto.enigmatic.delicacy;

import static org.junit.jupiter.api.Assertions.*;
import static synoto.enigmatic.delicacy.registries.EnigmaticDelightItems.*;

import synoto.enigmatic.addon.contents.items.BlessRing;
import synoto.enigmatic.addon.contents.objects.etheriumSheild.EtheriumShieldCapability;
import synoto.enigmatic.addon.registries.EnigmaticAddonEffects;
import synoto.enigmatic.delicacy.contents.items.AbyssalStew;
import synoto.enigmatic.delicacy.contents.items.PassionFriedRice;
import synoto.enigmatic.delicacy.contents.objects.abyss.AbyssDataCapability;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;

import com.aizistral.enigmaticlegacy.EnigmaticLegacy;
import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.standin.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import vectorwing.farmersdelight.common.registry.ModEffects;

/** Jobs B1-B4: foods and drinks used and finished through the stand-in entity's use-item rules. */
class FoodTest {
    /**
     * Every helper reads and writes this one hand, so the stack that start places is the one that
     * eat reads back.
     */
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    @BeforeAll
    static void start() {
        StandInHost.start();
    }

    @AfterEach
    void releaseShift() {
        // Resetting here means a test that last asked for the shift tooltip cannot leave the flag
        // set for the next test.
        Screen.shiftDown = false;
    }

    /**
     * Leaves the player at food level 2 with no saturation, as the uneaten divine pie later shows
     * with food(unworthy, 2, 0). Every expected level therefore includes those 2 points, so magic
     * salad's 8 is 6 gained.
     */
    private static ServerPlayer hungry(ServerPlayer player) {
        player.m_36324_().m_38705_(2);
        player.m_36324_().m_38717_(0);
        return player;
    }

    private static ServerPlayer hungry() {
        // A new ServerLevel per player keeps the entities of one test out of another's world.
        return hungry(new ServerPlayer(new ServerLevel()));
    }

    /** A player whose every random float is the given roll. */
    private static ServerPlayer rolling(float roll) {
        // Only nextFloat is overridden, so draws made through it return the roll; the divine pie
        // tests rely on this with rolls of 0.2 and 0.3.
        RandomSource random = new RandomSource.Jdk(new Random() {
            @Override public float nextFloat() { return roll; }
        });
        // The anonymous subclass answers m_217043_ with the fixed source, and hungry is applied so
        // a rolled player starts from the same food state as one from hungry().
        return hungry(new ServerPlayer(new ServerLevel()) {
            @Override public RandomSource m_217043_() { return random; }
        });
    }

    /** Starts using the stack from the main hand (a player through the item's use) and finishes it. */
    private static ItemStack eat(LivingEntity entity, ItemStack stack) {
        // The result is whatever the hand holds after finishing: the same stack when the item only
        // wears down or is refused, an empty stack, or a container left behind.
        start(entity, stack);
        entity.m_8095_();
        return entity.m_21120_(HAND);
    }

    private static void start(LivingEntity entity, ItemStack stack) {
        // The stack must be in the hand before use begins, because the non-player branch names
        // only the hand, not the stack.
        entity.m_21008_(HAND, stack);
        // Players go through the stack's own use method, which can decline, as the fully worn
        // grail shows. Other entities start using the hand directly, which is how the enderman
        // test eats at all.
        if (entity instanceof Player player) stack.m_41682_(entity.m_9236_(), player, HAND);
        else entity.m_6672_(HAND);
    }

    private static void has(LivingEntity entity, MobEffect effect, int duration, int amplifier) {
        MobEffectInstance instance = entity.m_21124_(effect);
        // The failure message lists every active effect, so a wrong or missing effect shows what
        // was applied instead.
        assertNotNull(instance, () -> "missing " + effect + " in " + entity.m_21220_());
        // Durations are compared exactly, so a -1 duration, as used for effects that do not run
        // out, must also come back as -1.
        assertEquals(duration, instance.m_19557_(), effect::toString);
        assertEquals(amplifier, instance.m_19564_(), effect::toString);
    }

    private static void food(Player player, int level, float saturation) {
        assertEquals(level, player.m_36324_().m_38702_());
        // Float results such as 7.2 and 8.4 are compared within 1e-4 rather than exactly.
        assertEquals(saturation, player.m_36324_().m_38722_(), 1e-4);
    }

    private static List<String> tooltip(Item item, boolean shift) {
        // Items pick their lines by this static flag, so it is set before the tooltip method runs;
        // the level argument is null and the flag supplier always answers false.
        Screen.shiftDown = shift;
        List<Component> lines = new ArrayList<>();
        item.m_7373_(new ItemStack(item), null, lines, () -> false);
        // Lines become plain strings so they can be compared with the output of keys.
        return lines.stream().map(Component::getString).toList();
    }

    /** The lines the keys render to (language file or not). */
    private static List<String> keys(String... keys) {
        // Order and count are kept, so a list of keys equals a whole tooltip only if the lines
        // match one by one.
        return Stream.of(keys).map(key -> Component.m_237115_(key).getString()).toList();
    }

    private static MobEffect pungent() {
        // Looked up by id at call time, since the effect comes from another mod and has no field
        // here.
        return ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("mynethersdelight:b_pungent"));
    }

    @Test
    void b1FlagFoodsMarkThePlayerAndEnigmaticFruitKeepsTheirModifiersWhileFlagged() {
        ServerPlayer player = hungry();
        // Enigmatic fruit is used up whole and brings the hungry player from level 2 to 6 with
        // saturation 6.
        assertTrue(eat(player, new ItemStack(ENIGMATIC_FRUIT)).m_41619_());
        food(player, 6, 6.0F);
        // The cream leaves a container and gives the fading effect for 400 ticks at amplifier 0,
        // with the flag read by m_19572_ false.
        assertTrue(eat(player, new ItemStack(ENIGMATIC_CREAM)).m_150930_(Items.f_42399_));
        has(player, EnigmaticDelightEffects.FADING_EFFECT, 400, 0);
        assertFalse(player.m_21124_(EnigmaticDelightEffects.FADING_EFFECT).m_19572_());

        // Each of the three foods below sets one persistent boolean, checked afterwards by name
        // through SuperpositionHandler.
        eat(player, new ItemStack(BLOODY_CUSTARD));
        has(player, MobEffects.f_19605_, 600, 0);
        eat(player, new ItemStack(STICKY_PIE_SLICE));
        // Sticky pie gives four effects, all at 1000 ticks and amplifier 0.
        for (MobEffect effect : List.of(MobEffects.f_19596_, MobEffects.f_19603_, MobEffects.f_19621_, EnigmaticDelightEffects.XP_BOOST_EFFECT))
            has(player, effect, 1000, 0);
        assertTrue(eat(player, new ItemStack(PASSION_FRIED_RICE)).m_150930_(Items.f_42399_));
        // Passion fried rice gives three effects; the third is reached only through the registry
        // lookup in pungent().
        has(player, MobEffects.f_19600_, 800, 1);
        has(player, EnigmaticDelightEffects.PERSEVERANCE_EFFECT, 1600, 1);
        has(player, pungent(), 9600, 0);
        for (String flag : List.of("ConsumedBloodyCustard", "ConsumedStickyPie", "ConsumedPassionFriedRice"))
            assertTrue(SuperpositionHandler.getPersistentBoolean(player, flag, false), flag);

        // Later ticks read the flags: the modifiers are on the player and it heals every 100 ticks.
        player.m_21219_();
        // The value 10 and the tick counter at 99 set up the heal check. The two ticks cross the
        // 100 mark once, so 10.5 is read back, one heal of 0.5.
        player.m_21153_(10);
        player.f_19797_ = 99;
        player.m_8119_();
        player.m_8119_();
        // With all three flags set, the maximum read back is 24; once they are removed it drops to
        // 20, so the flags together add 4.
        assertEquals(24, player.m_21233_());
        assertEquals(10.5F, player.m_21223_(), 1e-4);
        // Of these three attribute values, only the first and third are checked again after
        // removal, falling to 0 and 1.0.
        assertEquals(1.5, player.m_21051_(Attributes.f_22286_).m_22135_(), 1e-9);
        assertEquals(0.105, player.m_21051_(Attributes.f_22279_).m_22135_(), 1e-9);
        assertEquals(1.1, player.m_21051_(Attributes.f_22281_).m_22135_(), 1e-9);

        // The refresh command's removal of the flags takes the modifiers off on the next tick.
        for (String flag : List.of("ConsumedBloodyCustard", "ConsumedStickyPie", "ConsumedPassionFriedRice"))
            SuperpositionHandler.removePersistentTag(player, flag);
        // A single tick is enough for the removal to show.
        player.m_8119_();
        assertEquals(20, player.m_21233_());
        assertEquals(0, player.m_21051_(Attributes.f_22286_).m_22135_(), 1e-9);
        assertEquals(1.0, player.m_21051_(Attributes.f_22281_).m_22135_(), 1e-9);

        // Holding shift gives four lines led by the rice's own key; without shift the whole
        // tooltip is the hold-shift line.
        List<String> lines = tooltip(PASSION_FRIED_RICE, true);
        assertEquals(keys("tooltip.enigmaticdelicacy.passionFriedRice").get(0), lines.get(0));
        assertEquals(4, lines.size());
        assertEquals(keys("tooltip.enigmaticlegacy.holdShift"), tooltip(PASSION_FRIED_RICE, false));
    }

    @Test
    void passionFriedRiceAddsThePungentEffectOnlyWhenMyNethersDelightIsLoaded() {
        // Counts the effects on the food properties of the registered item, which was built under
        // the default mod list.
        int registered = PASSION_FRIED_RICE.m_41473_().m_38749_().size();
        // The property holds the default list minus its mynethersdelight entry, and a new
        // PassionFriedRice is built while it is set.
        System.setProperty("standin.mods", ModList.DEFAULT_MODS.replace(",mynethersdelight", ""));
        try {
            assertEquals(registered, new PassionFriedRice().m_41473_().m_38749_().size());
        } finally {
            // Clearing in finally restores the default list for later tests even when the
            // assertion throws.
            System.clearProperty("standin.mods");
        }
    }

    /**
     * effects holds flat triples of effect, duration and amplifier. A null container means the
     * hand must end empty, and tooltipLines counts lines shown without shift.
     */
    private record Plain(Item item, int useTicks, int food, float saturation, Item container, int tooltipLines, Object... effects) {}

    @Test
    void b2b4PlainFoodsGiveTheirNutritionEffectsAndContainer() {
        MobEffect nourishment = ModEffects.NOURISHMENT.get();
        MobEffect pure = EnigmaticAddonEffects.PURE_RESISTANCE_EFFECT;
        MobEffect drunk = EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT;
        // The expected level is the 2 from hungry plus the nutrition of Foods.f_38831_. The
        // saturation expectation is that nutrition times its saturation modifier times 2, capped
        // at the expected level by Math.min.
        int cake = 2 + Foods.f_38831_.m_38744_();
        List<Plain> plains = List.of(
                new Plain(ICHOROOT_SOUP, 32, 10, 9.6F, Items.f_42399_, 2, nourishment, 3600, 0, pure, 2400, 0),
                new Plain(COSMIC_CAKE_SLICE, 32, cake, Math.min(Foods.f_38831_.m_38744_() * Foods.f_38831_.m_38745_() * 2, cake), null, 0),
                new Plain(ASTRAL_POPSICLE, 32, 5, 1.2F, null, 0, drunk, 7200, 0),
                new Plain(ASTRAL_TEA, 32, 2, 0, Items.f_42590_, 0, drunk, 7200, 0),
                new Plain(ASTRAL_FRUIT_SLICE, 16, 6, 6, null, 0, drunk, 7200, 0),
                new Plain(BALANCED_STEWED_SOUP, 32, 10, 10, Items.f_42399_, 4, EnigmaticDelightEffects.REDEMPTION_EFFECT, 12000, 0,
                        nourishment, 600, 0, MobEffects.f_19617_, 1200, 2, pure, 1200, 0),
                new Plain(ENCHANTED_BERRY_PIE_SLICE, 16, 5, 1.8F, null, 0),
                new Plain(MAGIC_SALAD, 32, 8, 7.2F, Items.f_42399_, 0));
        for (Plain plain : plains) {
            // A fresh player per case keeps the food and effects of one item out of the next.
            ServerPlayer player = hungry();
            ItemStack stack = new ItemStack(plain.item());
            start(player, stack);
            // Use time is read after start and before finishing: 32 ticks for most items, and 16
            // for the fruit slice and berry pie.
            assertEquals(plain.useTicks(), player.m_21212_(), plain.item()::toString);
            player.m_8095_();
            ItemStack left = player.m_21120_(HAND);
            assertTrue(plain.container() == null ? left.m_41619_() : left.m_150930_(plain.container()), plain.item()::toString);
            food(player, plain.food(), plain.saturation());
            // The effect count must equal the number of triples exactly, so extra effects fail;
            // balanced stewed soup has 12 entries, giving 4 effects.
            assertEquals(plain.effects().length / 3, player.m_21220_().size(), plain.item()::toString);
            for (int i = 0; i < plain.effects().length; i += 3)
                has(player, (MobEffect) plain.effects()[i], (int) plain.effects()[i + 1], (int) plain.effects()[i + 2]);
            // Counted without shift: ichoroot soup shows 2 lines, balanced stewed soup 4, and the
            // rest none.
            assertEquals(plain.tooltipLines(), tooltip(plain.item(), false).size(), plain.item()::toString);
        }
    }

    @Test
    void b2EtheriumSteakSpendsDurabilityInsteadOfShrinkingAndRaisesTheShield() {
        ServerPlayer player = hungry();
        ItemStack steak = new ItemStack(ETHERIUM_STEAK);
        // The same stack object stays in hand with count 1, the m_41773_ value rises from 0 to 1,
        // and food goes from 2 to 12 with saturation 12.
        assertSame(steak, eat(player, steak));
        assertEquals(1, steak.m_41613_());
        assertEquals(1, steak.m_41773_());
        food(player, 12, 12);
        // The shield capability's tick reads 320 after one steak; a player without the capability
        // would give 0 through orElse.
        assertEquals(320, player.getCapability(EtheriumShieldCapability.ETHERIUM_SHIELD_DATA, null).map(data -> data.getTick()).orElse(0));

        // Presetting the value to 7 makes the next use the last one, so the hand ends empty.
        steak.m_41721_(7);
        assertTrue(eat(player, steak).m_41619_());

        ServerPlayer creative = hungry();
        creative.m_150110_().f_35937_ = true;
        // A creative player eats without the value moving from 0.
        assertEquals(0, eat(creative, new ItemStack(ETHERIUM_STEAK)).m_41773_());
        assertEquals(keys("tooltip.enigmaticdelicacy.etheriumSteak"), tooltip(ETHERIUM_STEAK, false));
    }

    @Test
    void b2StuffedAstralPotatoBlocksTeleportsOfNearbyEndermenAndShulkers() {
        ServerPlayer player = hungry();
        ServerLevel level = player.m_284548_();
        // The player joins the same level as the mobs, so they are found in its world.
        level.m_7967_(player);
        EnderMan near = new EnderMan(EntityType.f_20566_, level);
        // The enderman and shulker placed 3 and 4 blocks from the origin get tagged, while the one
        // at 12 does not.
        near.m_6034_(3, 0, 0);
        Shulker shulker = new Shulker(EntityType.f_20521_, level);
        shulker.m_6034_(0, 0, -4);
        EnderMan far = new EnderMan(EntityType.f_20566_, level);
        far.m_6034_(12, 0, 0);
        List.of(near, shulker, far).forEach(level::m_7967_);

        eat(player, new ItemStack(STUFFED_ASTRAL_POTATO));
        food(player, 8, 8);
        // Both nearby mobs get ELTeleportBlock set to 240; the far one has no such key at all.
        assertEquals(240, near.getPersistentData().m_128451_("ELTeleportBlock"));
        assertEquals(240, shulker.getPersistentData().m_128451_("ELTeleportBlock"));
        assertFalse(far.getPersistentData().m_128441_("ELTeleportBlock"));
        assertEquals(keys("tooltip.enigmaticlegacy.astralPotato1"), tooltip(STUFFED_ASTRAL_POTATO, true));
        assertEquals(keys("tooltip.enigmaticlegacy.holdShift"), tooltip(STUFFED_ASTRAL_POTATO, false));
    }

    @Test
    void b2PurifiedDragonBreathSharesTheDrinkersEffectsAtFourFifths() {
        ServerPlayer player = hungry();
        ServerLevel level = player.m_284548_();
        level.m_7967_(player);
        EnderMan near = new EnderMan(EntityType.f_20566_, level);
        near.m_6034_(4, 0, 0);
        EnderMan far = new EnderMan(EntityType.f_20566_, level);
        far.m_6034_(12, 0, 0);
        List.of(near, far).forEach(level::m_7967_);
        // At four fifths, 307 ticks is 245.6, kept as 245 on both the drinker and the nearby
        // enderman; the -1 effect stays -1 on both.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 307, 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, -1, 0));

        // Drinking leaves the Items.f_42590_ container, and food stays at 2 with no saturation.
        assertTrue(eat(player, new ItemStack(PURIFIED_DRAGON_BREATH)).m_150930_(Items.f_42590_));
        food(player, 2, 0);
        for (LivingEntity entity : List.of(player, near)) {
            has(entity, MobEffects.f_19596_, 245, 1);
            has(entity, MobEffects.f_19606_, -1, 0);
        }
        // The enderman holds its own effect instance, not the player's.
        assertNotSame(player.m_21124_(MobEffects.f_19596_), near.m_21124_(MobEffects.f_19596_));
        // The enderman 12 blocks away gets no effects.
        assertTrue(far.m_21220_().isEmpty());
        assertEquals(keys("tooltip.enigmaticdelicacy.purifiedDragonBreath"), tooltip(PURIFIED_DRAGON_BREATH, false));
    }

    @Test
    void b2HarmoniousGrailWearsTenPerSipDoublesForTheCursedAndTurnsUnholy() {
        ServerPlayer player = hungry();
        ItemStack grail = new ItemStack(HARMONIOUS_GRAIL);
        assertSame(grail, eat(player, grail));
        // One sip adds 10 to the m_41773_ value and leaves the same stack in hand.
        assertEquals(10, grail.m_41773_());
        has(player, MobEffects.f_19605_, 100, 3);
        has(player, MobEffects.f_19617_, 1200, 2);
        has(player, MobEffects.f_19600_, 1200, 2);
        has(player, MobEffects.f_19597_, 35, 2);
        has(player, MobEffects.f_19613_, 60, 4);
        // Eight effects in all, five of them checked by duration and amplifier.
        assertEquals(8, player.m_21220_().size());

        ServerPlayer cursed = hungry();
        SuperpositionHandler.setPersistentBoolean(cursed, SuperpositionHandler.CURSED_TAG, true);
        // Starting from 250, the cursed sip turns the stack into the unholy grail. Its durations
        // come out doubled: 100 becomes 200 and 1200 becomes 2400.
        grail.m_41721_(250);
        assertTrue(eat(cursed, grail).m_150930_(EnigmaticItems.UNHOLY_GRAIL));
        has(cursed, MobEffects.f_19605_, 200, 3);
        has(cursed, MobEffects.f_19617_, 2400, 2);
        has(cursed, MobEffects.f_19604_, 100, 0);

        // Worn to its maximum: the grail cannot be drunk.
        ItemStack worn = new ItemStack(HARMONIOUS_GRAIL);
        // At 256, start does not begin the drink, so the check after it reads false.
        worn.m_41721_(256);
        start(player, worn);
        assertFalse(player.m_6117_());
        // Two lines with shift; without shift, only the hold-shift line.
        assertEquals(2, tooltip(HARMONIOUS_GRAIL, true).size());
        assertEquals(keys("tooltip.enigmaticlegacy.holdShift"), tooltip(HARMONIOUS_GRAIL, false));
    }

    @Test
    void b2DivineFruitPieFeedsOnlyTheCursedAndItsRollUnlocksOneSlot() {
        ServerPlayer unworthy = rolling(0.2F);
        ItemStack pie = new ItemStack(DIVINE_FRUIT_PIE);
        // An uncursed player cannot eat the pie: the same stack stays with count 1, and food stays
        // at the hungry 2 and 0.
        assertSame(pie, eat(unworthy, pie));
        assertEquals(1, pie.m_41613_());
        food(unworthy, 2, 0);

        ServerPlayer cursed = rolling(0.2F);
        SuperpositionHandler.setPersistentBoolean(cursed, SuperpositionHandler.CURSED_TAG, true);
        // The cursed player eats it, leaving a container and reaching 12 and 12, with one effect
        // at -1 and amplifier 4 and another at 2400 ticks.
        assertTrue(eat(cursed, new ItemStack(DIVINE_FRUIT_PIE)).m_150930_(Items.f_42399_));
        food(cursed, 12, 12);
        has(cursed, MobEffects.f_19616_, -1, 4);
        has(cursed, MobEffects.f_19607_, 2400, 0);
        // Roll 0.2 sets ConsumedAstralFruit but not ConsumedIchorBottle, so one slot flag is
        // unlocked, and the betrayal count reads 200.
        assertTrue(SuperpositionHandler.getPersistentBoolean(cursed, "ConsumedAstralFruit", false));
        assertFalse(SuperpositionHandler.getPersistentBoolean(cursed, "ConsumedIchorBottle", false));
        assertEquals(200, BlessRing.Helper.getBetrayal(cursed));

        // With ring and charm slots unlocked, a roll of 0.3 is pushed up into the ultimate band.
        ServerPlayer veteran = rolling(0.3F);
        // All three flags are set beforehand, so the roll cannot land on a slot that is still
        // locked.
        for (String flag : List.of(SuperpositionHandler.CURSED_TAG, "ConsumedAstralFruit", "ConsumedIchorBottle"))
            SuperpositionHandler.setPersistentBoolean(veteran, flag, true);
        eat(veteran, new ItemStack(DIVINE_FRUIT_PIE));
        // The outcome of the pushed roll is read only through the ConsumedDivinePie flag.
        assertTrue(SuperpositionHandler.getPersistentBoolean(veteran, "ConsumedDivinePie", false));

        List<String> lines = tooltip(DIVINE_FRUIT_PIE, true);
        assertEquals(keys("tooltip.enigmaticdelicacy.divineFruitPie").get(0), lines.get(0));
        // Shift gives 11 lines led by the pie's key; without shift, four keyed lines appear in
        // this order.
        assertEquals(11, lines.size());
        assertEquals(keys("tooltip.enigmaticlegacy.holdShift", "tooltip.enigmaticlegacy.void",
                "tooltip.enigmaticlegacy.cursedOnesOnly1", "tooltip.enigmaticlegacy.cursedOnesOnly2"), tooltip(DIVINE_FRUIT_PIE, false));
    }

    @Test
    void b2CursePotionLiftsTheHealthCurseAndLeavesABottleAndOnlyTheServerSendsItsParticles() {
        ServerPlayer player = hungry();
        player.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.HEALTH_CURSE_EFFECT, 1000));
        start(player, new ItemStack(CURSE_POTION));
        // The potion takes 48 ticks to drink.
        assertEquals(48, player.m_21212_());
        // The log size is taken before finishing, so only this drink's packets are counted.
        int sent = EnigmaticLegacy.packetInstance.log.size();
        player.m_8095_();
        // Finishing on the server adds exactly one packet.
        assertEquals(sent + 1, EnigmaticLegacy.packetInstance.log.size());
        // A LocalPlayer in a ClientLevel drinks it too, and the log does not grow.
        eat(new LocalPlayer(new ClientLevel()), new ItemStack(CURSE_POTION));
        assertEquals(sent + 1, EnigmaticLegacy.packetInstance.log.size());
        // The hand holds the container, the health curse is gone, and the ClearHealthCurse tag is
        // true.
        assertTrue(player.m_21120_(HAND).m_150930_(Items.f_42590_));
        assertFalse(player.m_21023_(EnigmaticDelightEffects.HEALTH_CURSE_EFFECT));
        assertTrue(player.getPersistentData().m_128471_("ClearHealthCurse"));

        ServerPlayer creative = hungry();
        creative.m_150110_().f_35937_ = true;
        // A creative drinker keeps the potion itself in hand.
        assertTrue(eat(creative, new ItemStack(CURSE_POTION)).m_150930_(CURSE_POTION));
        assertEquals(keys("tooltip.enigmaticdelicacy.cursePotion"), tooltip(CURSE_POTION, true));
    }

    @Test
    void b2AbyssalStewStartsTheAbyssTickWhichCountsDownToAHeart() {
        ServerPlayer player = hungry();
        // The stew leaves a container and brings food to 9 with saturation 8.4.
        assertTrue(eat(player, new ItemStack(ABYSSAL_STEW)).m_150930_(Items.f_42399_));
        food(player, 9, 8.4F);
        // The abyss counter starts at the duration value times 20.
        assertEquals(AbyssalStew.duration.getValue() * 20, AbyssalStew.getAbyssTick(player));
        player.m_8119_();
        player.m_8119_();
        // After two ticks the counter has dropped by one.
        assertEquals(AbyssalStew.duration.getValue() * 20 - 1, AbyssalStew.getAbyssTick(player));

        // Setting the counter to 3 through the capability brings the end within two ticks.
        player.getCapability(AbyssDataCapability.ABYSS_DATA, null).ifPresent(data -> data.setTick(3));
        player.m_8119_();
        // After one tick the heart is not yet given; after the second, the counter reads 1 and the
        // heart is among the player's items.
        assertFalse(SuperpositionHandler.hasItem(player, EnigmaticItems.ABYSSAL_HEART));
        player.m_8119_();
        assertEquals(1, AbyssalStew.getAbyssTick(player));
        assertTrue(SuperpositionHandler.hasItem(player, EnigmaticItems.ABYSSAL_HEART));
    }

    @Test
    void b3AstralCruetLengthensEatingAndAddsHalfTheNutrition() {
        ServerPlayer player = hungry();
        // Slot 5 of this list gets the cruet block's item, which is what stretches the use and
        // adds nutrition.
        player.m_150109_().f_35974_.set(5, new ItemStack(EnigmaticDelightBlocks.ASTRAL_CRUET.m_5456_()));
        start(player, new ItemStack(MAGIC_SALAD));
        // 32 base ticks plus the cruet's 5 give 37.
        assertEquals(37, player.m_21212_());
        player.m_8095_();
        // 11 and 10.8 against the plain 8 and 7.2 means 3 more points, half of the 6 the salad
        // gives, and saturation 1.5 times higher.
        food(player, 11, 10.8F);

        // Drunkenness stretches the time by 15% a level before the cruet's 5 ticks.
        player.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT, 1000, 2));
        start(player, new ItemStack(MAGIC_SALAD));
        // Amplifier 2 counts as 30%: 32 × 1.3 = 41.6, truncated to 41, plus 5 gives 46.
        assertEquals(46, player.m_21212_());

        ServerPlayer creative = hungry();
        creative.m_150110_().f_35937_ = true;
        creative.m_150109_().f_35974_.set(5, new ItemStack(EnigmaticDelightBlocks.ASTRAL_CRUET.m_5456_()));
        creative.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT, 1000, 2));
        start(creative, new ItemStack(MAGIC_SALAD));
        // For a creative player there is neither stretch nor extra food, giving 32 ticks and the
        // plain 8 and 7.2.
        assertEquals(32, creative.m_21212_());
        creative.m_8095_();
        food(creative, 8, 7.2F);
    }

    @Test
    void b3CelestialFruitBuildsDrunkennessUpToLevelFive() {
        ServerPlayer player = hungry();
        MobEffect drunk = EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT;
        eat(player, new ItemStack(ASTRAL_FRUIT_SLICE));
        eat(player, new ItemStack(ASTRAL_TEA));
        // A slice then tea, each giving 7200 ticks at amplifier 0 alone, leave 10800 ticks at
        // amplifier 1; 10800 is 7200 plus 3600.
        has(player, drunk, 10800, 1);
        player.m_7292_(new MobEffectInstance(drunk, 500, 3));
        eat(player, new ItemStack(STUFFED_ASTRAL_POTATO));
        // From amplifier 3, the potato raises drunkenness to 4, level five, with 3600 ticks.
        has(player, drunk, 3600, 4);

        ServerPlayer creative = hungry();
        creative.m_150110_().f_35937_ = true;
        eat(creative, new ItemStack(ASTRAL_POPSICLE));
        // A creative eater gets no drunkenness at all.
        assertFalse(creative.m_21023_(drunk));
    }

    @Test
    void nonPlayerConsumersEatButGetNoPlayerRules() {
        ServerLevel level = new ServerLevel();
        EnderMan mob = new EnderMan(EntityType.f_20566_, level);
        // The enderman eats the custard: the hand is emptied and the 600-tick effect applies.
        assertTrue(eat(mob, new ItemStack(BLOODY_CUSTARD)).m_41619_());
        has(mob, MobEffects.f_19605_, 600, 0);
        // No ConsumedBloodyCustard key is written, checked on the raw persistent data.
        assertFalse(mob.getPersistentData().m_128441_("ConsumedBloodyCustard"));
        assertTrue(eat(mob, new ItemStack(ABYSSAL_STEW)).m_150930_(Items.f_42399_));
        eat(mob, new ItemStack(ASTRAL_FRUIT_SLICE));
        // Non-players get no drunkenness and no ClearHealthCurse tag, though containers are still
        // left.
        assertFalse(mob.m_21023_(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT));
        assertTrue(eat(mob, new ItemStack(CURSE_POTION)).m_150930_(Items.f_42590_));
        assertFalse(mob.getPersistentData().m_128441_("ClearHealthCurse"));
    }

    @Test
    void b4EnchantedBerriesGiveExperienceAndShrinkTheStack() {
        ServerPlayer player = hungry();
        // A stack of 2 shows that eating takes one and leaves the rest in hand.
        ItemStack berries = new ItemStack(ENCHANTED_BERRIES, 2);
        start(player, berries);
        // Berries take 16 ticks, and food ends at 4 with saturation 1.6.
        assertEquals(16, player.m_21212_());
        player.m_8095_();
        assertEquals(1, berries.m_41613_());
        food(player, 4, 1.6F);
        // Experience is random, so only the range 1 to 3 inclusive is checked through f_36079_.
        assertTrue(player.f_36079_ >= 1 && player.f_36079_ <= 3, "xp " + player.f_36079_);
        assertEquals(keys("tooltip.enigmaticdelicacy.enchantedBerries"), tooltip(ENCHANTED_BERRIES, true));
    }
}
