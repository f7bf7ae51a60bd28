/*
 * Checks the mod's worn and held gear. Each test builds a fresh ServerLevel and players and equips
 * an item through CuriosApi or a hand. It then drives hits, kills, ticks or posted events and
 * asserts on health, attributes, effects, item damage, cooldowns and soul counts. strike is the
 * shared way to land a full-strength hit. tooltip turns an item's tooltip into translation keys
 * with their arguments, so the configured figures shown to players can be compared. Shared client
 * state is set back in finally blocks.
 */
package synoto.enigmatic.delicacy;

import static org.junit.jupiter.api.Assertions.*;

import synoto.enigmatic.delicacy.contents.entities.ThrownEtheriumMachete;
import synoto.enigmatic.delicacy.contents.entities.ThrownIchorEgg;
import synoto.enigmatic.delicacy.contents.items.CurseBlade;
import synoto.enigmatic.delicacy.contents.items.CurseBlade.SoulHelper;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEnchantments;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import synoto.enigmatic.addon.registries.EnigmaticAddonEffects;

import com.aizistral.enigmaticlegacy.entities.PermanentItemEntity;
import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.standin.StandInHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

import vectorwing.farmersdelight.common.block.entity.CuttingBoardBlockEntity;

/** Jobs C1-C3: curios worn in their slots, the curse blade and its souls, slicing, thrown machete and ichor egg. */
class EquipmentTest {
    @BeforeAll
    static void start() {
        // JUnit runs this once, before the first test of the class, so every test starts with the
        // host already running.
        StandInHost.start();
    }

