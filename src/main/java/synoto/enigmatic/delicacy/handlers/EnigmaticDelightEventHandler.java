/*
 * Forge event handlers that tie this mod's items, effects, enchantments and abyss data into
 * gameplay: combat, eating, targeting, crop harvesting, loot, trades, crafting and the anvil. The
 * abyss capability goes through four steps here: it is registered, attached to every Player,
 * ticked each server player tick, and copied onto the new Player when one is cloned.
 * DESOLATION_BOOST_BOXES is filled and emptied by the player tick handler, and this file only
 * writes to it. The "Slicing" integer in an entity's persistent data is read on every living tick
 * and removed from an attacking player whose held gear carries SLICING.
 */
package synoto.enigmatic.delicacy.handlers;

import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.addon.registries.EnigmaticAddonItems;
import synoto.enigmatic.delicacy.contents.enchantments.SlicingEnchantment;
import synoto.enigmatic.delicacy.contents.items.AbyssalStew;
import synoto.enigmatic.delicacy.contents.items.AstralCruet;
import synoto.enigmatic.delicacy.contents.items.GluttonyCharm;
import synoto.enigmatic.delicacy.contents.objects.FoodEffectRefreshCommand;
import synoto.enigmatic.delicacy.contents.objects.abyss.AbyssDataCapability;
import synoto.enigmatic.delicacy.contents.objects.abyss.IAbyssData;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEnchantments;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightTags;

import com.aizistral.enigmaticlegacy.config.OmniconfigHandler;
import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.helpers.ExperienceHelper;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Targeting;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

import vectorwing.farmersdelight.common.tag.ModTags;

@Mod.EventBusSubscriber(modid = "enigmaticdelicacy")
public class EnigmaticDelightEventHandler {
    /**
     * The three damage types onHitEntity accepts; a hurt event passes only if its source matches
     * at least one of them through m_276093_.
     */
    public static final List<ResourceKey<DamageType>> ATTACK_LIST = List.of(DamageTypes.f_268566_, DamageTypes.f_268464_, DamageTypes.f_268433_);
    /**
     * Holds a 12-block box around each player whose ring and abyss boost are both active, rebuilt
     * every server tick so it moves with the player. Weak keys mean a player object that is gone
     * elsewhere does not stay reachable through this map.
     */
    public static final Map<Player, AABB> DESOLATION_BOOST_BOXES = new WeakHashMap<>();

    public EnigmaticDelightEventHandler() {
    }

    /**
     * Adds a rare wandering-trader offer: nine Items.f_42616_ for one ENIGMATIC_SEED, with at most
     * 2 uses, 5 experience and a 0.25 price multiplier.
     */
    @SubscribeEvent
    public void onWandererTradesEvent(@NotNull WandererTradesEvent event) {
        List<VillagerTrades.ItemListing> rareTrades = event.getRareTrades();
        rareTrades.add((trader, rand) -> new MerchantOffer(new ItemStack(Items.f_42616_, 9), new ItemStack(EnigmaticDelightItems.ENIGMATIC_SEED), 2, 5, 0.25F));
    }

