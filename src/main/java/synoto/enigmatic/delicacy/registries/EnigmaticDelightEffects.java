/*
 * Registers seven mob effects through AbstractRegistry and gives them their behavior through Forge
 * event handlers in the nested subscriber class. The static INSTANCE field runs the constructor
 * when the class loads, which queues each effect by name. The @ObjectHolder fields start null and
 * are filled once the registry holds those names, so the handlers rely on registration having
 * finished. The handlers keep no state of their own: they react to effect removal and application,
 * potion color, attacks, hurt and damage, deaths and experience changes, reading which effects the
 * entities involved have and at what amplifier.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.addon.registries.AbstractRegistry;
import synoto.enigmatic.addon.registries.EnigmaticAddonDamageTypes;
import synoto.enigmatic.delicacy.EnigmaticDelicacy;
import synoto.enigmatic.delicacy.contents.effects.AbyssCorruptionEffect;
import synoto.enigmatic.delicacy.contents.effects.AstralDrunkennessEffect;
import synoto.enigmatic.delicacy.contents.effects.FadingEffect;
import synoto.enigmatic.delicacy.contents.effects.HealthCurseEffect;
import synoto.enigmatic.delicacy.contents.effects.PerseveranceEffect;
import synoto.enigmatic.delicacy.contents.effects.RedemptionEffect;
import synoto.enigmatic.delicacy.contents.effects.XPBoostEffect;
import synoto.enigmatic.delicacy.contents.items.AbyssalStew;
import synoto.enigmatic.delicacy.contents.items.FadingScroll;
import synoto.enigmatic.delicacy.packets.client.PacketAbyssCorruption;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.items.ForbiddenFruit;

import java.util.Collection;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.living.PotionColorCalculationEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

public class EnigmaticDelightEffects extends AbstractRegistry<MobEffect> {
    @ObjectHolder(value = "enigmaticdelicacy:astral_drunkenness", registryName = "mob_effect") public static final AstralDrunkennessEffect ASTRAL_DRUNKENNESS_EFFECT = null;
    @ObjectHolder(value = "enigmaticdelicacy:xp_boost", registryName = "mob_effect") public static final XPBoostEffect XP_BOOST_EFFECT = null;
    @ObjectHolder(value = "enigmaticdelicacy:fading", registryName = "mob_effect") public static final FadingEffect FADING_EFFECT = null;
    @ObjectHolder(value = "enigmaticdelicacy:perseverance", registryName = "mob_effect") public static final PerseveranceEffect PERSEVERANCE_EFFECT = null;
    @ObjectHolder(value = "enigmaticdelicacy:redemption", registryName = "mob_effect") public static final RedemptionEffect REDEMPTION_EFFECT = null;
    @ObjectHolder(value = "enigmaticdelicacy:health_curse", registryName = "mob_effect") public static final HealthCurseEffect HEALTH_CURSE_EFFECT = null;
    @ObjectHolder(value = "enigmaticdelicacy:abyss_corruption", registryName = "mob_effect") public static final AbyssCorruptionEffect ABYSS_CORRUPTION_EFFECT = null;

    private static final EnigmaticDelightEffects INSTANCE = new EnigmaticDelightEffects();

    protected EnigmaticDelightEffects() {
        super(ForgeRegistries.MOB_EFFECTS, "enigmaticdelicacy");
        this.register("astral_drunkenness", AstralDrunkennessEffect::new);
        this.register("xp_boost", XPBoostEffect::new);
        this.register("fading", FadingEffect::new);
        this.register("perseverance", PerseveranceEffect::new);
        this.register("redemption", RedemptionEffect::new);
        this.register("health_curse", HealthCurseEffect::new);
        this.register("abyss_corruption", AbyssCorruptionEffect::new);
    }

    @Mod.EventBusSubscriber(modid = "enigmaticdelicacy", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class DelightEffectEvents {
        /**
         * Ids of effects that removal events cannot strip and that are always allowed to apply;
         * each entry is looked up in the effect registry at the time of every check.
         */
        public static final List<String> NO_REMOVABLE_EFFECTS = List.of("enigmaticdelicacy:astral_drunkenness",
                "enigmaticdelicacy:abyss_corruption",
                "enigmaticdelicacy:health_curse",
                "enigmaticdelicacy:redemption");

        /**
         * Runs first among removal handlers and cancels removal of any listed effect. The single
         * exception is the health curse when the entity's persistent data carries a true
         * ClearHealthCurse flag.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onEffectRemove(MobEffectEvent.Remove event) {
            LivingEntity entity = event.getEntity();
            MobEffect effect = event.getEffect();
            if (effect.equals(HEALTH_CURSE_EFFECT) && entity.getPersistentData().m_128471_("ClearHealthCurse")) {
                return;
            }
            if (NO_REMOVABLE_EFFECTS.stream().anyMatch(location -> effect.equals(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(location))))) {
                event.setCanceled(true);
                event.setResult(Event.Result.DENY);
            }
        }

        /**
         * Repeats the same check last, with receiveCanceled, so that a handler running between the
         * two that un-cancels the event or changes its result is overridden and the listed effects
         * still stay.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
        public static void onEffectRemoveLow(MobEffectEvent.Remove event) {
            LivingEntity entity = event.getEntity();
            MobEffect effect = event.getEffect();
            if (effect.equals(HEALTH_CURSE_EFFECT) && entity.getPersistentData().m_128471_("ClearHealthCurse")) {
                return;
            }
            if (NO_REMOVABLE_EFFECTS.stream().anyMatch(location -> effect.equals(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(location))))) {
                event.setCanceled(true);
                event.setResult(Event.Result.DENY);
            }
        }

        /**
         * Forces ALLOW for the listed effects at the lowest priority, after other handlers have
         * acted, so these effects are applied even when an earlier handler denied them.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
        public static void onEffectApply(MobEffectEvent.Applicable event) {
            MobEffect effect = event.getEffectInstance().m_19544_();
            if (NO_REMOVABLE_EFFECTS.stream().anyMatch(location -> effect.equals(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(location))))) {
                event.setResult(Event.Result.ALLOW);
            }
        }

        /**
         * While astral drunkenness is present, the color is rebuilt from a fresh random float
         * every time it is recalculated, so it keeps changing instead of staying fixed.
         */
        @SubscribeEvent(receiveCanceled = true)
        public static void setEffectColor(PotionColorCalculationEvent event) {
            LivingEntity entity = event.getEntity();
            Collection<MobEffectInstance> effects = event.getEffects();
            if (effects.stream().anyMatch(effectInstance -> effectInstance.m_19544_().equals(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT))) {
                event.setColor(Mth.m_14169_(entity.m_217043_().m_188501_(), 1.0f, 1.0f));
                entity.m_147215_(entity.m_21124_(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT), null);
            }
        }

        /**
         * Fading works as a one-hit shield: any attack whose direct source is not the entity
         * itself is canceled and the effect is used up, so a second attack lands normally.
         * Self-caused hits pass through without spending it.
         */
        @SubscribeEvent
        public static void onAttacked(LivingAttackEvent event) {
            LivingEntity entity = event.getEntity();
            if (entity.m_21023_(EnigmaticDelightEffects.FADING_EFFECT) && event.getSource().m_7640_() != entity) {
                event.setCanceled(true);
                entity.m_21195_(EnigmaticDelightEffects.FADING_EFFECT);
                // A player who wears the Fading Scroll curio also has the scroll put on its
                // configured cooldown each time the shield is spent.
                if (entity instanceof Player player && SuperpositionHandler.hasCurio(entity, EnigmaticDelightItems.FADING_SCROLL)) {
                    player.m_36335_().m_41524_(EnigmaticDelightItems.FADING_SCROLL, FadingScroll.cooldown.getValue());
                }
                if (entity.m_9236_() instanceof ServerLevel world) {
                    world.m_8767_(ParticleTypes.f_123796_, entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), 5, 0.0D, 0.0D, 0.0D, 0.05D);
                }
            }
        }

        /**
         * Both modifiers check the direct source of the damage, not the victim. Fading on the
         * attacker is spent to double the hit, and astral drunkenness then cuts it: 10 damage
         * becomes 20, and with an amplifier value of 2 (a 0.1 cut) it ends at 18.
         */
        @SubscribeEvent
        public static void onHurt(LivingHurtEvent event) {
            Entity entity = event.getSource().m_7640_();
            if (entity instanceof LivingEntity living && living.m_21023_(FADING_EFFECT)) {
                living.m_21195_(FADING_EFFECT);
                event.setAmount(event.getAmount() * 2.0F);
                if (entity instanceof Player player && SuperpositionHandler.hasCurio(living, EnigmaticDelightItems.FADING_SCROLL)) {
                    player.m_36335_().m_41524_(EnigmaticDelightItems.FADING_SCROLL, FadingScroll.cooldown.getValue());
                }
                if (entity.m_9236_() instanceof ServerLevel world) {
                    world.m_8767_(ParticleTypes.f_123796_, entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), 5, 0.0D, 0.0D, 0.0D, 0.05D);
                }
            }
            if (entity instanceof LivingEntity living && living.m_21023_(ASTRAL_DRUNKENNESS_EFFECT)) {
                int amplifier = living.m_21124_(ASTRAL_DRUNKENNESS_EFFECT).m_19564_() + 1;
                // An effect amplifier of 0 gives a value of 1 and a 5% cut, rising 5% per step to
                // 20% at value 4; from value 5 on, the cut jumps to a flat 40%.
                float modifier = amplifier < 5 ? 0.05F * amplifier : 0.4F;
                event.setAmount(event.getAmount() * (1.0F - modifier));
            }
        }

        @SubscribeEvent
        public static void onDamaged(LivingDamageEvent event) {
            LivingEntity victim = event.getEntity();
            // Every hit taken while Perseverance is active applies MobEffects.f_19617_ for 400
            // ticks (20 seconds) at Perseverance's own amplifier.
            if (victim.m_21023_(PERSEVERANCE_EFFECT)) {
                MobEffectInstance effect = victim.m_21124_(PERSEVERANCE_EFFECT);
                victim.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 400, effect.m_19564_()));
            }
            // Uses the causing entity rather than the direct one, so a player with a positive
            // abyss tick from AbyssalStew gives whatever it damages 400 ticks of abyss corruption.
            if (event.getSource().m_7639_() instanceof Player player && AbyssalStew.getAbyssTick(player) > 0) {
                victim.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.ABYSS_CORRUPTION_EFFECT, 400));
            }
        }

        /**
         * A corrupted victim bursts on death: every other living entity in its bounding box grown
         * by 4.2 blocks receives a copy of the victim's corruption instance and damage of 80% of
         * victim.m_21233_(), so a value of 20 deals 16. Those entities now carry the effect, so
         * any of them that die from this damage run this handler again and spread the burst
         * further.
         */
        @SubscribeEvent
        public static void onDeath(LivingDeathEvent event) {
            LivingEntity victim = event.getEntity();
            if (victim.m_21023_(ABYSS_CORRUPTION_EFFECT)) {
                List<LivingEntity> entities = victim.m_9236_().m_45976_(LivingEntity.class, victim.m_20191_().m_82400_(4.2D));
                for (LivingEntity entity : entities) {
                    if (entity.m_6084_() && !entity.m_7306_(victim)) {
                        // Players with an active abyss tick are spared both the effect and the
                        // damage.
                        if (entity instanceof Player player && AbyssalStew.getAbyssTick(player) > 0) continue;
                        entity.m_147207_(new MobEffectInstance(victim.m_21124_(ABYSS_CORRUPTION_EFFECT)), victim);
                        entity.m_6469_(SuperAddonHandler.damageSource(entity, EnigmaticAddonDamageTypes.ABYSS, victim), victim.m_21233_() * 0.8F);
                    }
                }
                // Only the server side sends the packet, which carries the death position, to
                // clients within 64 blocks in the victim's dimension.
                if (!victim.m_9236_().f_46443_) {
                    EnigmaticDelicacy.packetInstance.send(PacketDistributor.NEAR.with(() ->
                                    new PacketDistributor.TargetPoint(victim.m_20185_(), victim.m_20186_(), victim.m_20189_(), 64.0, victim.m_9236_().m_46472_())),
                            new PacketAbyssCorruption(victim.m_20185_(), victim.m_20186_(), victim.m_20189_()));
                }
            }
        }

        /**
         * Experience gains are scaled by 1 plus 0.5 per amplifier value and then floored: at
         * effect amplifier 0 (value 1), 7 points become 10, and at value 2 they double. A roll
         * from 0 to 5 that is below the amplifier value then calls m_5634_(0.5F), which is a 1 in
         * 6 chance at value 1 and certain from value 6 on.
         */
        @SubscribeEvent
        public static void onEXPPick(PlayerXpEvent.XpChange event) {
            int amount = event.getAmount();
            Player player = event.getEntity();
            if (player.m_21023_(EnigmaticDelightEffects.XP_BOOST_EFFECT)) {
                int amplifier = player.m_21124_(EnigmaticDelightEffects.XP_BOOST_EFFECT).m_19564_() + 1;
                event.setAmount(Mth.m_14107_((amount * (1.0D + amplifier * 0.5D))));
                if (player.m_217043_().m_188503_(6) < amplifier) {
                    player.m_5634_(0.5F);
                }
            }
        }

        @SubscribeEvent
        public static void onLivingHeal(LivingHealEvent event) {
            if (event.getEntity() instanceof Player player && event.getAmount() <= 2.0F && RedemptionEffect.isActive(player)) {
                float modifier = ForbiddenFruit.regenerationSubtraction.getValue().asModifier() / 2.0F;
                event.setAmount(event.getAmount() * (1.0F - modifier));
            }
        }
    }
}