    /**
     * No position is set here, so tests that need distance between two players move the target
     * themselves.
     */
    private static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        return player;
    }

    private static void tick(Entity entity, int times) {
        for (int i = 0; i < times; i++) entity.m_8119_();
    }

    /**
     * Reads m_22135_ on the player's instance of the attribute. Tests compare this value before
     * and after equipping, ticking or unequipping.
     */
    private static double attr(Player player, Attribute attribute) {
        return player.m_21051_(attribute).m_22135_();
    }

    /** A full-strength swing; a crit when falling (vanilla rule), else on the ground. */
    private static void strike(Player attacker, Entity target, boolean crit) {
        // The 25 ticks come first so the swing is at full strength. The fall state then decides
        // between a crit and a plain hit.
        tick(attacker, 25);
        attacker.f_19789_ = crit ? 1 : 0;
        attacker.m_6853_(!crit);
        attacker.m_5706_(target);
    }

    /** Tooltip lines as key[args], read with shift held. */
    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // shiftDown is a shared static. It is true only while the tooltip is built, and finally
        // resets it even if building throws.
        Screen.shiftDown = true;
        try {
            stack.m_41720_().m_7373_(stack, null, lines, () -> false);
        } finally {
            Screen.shiftDown = false;
        }
        // Each line is cast to MutableComponent, so a line of any other kind throws
        // ClassCastException. An example result is tooltip.enigmaticdelicacy.curseBlade2[25%].
        return lines.stream().map(line -> ((MutableComponent) line).getKey() + Arrays.toString(((MutableComponent) line).getArgs())).toList();
    }

    @Test
    void weaponCharmRaisesDamageCritsSlowWeaponsAndWeakensTargetsOfFastOnes() {
        ServerLevel level = new ServerLevel();
        ServerPlayer wearer = player(level), slowTarget = player(level), fastTarget = player(level), midTarget = player(level);
        ItemStack charm = new ItemStack(EnigmaticDelightItems.WEAPON_CHARM);
        // The curios slot tags the mod ships put a charm in the charm slot only.
        assertFalse(CuriosApi.equip(wearer, "ring", charm));
        assertTrue(CuriosApi.equip(wearer, "charm", charm));
        // 1.0 counts as slow, so the crit gets the charm's 0.5 on top of the vanilla 1.5.
        wearer.m_21051_(Attributes.f_22283_).m_22100_(1.0);
        strike(wearer, slowTarget, true);
        // Attack damage 1 * 1.08 (config 8%), crit modifier 1.5 + 0.5.
        assertEquals(20 - 1.08 * 2.0, slowTarget.m_21223_(), 1e-4);
        assertFalse(slowTarget.m_21023_(MobEffects.f_19613_));

        // 4.0 counts as fast. A plain hit deals 1.08 with no crit and gives weakness at amplifier
        // 1.
        wearer.m_21051_(Attributes.f_22283_).m_22100_(4.0);
        strike(wearer, fastTarget, false);
        assertEquals(20 - 1.08, fastTarget.m_21223_(), 1e-4);
        assertEquals(1, fastTarget.m_21124_(MobEffects.f_19613_).m_19564_());

        // Between the thresholds 1.5 and 1.75: plain crit, no weakness.
        wearer.m_21051_(Attributes.f_22283_).m_22100_(1.6);
        strike(wearer, midTarget, true);
        assertEquals(20 - 1.08 * 1.5, midTarget.m_21223_(), 1e-4);
        assertFalse(midTarget.m_21023_(MobEffects.f_19613_));

        // The charm leaves the slot and the attribute is back at 1.0, so its 8% modifier went with
        // it.
        assertTrue(CuriosApi.unequip(wearer, charm));
        assertEquals(1.0, attr(wearer, Attributes.f_22281_), 1e-9);
        assertTrue(tooltip(charm).contains("tooltip.enigmaticdelicacy.weaponCharm[]"));
    }

    @Test
    void hungryCharmFollowsFoodLevelAndShowsTheWornBonuses() {
        ServerLevel level = new ServerLevel();
        ServerPlayer wearer = player(level);
        assertTrue(CuriosApi.equip(wearer, "charm", new ItemStack(EnigmaticDelightItems.HUNGRY_CHARM)));
        // At food 12 of 20 the expected values are 1.1, 4.4 and 5.0: 10% added on 1.0, 10% on 4.0,
        // and 5.0 flat. At food 20 the 10% falls to 2% (1.02), and at food 2 nothing is left.
        wearer.m_36324_().m_38705_(12);
        tick(wearer, 1);
        assertEquals(1.1, attr(wearer, Attributes.f_22281_), 1e-9);
        assertEquals(4.4, attr(wearer, Attributes.f_22283_), 1e-9);
        assertEquals(5.0, attr(wearer, Attributes.f_22285_), 1e-9);
        // Full food (20) leaves 2 of 10; 2 or less food leaves nothing.
        wearer.m_36324_().m_38705_(20);
        tick(wearer, 1);
        assertEquals(1.02, attr(wearer, Attributes.f_22281_), 1e-9);
        wearer.m_36324_().m_38705_(2);
        tick(wearer, 1);
        assertEquals(0.0, attr(wearer, Attributes.f_22285_), 1e-9);

        // On the client, the charm is worn by a LocalPlayer with food 14 that is set as the client
        // player. Its tooltip shows an attribute line starting with a 4.0 bonus, while an unworn
        // charm shows no attribute lines.
        LocalPlayer local = new LocalPlayer(new ClientLevel());
        ItemStack worn = new ItemStack(EnigmaticDelightItems.HUNGRY_CHARM);
        CuriosApi.equip(local, "charm", worn);
        local.m_36324_().m_38705_(14);
        Minecraft.m_91087_().f_91074_ = local;
        try {
            List<String> lines = tooltip(worn);
            assertTrue(lines.contains("tooltip.enigmaticdelicacy.hungryCharm[]"));
            assertTrue(lines.stream().anyMatch(line -> line.startsWith("attribute.modifier.plus.0[4.0, ")), lines::toString);
            assertFalse(tooltip(new ItemStack(EnigmaticDelightItems.HUNGRY_CHARM)).stream().anyMatch(line -> line.startsWith("attribute")));
        } finally {
            Minecraft.m_91087_().f_91074_ = null;
        }
    }

    @Test
    void gluttonyCharmNeedsACursedWearerAndScalesWithMissingFood() {
        ServerLevel level = new ServerLevel();
        ServerPlayer plain = player(level), wearer = player(level), other = player(level);
        // A player without the cursed flag cannot equip the charm.
        assertFalse(CuriosApi.equip(plain, "charm", new ItemStack(EnigmaticDelightItems.GLUTTONY_CHARM)));
        SuperpositionHandler.setPersistentBoolean(wearer, SuperpositionHandler.CURSED_TAG, true);
        ItemStack charm = new ItemStack(EnigmaticDelightItems.GLUTTONY_CHARM);
        assertTrue(CuriosApi.equip(wearer, "charm", charm));
        // At food 0, the most food that can be missing, the attribute rises from 0.1 to 0.125,
        // which is 25% more.
        wearer.m_36324_().m_38705_(0);
        tick(wearer, 1);
        assertEquals(0.1 * 1.25, attr(wearer, Attributes.f_22279_), 1e-9);
        // Taken damage is halved, starvation is refused.
        wearer.m_6469_(wearer.m_269291_().m_269075_(other), 10);
        assertEquals(15, wearer.m_21223_(), 1e-4);
        assertFalse(wearer.m_6469_(wearer.m_269291_().m_269079_(DamageTypes.f_268441_), 1));
        // Dealt crit: modifier 1.5 + 1.25, then damage * 1.4.
        strike(wearer, other, true);
        // With a base damage of 1 the loss is 2.75 * 1.4 = 3.85.
        assertEquals(20 - 2.75 * 1.4, other.m_21223_(), 1e-4);
        List<String> lines = tooltip(charm);
        assertTrue(lines.contains("tooltip.enigmaticlegacy.berserk_charm1[0.4%]"), lines::toString);
        // Unequipping drops the attribute back to 0.1.
        CuriosApi.unequip(wearer, charm);
        assertEquals(0.1, attr(wearer, Attributes.f_22279_), 1e-9);
    }

    @Test
    void fadingScrollKeepsFadingOffCooldownAndTakesItOffWhenRemoved() {
        ServerLevel level = new ServerLevel();
        ServerPlayer wearer = player(level);
        ItemStack scroll = new ItemStack(EnigmaticDelightItems.FADING_SCROLL);
        assertTrue(CuriosApi.equip(wearer, "scroll", scroll));
        // After 5 ticks at least 809 ticks of fading remain, so it is kept topped up while worn.
        // With the scroll on a 100-tick cooldown, 5 more ticks do not bring fading back.
        tick(wearer, 5);
        assertTrue(wearer.m_21124_(EnigmaticDelightEffects.FADING_EFFECT).m_19557_() >= 809);
        wearer.m_21195_(EnigmaticDelightEffects.FADING_EFFECT);
        wearer.m_36335_().m_41524_(EnigmaticDelightItems.FADING_SCROLL, 100);
        tick(wearer, 5);
        assertFalse(wearer.m_21023_(EnigmaticDelightEffects.FADING_EFFECT));
        // With the cooldown cleared, one tick may reapply fading. Unequipping the scroll must then
        // remove it.
        wearer.m_36335_().m_41527_(EnigmaticDelightItems.FADING_SCROLL);
        tick(wearer, 1);
        CuriosApi.unequip(wearer, scroll);
        assertFalse(wearer.m_21023_(EnigmaticDelightEffects.FADING_EFFECT));
        assertTrue(tooltip(scroll).contains("tooltip.enigmaticdelicacy.fadingScroll2[60]"));
    }

    @Test
    void cursePendantRecoversFromInjuryAndSpendsSoulsToRevive() {
        ServerLevel level = new ServerLevel();
        ServerPlayer wearer = player(level), attacker = player(level), unworn = player(level);
        ItemStack pendant = new ItemStack(EnigmaticDelightItems.CURSE_CRYSTAL_PENDANT);
        assertTrue(CuriosApi.equip(wearer, "necklace", pendant));
        attacker.m_21153_(10);
        wearer.m_21153_(10);
        wearer.m_6469_(wearer.m_269291_().m_269075_(attacker), 10);
        // An attacker at half health deals 10 * 2^-0.5; 24% of that comes back, healed 25% more.
        double taken = 10 * Math.pow(2, -0.5);
        // taken is about 7.071, and 7.071 * 0.24 * 1.25 is about 2.121 regained, so health ends
        // near 10 - 7.071 + 2.121 = 5.05.
        assertEquals(10 - taken + taken * 0.24 * 1.25, wearer.m_21223_(), 1e-3);

        // With 40 souls a death revives the wearer. Health is set to 75% of max and that amount,
        // truncated to an int, is taken from the souls. With a max of 20 that is health 15, souls
        // 40 - 15 = 25, and a health curse at amplifier 3.
        SoulHelper.setSoulAmount(pendant, 40);
        wearer.m_6074_();
        assertTrue(wearer.m_6084_());
        float cost = wearer.m_21233_() * 0.75F;
        assertEquals(cost, wearer.m_21223_(), 1e-4);
        assertEquals((int) (40 - cost), SoulHelper.getSoulAmount(pendant));
        assertEquals(3, wearer.m_21124_(EnigmaticDelightEffects.HEALTH_CURSE_EFFECT).m_19564_());
        // With 0 souls the next death goes through. A player wearing no pendant dies as usual.
        SoulHelper.setSoulAmount(pendant, 0);
        wearer.m_21195_(EnigmaticDelightEffects.HEALTH_CURSE_EFFECT);
        wearer.f_19802_ = 0;
        wearer.m_6074_();
        assertFalse(wearer.m_6084_());
        unworn.m_6074_();
        assertFalse(unworn.m_6084_());
        assertTrue(tooltip(pendant).contains("tooltip.enigmaticdelicacy.curseCrystalPendant1[24%]"));
    }

    @Test
    void glisteningHeartBlocksBigHitsAndCutsSmallOnesWhileCarried() {
        ServerLevel level = new ServerLevel();
        ServerPlayer carrier = player(level), attacker = player(level);
        ItemStack heart = new ItemStack(EnigmaticDelightItems.GLISTENING_HEART);
        carrier.m_21008_(InteractionHand.MAIN_HAND, heart);
        carrier.m_6469_(carrier.m_269291_().m_269075_(attacker), 10);
        // 75% of 10 floored is resisted and charged to the heart.
        assertEquals(17, carrier.m_21223_(), 1e-4);
        assertEquals(7, heart.m_41773_());
        carrier.f_19802_ = 0;
        // Above 60% of current health (17): blocked, and the cooldown starts.
        assertFalse(carrier.m_6469_(carrier.m_269291_().m_269075_(attacker), 11));
        assertTrue(carrier.m_36335_().m_41519_(EnigmaticDelightItems.GLISTENING_HEART));
        tick(carrier, 1);
        assertEquals(0, heart.m_41773_());
        // While the heart is on cooldown it gives no protection, so the same 11 lands in full: 17
        // to 6.
        carrier.m_6469_(carrier.m_269291_().m_269075_(attacker), 11);
        assertEquals(6, carrier.m_21223_(), 1e-4);
        assertEquals(List.of("tooltip.enigmaticdelicacy.glisteningHeart1[75%]", "tooltip.enigmaticdelicacy.glisteningHeart2[60%]"), tooltip(heart).subList(0, 2));
    }

    @Test
    void curseBladeChargesOnSneakingUseAndCursesTheNextHit() {
        ServerLevel level = new ServerLevel();
        ServerPlayer user = player(level), target = player(level);
        ItemStack blade = new ItemStack(EnigmaticDelightItems.CURSE_BLADE);
        user.m_21008_(InteractionHand.MAIN_HAND, blade);
        // Use without sneaking starts nothing. With sneaking, 60 ticks of use arm the blade, add
        // 10 to its damage and cost the user some health.
        blade.m_41682_(level, user, InteractionHand.MAIN_HAND);
        assertFalse(user.m_6117_());
        user.m_20260_(true);
        blade.m_41682_(level, user, InteractionHand.MAIN_HAND);
        assertTrue(user.m_6117_());
        tick(user, 60);
        assertTrue(CurseBlade.getActive(blade));
        assertEquals(10, blade.m_41773_());
        assertTrue(user.m_21223_() < 20);
        // Armed: no new charge.
        blade.m_41682_(level, user, InteractionHand.MAIN_HAND);
        assertFalse(user.m_6117_());

        // The plain hit of 1 plus 25% of the target's 20 max (5) gives 20 - 1 - 5 = 14. The user
        // keeps 75% of its health, and the target gets a health curse at amplifier 4. The blade
        // disarms and goes on cooldown.
        tick(user, 20);
        float health = user.m_21223_();
        strike(user, target, false);
        // 25% of the user's health for 25% of the target's max health on top of the hit.
        assertEquals(health * 0.75F, user.m_21223_(), 1e-4);
        assertEquals(20 - 1 - 5, target.m_21223_(), 1e-4);
        assertEquals(4, target.m_21124_(EnigmaticDelightEffects.HEALTH_CURSE_EFFECT).m_19564_());
        assertFalse(CurseBlade.getActive(blade));
        assertTrue(user.m_36335_().m_41519_(EnigmaticDelightItems.CURSE_BLADE));
        assertTrue(tooltip(blade).contains("tooltip.enigmaticdelicacy.curseBlade2[25%]"));
    }

    @Test
    void armedBladeOnAnEmptyCuttingBoardCutsTheCursedRingOnce() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = player(level);
        BlockPos pos = new BlockPos(0, 0, 3);
        level.m_151523_(new CuttingBoardBlockEntity(pos, Blocks.f_50705_.m_49966_()));
        ItemStack blade = new ItemStack(EnigmaticDelightItems.CURSE_BLADE);
        player.m_21008_(InteractionHand.MAIN_HAND, blade);
        CuriosApi.equip(player, "ring", new ItemStack(EnigmaticItems.CURSED_RING));
        // post returns false while the blade is unarmed, so nothing happens. Once the blade is
        // armed the click is cancelled and the ring is cut.
        PlayerInteractEvent.RightClickBlock click = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, null);
        assertFalse(MinecraftForge.EVENT_BUS.post(click));
        CurseBlade.setActive(blade, true);
        assertTrue(MinecraftForge.EVENT_BUS.post(click));
        assertFalse(SuperpositionHandler.hasCurio(player, EnigmaticItems.CURSED_RING));
        assertFalse(CurseBlade.getActive(blade));
        // 60% of the remaining durability.
        assertEquals(1200, blade.m_41773_());
        // After the cut the player has health 10 and a health curse at amplifier 5. A crystal with
        // a soul threshold of 200 and the cursed ring are dropped into the level.
        assertEquals(10, player.m_21223_(), 1e-4);
        assertEquals(5, player.m_21124_(EnigmaticDelightEffects.HEALTH_CURSE_EFFECT).m_19564_());
        PermanentItemEntity crystal = (PermanentItemEntity) level.entities.stream().filter(PermanentItemEntity.class::isInstance).findFirst().orElseThrow();
        assertEquals(200, SoulHelper.getSoulThreshold(crystal.getItem()));
        assertTrue(level.entities.stream().anyMatch(e -> e instanceof ItemEntity item && item.m_32055_().m_150930_(EnigmaticItems.CURSED_RING)));
        // One cut per player.
        CuriosApi.equip(player, "ring", new ItemStack(EnigmaticItems.CURSED_RING));
        CurseBlade.setActive(blade, true);
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, null)));
    }

    @Test
    void killsFillTheKnifePendantAndBrokenCrystal() {
        ServerLevel level = new ServerLevel();
        ServerPlayer killer = player(level);
        ItemStack knife = new ItemStack(EnigmaticDelightItems.CURSE_CRYSTAL_KNIFE), pendant = new ItemStack(EnigmaticDelightItems.CURSE_CRYSTAL_PENDANT);
        killer.m_21008_(InteractionHand.MAIN_HAND, knife);
        CuriosApi.equip(killer, "necklace", pendant);
        // 160 is already eight times the max of 20, so the kill adds nothing to the pendant, while
        // the knife gets 1 soul and 1 kill.
        SoulHelper.setSoulAmount(pendant, 160);
        ServerPlayer victim = player(level);
        victim.m_21153_(1);
        strike(killer, victim, false);
        assertFalse(victim.m_6084_());
        assertEquals(1, SoulHelper.getKillCount(knife));
        assertEquals(1, SoulHelper.getSoulAmount(knife));
        // The pendant holds at most 8 times max health.
        assertEquals(160, SoulHelper.getSoulAmount(pendant));

        // A broken crystal fills only beside the blade, and at half the rate for a cursed killer.
        ItemStack crystal = new ItemStack(EnigmaticDelightItems.BROKEN_CURSED_SOUL_CRYSTAL);
        killer.m_21008_(InteractionHand.MAIN_HAND, crystal);
        killer.m_21008_(InteractionHand.OFF_HAND, new ItemStack(EnigmaticDelightItems.CURSE_BLADE));
        victim = player(level);
        // The victims have a max of 40. The first kill adds 2 to the crystal, and after the killer
        // is marked cursed the next kill adds 1.
        victim.m_21051_(Attributes.f_22276_).m_22100_(40);
        victim.m_6469_(victim.m_269291_().m_269075_(killer), 100);
        assertEquals(2, SoulHelper.getSoulAmount(crystal));
        SuperpositionHandler.setPersistentBoolean(killer, SuperpositionHandler.CURSED_TAG, true);
        victim = player(level);
        victim.m_21051_(Attributes.f_22276_).m_22100_(40);
        victim.m_6469_(victim.m_269291_().m_269075_(killer), 100);
        assertEquals(3, SoulHelper.getSoulAmount(crystal));

        // Filled to its threshold, the broken crystal becomes a whole one.
        SoulHelper.setSoulThreshold(crystal, killer);
        tick(killer, 1);
        assertEquals(1, crystal.m_41613_());
        SoulHelper.setSoulAmount(crystal, 200);
        tick(killer, 1);
        assertEquals(0, crystal.m_41613_());
        assertTrue(SuperpositionHandler.hasItem(killer, EnigmaticDelightItems.CURSED_SOUL_CRYSTAL));
    }

    @Test
    void anvilForgesTheKnifeFromBladeAndFragment() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = player(level);
        player.f_36078_ = 35;
        // Blade plus fragment at 35 levels gives the knife at a cost of 35, using one fragment.
        // Amulet plus fragment at 5 levels gives the pendant at a cost of 20.
        AnvilUpdateEvent event = new AnvilUpdateEvent(new ItemStack(EnigmaticDelightItems.CURSE_BLADE), new ItemStack(EnigmaticDelightItems.CURSED_SOUL_FRAGMENT), "", 0, player);
        MinecraftForge.EVENT_BUS.post(event);
        assertTrue(event.getOutput().m_150930_(EnigmaticDelightItems.CURSE_CRYSTAL_KNIFE));
        assertEquals(35, event.getCost());
        assertEquals(1, event.getMaterialCost());
        player.f_36078_ = 5;
        event = new AnvilUpdateEvent(new ItemStack(EnigmaticItems.ENIGMATIC_AMULET), new ItemStack(EnigmaticDelightItems.CURSED_SOUL_FRAGMENT), "", 0, player);
        MinecraftForge.EVENT_BUS.post(event);
        assertTrue(event.getOutput().m_150930_(EnigmaticDelightItems.CURSE_CRYSTAL_PENDANT));
        assertEquals(20, event.getCost());
        // An empty right slot and a null player must both leave the output null or empty.
        for (AnvilUpdateEvent none : List.of(
                new AnvilUpdateEvent(new ItemStack(EnigmaticDelightItems.CURSE_BLADE), ItemStack.f_41583_, "", 0, player),
                new AnvilUpdateEvent(new ItemStack(EnigmaticDelightItems.CURSE_BLADE), new ItemStack(EnigmaticDelightItems.CURSED_SOUL_FRAGMENT), "", 0, null))) {
            MinecraftForge.EVENT_BUS.post(none);
            assertTrue(none.getOutput() == null || none.getOutput().m_41619_());
        }
    }

    @Test
    void slicingChargesWhenTheHolderIsHurtAndIsSpentOnItsNextHit() {
        ServerLevel level = new ServerLevel();
        ServerPlayer holder = player(level), attacker = player(level);
        ItemStack weapon = new ItemStack(EnigmaticDelightItems.ETHERIUM_MACHETE);
        // Slicing at level 2. Being hit while holding the weapon stores 2 under Slicing, and the
        // next tick raises the attribute from 1.0 to 4.0.
        weapon.m_41663_(EnigmaticDelightEnchantments.SLICING, 2);
        holder.m_21008_(InteractionHand.MAIN_HAND, weapon);
        strike(attacker, holder, false);
        assertEquals(2, holder.getPersistentData().m_128451_("Slicing"));
        tick(holder, 1);
        assertEquals(1.0 + 3.0, attr(holder, Attributes.f_22281_), 1e-9);
        // A hit without the enchanted weapon keeps the charge.
        holder.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // The attacker loses 4 here, 20 to 16, and the charge stays at 2. With the weapon back in
        // hand the next hit also takes 4, 16 to 12, removes the Slicing key, and a tick later the
        // attribute is 1.0 again.
        strike(holder, attacker, false);
        assertEquals(16, attacker.m_21223_(), 1e-4);
        assertEquals(2, holder.getPersistentData().m_128451_("Slicing"));
        holder.m_21008_(InteractionHand.MAIN_HAND, weapon);
        attacker.f_19802_ = 0;
        strike(holder, attacker, false);
        assertEquals(12, attacker.m_21223_(), 1e-4);
        assertFalse(holder.getPersistentData().m_128441_("Slicing"));
        tick(holder, 1);
        assertEquals(1.0, attr(holder, Attributes.f_22281_), 1e-9);
    }

    @Test
    void macheteIsThrownOnReleaseHitsAndVanishesWithoutReturning() {
        ServerLevel level = new ServerLevel();
        // A floor at y -1 spans x -2 to 2 and z -2 to 12, so the thrown machete has ground under
        // its path toward the target at z 4.
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 12; z++) level.m_46597_(new BlockPos(x, -1, z), Blocks.f_50493_.m_49966_());
        ServerPlayer thrower = player(level), target = player(level);
        target.m_6034_(0, 0, 4);
        ItemStack machete = new ItemStack(EnigmaticDelightItems.ETHERIUM_MACHETE);
        thrower.m_21008_(InteractionHand.MAIN_HAND, machete);
        // Released too early: nothing is thrown.
        machete.m_41682_(level, thrower, InteractionHand.MAIN_HAND);
        tick(thrower, 5);
        thrower.m_21253_();
        assertTrue(level.entities.stream().noneMatch(ThrownEtheriumMachete.class::isInstance));

        // 12 ticks of use are enough. On release the machete is thrown with the thrower as owner,
        // the item goes on cooldown and takes 1 damage.
        machete.m_41682_(level, thrower, InteractionHand.MAIN_HAND);
        tick(thrower, 12);
        thrower.m_21253_();
        ThrownEtheriumMachete thrown = (ThrownEtheriumMachete) level.entities.stream().filter(ThrownEtheriumMachete.class::isInstance).findFirst().orElseThrow();
        assertSame(thrower, thrown.m_19749_());
        assertTrue(thrower.m_36335_().m_41519_(EnigmaticDelightItems.ETHERIUM_MACHETE));
        assertEquals(1, machete.m_41773_());
        // The level is ticked until the target is hit, for at most 40 ticks. The single hit takes
        // it from 20 to 13.
        for (int i = 0; i < 40 && target.m_21223_() == 20; i++) level.tick();
        assertEquals(13, target.m_21223_(), 1e-4);
        // It lands, cannot be picked up, and is gone without an item.
        for (int i = 0; i < 60 && !thrown.m_213877_(); i++) {
            thrower.m_6034_(thrown.m_20185_(), thrown.m_20186_(), thrown.m_20189_());
            level.tick();
        }
        assertTrue(thrown.m_213877_());
        assertEquals(13, target.m_21223_(), 1e-4);
        assertTrue(level.entities.stream().noneMatch(e -> !(e instanceof Player)));
        assertEquals(1, thrower.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(EnigmaticDelightItems.ETHERIUM_MACHETE)).count());
    }

    @Test
    void ichorEggIsThrownOnUseAndCorrodesWhatItHits() {
        ServerLevel level = new ServerLevel();
        ServerPlayer thrower = player(level), target = player(level);
        target.m_6034_(0, 0, 4);
        ItemStack eggs = new ItemStack(EnigmaticDelightItems.ICHOR_EGG, 16);
        thrower.m_21008_(InteractionHand.MAIN_HAND, eggs);
        // Use throws one egg at once, 16 to 15. Within 20 ticks the egg is gone after hitting the
        // target for 3 and giving it ichor corrosion of about 500 ticks, give or take 2.
        eggs.m_41682_(level, thrower, InteractionHand.MAIN_HAND);
        assertEquals(15, eggs.m_41613_());
        ThrownIchorEgg egg = (ThrownIchorEgg) level.entities.stream().filter(ThrownIchorEgg.class::isInstance).findFirst().orElseThrow();
        for (int i = 0; i < 20 && !egg.m_213877_(); i++) level.tick();
        assertTrue(egg.m_213877_());
        assertEquals(17, target.m_21223_(), 1e-4);
        assertEquals(500, target.m_21124_(EnigmaticAddonEffects.ICHOR_CORROSION_EFFECT).m_19557_(), 2);
        // A creative thrower keeps the egg.
        thrower.m_150110_().f_35937_ = true;
        eggs.m_41682_(level, thrower, InteractionHand.MAIN_HAND);
        assertEquals(15, eggs.m_41613_());
    }
}