    /**
     * Can veto a mob picking a player as its new target. It needs a Targeting attacker whose
     * m_21188_() is not that player, and whose current m_5448_() target is null or fails
     * m_6084_().
     */
    @SubscribeEvent
    public void onLivingChangeTarget(LivingChangeTargetEvent event) {
        LivingEntity entity = event.getEntity();
        LivingEntity target = event.getNewTarget();
        if (entity instanceof Targeting targeting && target instanceof Player player) {
            // The fading check applies only to MOB_TARGET changes, while the desolation check
            // below applies to every target type. Either check alone is enough to cancel.
            if (event.getTargetType() == LivingChangeTargetEvent.LivingTargetType.MOB_TARGET && entity.m_21188_() != player &&
                    (targeting.m_5448_() == null || !targeting.m_5448_().m_6084_()) &&
                    player.m_21023_(EnigmaticDelightEffects.FADING_EFFECT)) {
                event.setCanceled(true);
            }
            if (entity.m_21188_() != player &&
                    (targeting.m_5448_() == null || !targeting.m_5448_().m_6084_()) &&
                    SuperAddonHandler.isAbyssBoost(player) && SuperpositionHandler.hasCurio(player, EnigmaticItems.DESOLATION_RING)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Every bonus here adds to the event's existing damage modifier, so they stack with each other
     * and with other handlers.
     */
    @SubscribeEvent
    public void onCriticalHit(@NotNull CriticalHitEvent event) {
        Player player = event.getEntity();
        // Weapon charm rewards weapons whose f_22283_ attribute value is below 1.5. onHitEntity
        // rewards values above 1.75, so values from 1.5 to 1.75 get neither bonus.
        if (SuperpositionHandler.hasCurio(player, EnigmaticDelightItems.WEAPON_CHARM) && player.m_21051_(Attributes.f_22283_).m_22135_() < 1.5D) {
            event.setDamageModifier(event.getDamageModifier() + 0.5F);
        }
        if (SuperpositionHandler.hasCurio(player, EnigmaticDelightItems.GLUTTONY_CHARM)) {
            // Example: 10 of 20 food gives 0.5 missing; with a critModifier of 2 that is crit 1.0.
            // It is over 0.75, so a hell blade charm raises it to 1.35.
            float crit = (float) (SuperDelightHandler.getMissingFoodProperty(event.getEntity()) * GluttonyCharm.critModifier.getValue());
            if (SuperpositionHandler.hasCurio(player, EnigmaticAddonItems.HELL_BLADE_CHARM) && crit > 0.75F) {
                crit += 0.35F;
            }
            event.setDamageModifier(event.getDamageModifier() + crit);
        }
        // Amplifier 0 adds 0.1 and amplifier 4 adds 0.5.
        if (player.m_21023_(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT)) {
            int amplifier = player.m_21124_(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT).m_19564_();
            event.setDamageModifier(event.getDamageModifier() + (amplifier + 1) * 0.1F);
        }
    }

    /**
     * Only for stacks passing m_41614_, and only for players whose m_150110_().f_35937_ flag is
     * false.
     */
    @SubscribeEvent
    public void onFoodStart(@NotNull LivingEntityUseItemEvent.Start event) {
        LivingEntity entity = event.getEntity();
        if (event.getItem().m_41614_() && entity instanceof Player player && !player.m_150110_().f_35937_) {
            if (entity.m_21023_(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT)) {
                int amplifier = entity.m_21124_(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT).m_19564_();
                // Each drunkenness level stretches use time by 15%: amplifier 2 makes it about 1.3
                // times as long. The cruet's flat 5 ticks is added after this scaling.
                event.setDuration(Mth.m_14107_(event.getDuration() * (1 + amplifier * 0.15D)));
            }
            if (SuperpositionHandler.hasItem(player, EnigmaticDelightBlocks.ASTRAL_CRUET.m_5456_())) {
                event.setDuration(event.getDuration() + 5);
            }
        }
    }

    /**
     * Eating celestial fruit builds drunkenness, and the astral cruet scales nutrition for other
     * food; the two parts are checked separately.
     */
    @SubscribeEvent
    public void onFoodFinish(@NotNull LivingEntityUseItemEvent.Finish event) {
        LivingEntity entity = event.getEntity();
        if (event.getItem().m_204117_(EnigmaticDelightTags.CELESTIAL_FRUIT_FOOD) && entity instanceof Player player && !player.m_150110_().f_35937_) {
            if (entity.m_21023_(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT)) {
                MobEffectInstance effect = entity.m_21124_(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT);
                int amplifier = effect.m_19564_();
                int duration = effect.m_19557_();
                // Amplifier climbs by one per fruit, up to 4. Example: amplifier 1 with 1000 ticks
                // left becomes amplifier 2 for 4600 ticks. From 3 or above it becomes amplifier 4
                // with a flat 3600 ticks, and the time left is dropped.
                if (amplifier >= 3) {
                    entity.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT, 3600, 4));
                } else {
                    entity.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT, 3600 + duration, amplifier + 1));
                }
            } else {
                // First fruit: 7200 ticks at the default amplifier 0.
                entity.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.ASTRAL_DRUNKENNESS_EFFECT, 7200));
            }
        }
        if (event.getItem().m_41614_() && entity instanceof Player player && SuperpositionHandler.hasItem(player, EnigmaticDelightBlocks.ASTRAL_CRUET.m_5456_()) && !player.m_150110_().f_35937_) {
            FoodProperties foodProperties = event.getItem().getFoodProperties(player);
            // The food's m_38744_ value is scaled by the cruet modifier and converted to an int.
            // When the result is 0, the m_38707_ call is skipped, so small foods with a small
            // modifier gain nothing.
            int extraNutrition = Mth.m_14143_(foodProperties.m_38744_() * AstralCruet.extraNutritionModifier.getValue().asModifier());
            if (extraNutrition != 0) player.m_36324_().m_38707_(extraNutrition, foodProperties.m_38745_());
        }
    }

    /**
     * Reapplies the slicing modifier on every tick for as long as the "Slicing" value stays
     * positive, and takes it off once the value is gone (a missing key reads as 0).
     */
    @SubscribeEvent
    public void onTick(@NotNull LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        int slicing = entity.getPersistentData().m_128451_("Slicing");
        if (slicing > 0) {
            entity.m_21204_().m_22178_(SlicingEnchantment.getModifier(slicing));
        } else {
            entity.m_21204_().m_22161_(SlicingEnchantment.getModifier(slicing));
        }
    }

    @SubscribeEvent
    public void onPlayerTick(@NotNull TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        player.m_9236_();
        // Runs only at the START phase and only on the server side.
        if (event.phase == TickEvent.Phase.START && player instanceof ServerPlayer serverPlayer) {
            SuperAddonHandler.getCapability(serverPlayer, AbyssDataCapability.ABYSS_DATA).ifPresent(capability -> {
                capability.tick(serverPlayer);
                // Gives the heart when the capability's tick counter reads 1 right after this tick
                // has advanced it.
                if (capability.getTick() == 1) AbyssalStew.giveHeart(player);
            });
            if (SuperpositionHandler.hasCurio(player, EnigmaticItems.DESOLATION_RING) && SuperAddonHandler.isAbyssBoost(player))
                DESOLATION_BOOST_BOXES.put(player, SuperpositionHandler.getBoundingBoxAroundEntity(player, 12.0D));
            else DESOLATION_BOOST_BOXES.remove(player);
        }
    }

    /**
     * A worthy player in abyss boost who holds THE_INFINITUM in the m_21205_ or m_21206_ stack may
     * have the incoming attack cancelled outright.
     */
    @SubscribeEvent
    public void onEntityAttack(LivingAttackEvent event) {
        if (event.getEntity() instanceof Player player && (SuperpositionHandler.isTheWorthyOne(player)) && SuperAddonHandler.isAbyssBoost(player)) {
            boolean infinitum = false;
            if (player.m_21205_() != null && player.m_21205_().m_41720_() == EnigmaticItems.THE_INFINITUM) {
                infinitum = true;
            } else if (player.m_21206_() != null && player.m_21206_().m_41720_() == EnigmaticItems.THE_INFINITUM) {
                infinitum = true;
            }

            // The config probability is turned into a multiplier and compared with a uniform roll
            // in [0,1), so 0 cancels nothing and 1 cancels every attack.
            if (infinitum && Math.random() <= AbyssalStew.theInfinitumDisAttackProbability.getValue().asMultiplier(false)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Both checks look at the player behind the damage, which is the source's m_7639_ entity, not
     * the entity being hurt.
     */
    @SubscribeEvent
    public void onHitEntity(@NotNull LivingHurtEvent event) {
        DamageSource source = event.getSource();
        Entity entity = source.m_7639_();
        if (entity instanceof Player player && player.m_21051_(Attributes.f_22283_).m_22135_() > 1.75D && ATTACK_LIST.stream().anyMatch(source::m_276093_) && SuperpositionHandler.hasCurio(player, EnigmaticDelightItems.WEAPON_CHARM)) {
            // Gives the hurt entity MobEffects.f_19613_ for 50 ticks at amplifier 1.
            event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19613_, 50, 1));
        }
        if (entity instanceof Player player && EnchantmentHelper.m_44836_(EnigmaticDelightEnchantments.SLICING, player) > 0) {
            // Clears the attacking player's own "Slicing" key, which ends the modifier that onTick
            // reapplies to that player.
            if (entity.getPersistentData().m_128451_("Slicing") > 0)
                entity.getPersistentData().m_128473_("Slicing");
        }
    }

    @SubscribeEvent
    public void onCropBreak(@NotNull BlockEvent.BreakEvent event) {
        LevelAccessor level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        Player player = event.getPlayer();
        // Players passing m_7500_ are skipped. For everyone else a 1-in-4 roll comes first, before
        // any block checks.
        if (!player.m_7500_()) {
            if (player.m_217043_().m_188503_(4) == 0 && state.m_60734_() instanceof IPlantable plant && plant.getPlantType(level, pos) == PlantType.CROP) {
                // Crops tagged as unaffected, and CropBlocks whose m_52305_ value differs from
                // m_7419_, are left alone.
                if (state.m_204336_(ModTags.UNAFFECTED_BY_RICH_SOIL) || plant instanceof CropBlock crop && crop.m_52305_(state) != crop.m_7419_()) return;

                BlockState belowState = level.m_8055_(pos.m_7495_());
                // The extra m_49881_ call happens only when the block underneath is infinisoil or
                // infinisoil farmland. It runs in addition to the normal break, so on a successful
                // roll the drops come twice.
                if (belowState.m_60713_(EnigmaticDelightBlocks.INFINISOIL) || belowState.m_60713_(EnigmaticDelightBlocks.INFINISOIL_FARMLAND))
                    Block.m_49881_(state, (Level) level, pos, level.m_7702_(pos), player, player.m_21205_().m_41777_());
            }
        }
    }

    /**
     * Lowest priority makes this run after other listeners have changed the table, so it adds its
     * pool to their result.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLootTablesLoaded(LootTableLoadEvent event) {
        if (!OmniconfigHandler.customDungeonLootEnabled.getValue())
            return;

        // Only tables listed as overworld dungeons get the extra seed pool, weighted 100, and only
        // when the custom dungeon loot config is on.
        if (SuperpositionHandler.getOverworldDungeons().contains(event.getName())) {
            LootPool enigmatic_seed = SuperpositionHandler.constructLootPool("enigmatic_seed", -6.0F, 1.0F,
                    SuperAddonHandler.createOptionalLootEntry(EnigmaticDelightItems.ENIGMATIC_SEED, 100));
            LootTable modified = event.getTable();
            modified.addPool(enigmatic_seed);
            event.setTable(modified);
        }
    }

    /**
     * IAbyssData must be registered here before the provider attached below can expose it.
     */
    @SubscribeEvent
    public void registryCapabilities(RegisterCapabilitiesEvent event) {
        event.register(IAbyssData.class);
    }

    @SubscribeEvent
    public void registryCommands(RegisterCommandsEvent event) {
        FoodEffectRefreshCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void attachEntitiesCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only Player entities get abyss data; every other entity has no capability, so lookups on
        // them come back empty.
        if (event.getObject() instanceof Player)
            event.addCapability(AbyssDataCapability.ID_ABYSS_DATA, AbyssDataCapability.createProvider());
    }

    /**
     * Carries abyss data and the health curse from the old Player object over to the new one.
     */
    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        Player player = event.getEntity();
        Player original = event.getOriginal();
        // The old player's capabilities must be revived before they can be read. They are
        // invalidated again once the copy is done, so no stale handle stays live.
        original.reviveCaps();
        LazyOptional<IAbyssData> oldHandler = SuperAddonHandler.getCapability(original, AbyssDataCapability.ABYSS_DATA);
        LazyOptional<IAbyssData> newHandler = SuperAddonHandler.getCapability(player, AbyssDataCapability.ABYSS_DATA);
        // The copy goes through a serialized tag, and it happens only when both the old and the
        // new player expose the capability.
        oldHandler.ifPresent(capability -> newHandler.ifPresent(newCapability -> newCapability.readTag(capability.writeTag())));

        if (original.m_21023_(EnigmaticDelightEffects.HEALTH_CURSE_EFFECT))
            player.m_7292_(original.m_21124_(EnigmaticDelightEffects.HEALTH_CURSE_EFFECT));

        original.invalidateCaps();
    }

    @SubscribeEvent
    public void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        ItemStack result = event.getCrafting();
        if (result.m_41720_() == EnigmaticDelightItems.ASTRAL_LEAF && !event.getEntity().m_9236_().f_46443_) {
            Level level = event.getEntity().m_9236_();
            // Two independent 25% rolls give 0, 1 or 2 bonus leaves per craft, on average half a
            // leaf.
            if (level.f_46441_.m_188501_() < 0.25F)
                event.getEntity().m_36356_(new ItemStack(EnigmaticDelightItems.ASTRAL_LEAF));
            if (level.f_46441_.m_188501_() < 0.25F)
                event.getEntity().m_36356_(new ItemStack(EnigmaticDelightItems.ASTRAL_LEAF));
        }
    }

    @SubscribeEvent
    public void onAnvilChange(AnvilUpdateEvent event) {
        Player player = event.getPlayer();
        ItemStack left = event.getLeft(), right = event.getRight();

        // Both anvil slots must be non-empty and a player must be present. The two recipes below
        // are checked one after the other.
        if (!left.m_41619_() && !right.m_41619_() && player != null) {
            if (left.m_150930_(EnigmaticDelightItems.CURSE_BLADE) && right.m_150930_(EnigmaticDelightItems.CURSED_SOUL_FRAGMENT)) {
                ItemStack output = EnigmaticDelightItems.CURSE_CRYSTAL_KNIFE.m_7968_();
                event.setOutput(output);
                // The cost is the player's XP level with a floor of 20: level 35 costs 35 and
                // level 5 costs 20. A material cost of 1 takes a single fragment.
                event.setCost(Math.max(20, ExperienceHelper.getPlayerXPLevel(player)));
                event.setMaterialCost(1);
            }
            if (left.m_150930_(EnigmaticItems.ENIGMATIC_AMULET) && right.m_150930_(EnigmaticDelightItems.CURSED_SOUL_FRAGMENT)) {
                ItemStack output = EnigmaticDelightItems.CURSE_CRYSTAL_PENDANT.m_7968_();
                event.setOutput(output);
                event.setCost(Math.max(20, ExperienceHelper.getPlayerXPLevel(player)));
                event.setMaterialCost(1);
            }
        }
    }
}
