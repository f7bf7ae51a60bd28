/*
 * A cursed knife item: sneaking with it in hand starts a 60-tick charge that hurts the user, and
 * finishing the charge sets an "Active" flag stored on the stack. That flag is used up by one of
 * two event handlers. The first is the next hit on another entity with the blade in the main hand,
 * which trades a share of the user's health for bonus damage and a health curse on the target. The
 * second is a right-click on an empty cutting board while wearing the cursed ring, which destroys
 * the ring and drops a broken soul crystal. A death handler adds soul points to crystal items held
 * or worn by the killer, stored through SoulHelper.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.addon.registries.EnigmaticAddonDamageTypes;
import synoto.enigmatic.addon.registries.EnigmaticAddonParticles;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import com.aizistral.enigmaticlegacy.api.generic.SubscribeConfig;
import com.aizistral.enigmaticlegacy.api.materials.EnigmaticMaterials;
import com.aizistral.enigmaticlegacy.entities.PermanentItemEntity;
import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.helpers.ItemNBTHelper;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;
import com.aizistral.enigmaticlegacy.registries.EnigmaticSounds;
import com.aizistral.omniconfig.wrappers.Omniconfig;
import com.aizistral.omniconfig.wrappers.OmniconfigWrapper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.NotNull;

import vectorwing.farmersdelight.common.block.entity.CuttingBoardBlockEntity;
import vectorwing.farmersdelight.common.item.KnifeItem;
import vectorwing.farmersdelight.common.utility.ItemUtils;

/**
 * The constructor registers the item instance on the Forge event bus, so the instance methods
 * marked with SubscribeEvent receive events for every player and not only the holder.
 */
public class CurseBlade extends KnifeItem {
    /**
     * Static config values are filled in by onConfig and read on every tooltip, hit and board cut,
     * so they must be loaded before those paths run.
     */
    public static Omniconfig.IntParameter additionalHealthCurseAmplifier;
    public static Omniconfig.IntParameter additionalHealthCurseDuration;
    public static Omniconfig.IntParameter healthCurseAmplifier;
    public static Omniconfig.PerhapsParameter attackSpeedCurseMultiplier;

    public CurseBlade() {
        super(EnigmaticMaterials.FORBIDDEN_AXE, 2, -2.4f, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeConfig
    public static void onConfig(OmniconfigWrapper builder) {
        builder.pushPrefix("CurseBlade");
        // The amplifier is clamped to 0..9, so the health share used by the tooltip and onDamage
        // runs from 5% to 50%.
        additionalHealthCurseAmplifier = builder.comment("The amplifier of additional health curse effect while charging attack.")
                .min(0).max(9).getInt("AdditionalHealthCurseAmplifier", 4);
        // The minimum of 20 * 30 is 600 ticks; the default is 2400.
        additionalHealthCurseDuration = builder.comment("The duration of additional health curse effect while charging attack.")
                .min(20 * 30).getInt("AdditionalHealthCurseDuration", 2400);
        healthCurseAmplifier = builder.comment("The Amplifier of Health Curse when you get the curse after gaining Broken Cursed Soul Crystal.")
                .getInt("HealthCurseAmplifier", 5);
        attackSpeedCurseMultiplier = builder.comment("The Attack Speed Multiplier when you get the curse after gaining Blooded Ring of the Seven Curses.")
                .getPerhaps("AttackSpeedCurseMultiplier", 10);
        builder.popPrefix();
    }

    /**
     * Reads default to false when the flag has never been written, so a fresh stack is inactive.
     */
    public static boolean getActive(ItemStack stack) {
        return ItemNBTHelper.getBoolean(stack, "Active", false);
    }

    public static void setActive(ItemStack stack, boolean active) {
        ItemNBTHelper.setBoolean(stack, "Active", active);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> list, TooltipFlag flagIn) {
        if (Screen.m_96638_()) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.curseBlade1");
            // Uses the same formula as onDamage: the default amplifier of 4 gives (4 + 1) * 5 =
            // 25%.
            int percentage = (additionalHealthCurseAmplifier.getValue() + 1) * 5;
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.curseBlade2", ChatFormatting.GOLD, percentage + "%");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.curseBlade3", ChatFormatting.GOLD, percentage + "%");
            // The local player can be null, for example before a world is loaded, so it is checked
            // before the curio lookup.
            if (Minecraft.m_91087_().f_91074_ != null && SuperpositionHandler.hasCurio(Minecraft.m_91087_().f_91074_, EnigmaticItems.CURSED_RING)) {
                ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
                ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.curseBlade4");
            }
        } else {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
        if (entity instanceof Player player) {
            // The callback gets the player and is passed the hand from m_7655_, which is used when
            // the durability loss breaks the stack.
            stack.m_41622_(10, player, consumer -> consumer.m_21190_(player.m_7655_()));
            player.m_6469_(SuperAddonHandler.simpleSource(player, EnigmaticAddonDamageTypes.EVIL_CURSE), 1);
            // Clears the shared sound flag on the server so the charge sound can play on the next
            // charge.
            if (!world.f_46443_) this.soundPlayed = false;
            setActive(stack, true);
        }
        return stack;
    }

    @Override
    public void m_5929_(Level worldIn, LivingEntity living, ItemStack stack, int countLeft) {
        // m_8105_ is always 60, so chargeTicks is the number of ticks spent charging so far.
        int chargeTicks = this.m_8105_(stack) - countLeft;
        // With chargeTicks above 10 and a multiple of 19, the user takes 0.25 curse damage at ticks
        // 19, 38 and 57, three times per full charge.
        if (chargeTicks > 10 && chargeTicks % 19 == 0)
            living.m_6469_(SuperAddonHandler.simpleSource(living, EnigmaticAddonDamageTypes.EVIL_CURSE), 0.25F);
        // The charge sound plays once, at tick 59 or later, and only on the server; the
        // soundPlayed field stops it from repeating on later ticks.
        if (!worldIn.f_46443_ && chargeTicks >= 59 && !this.soundPlayed) {
            this.soundPlayed = true;
            worldIn.m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(), EnigmaticSounds.CHARGED_ON, SoundSource.PLAYERS, 2.5F, 0.5F);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // A charge only starts while sneaking and while the blade is not already armed, so an
        // armed blade cannot be charged again. Starting costs 0.5 curse damage.
        if (player.m_6047_() && !getActive(itemstack)) {
            player.m_6672_(hand);
            player.m_6469_(SuperAddonHandler.simpleSource(player, EnigmaticAddonDamageTypes.EVIL_CURSE), 0.5F);
            return InteractionResultHolder.m_19096_(itemstack);
        }
        return InteractionResultHolder.m_19100_(itemstack);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 60;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.CROSSBOW;
    }

    /**
     * Lowest priority lets this handler add its bonus after handlers with higher priority have
     * run.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onDamage(LivingDamageEvent event) {
        Entity entity = event.getSource().m_7639_();
        LivingEntity living = event.getEntity();
        if (entity instanceof Player player) {
            // The attacker must hold this blade in the main hand, must not be hitting themselves,
            // and the blade must be armed. One hit uses up the charge.
            if (player.m_21205_().m_150930_(this) && player != living && getActive(player.m_21205_())) {
                // Puts the item on a 100-tick cooldown for the attacker.
                player.m_36335_().m_41524_(this, 100);
                // Amplifier 4 gives 4 * 0.05 + 0.05 = 0.25. The attacker loses 25% of current
                // health, and the target takes extra damage equal to 25% of its own maximum
                // health.
                float percentage = additionalHealthCurseAmplifier.getValue() * 0.05F + 0.05F;
                player.m_6469_(SuperAddonHandler.simpleSource(player, DamageTypes.f_268566_), player.m_21223_() * percentage);
                event.setAmount(event.getAmount() + living.m_21233_() * percentage);
                living.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.HEALTH_CURSE_EFFECT,
                        additionalHealthCurseDuration.getValue(), additionalHealthCurseAmplifier.getValue(), true, true));
                setActive(player.m_21205_(), false);
                // Particles are spawned only on a server level, where the overload taking a count
                // and spread can be called.
                if (player.m_9236_() instanceof ServerLevel level) {
                    // Spawns 24 particles spread over half the target's width on the horizontal
                    // axes and its full height on the vertical one.
                    level.m_8767_(EnigmaticAddonParticles.RED_STAR_DUST, living.m_20185_(), living.m_20186_(), living.m_20189_(), 24,
                            living.m_20205_() / 2.0, living.m_20206_(), living.m_20205_() / 2.0, 0);
                }
            }
        }
    }

    @SubscribeEvent
    public void onBoardInteraction(PlayerInteractEvent.@NotNull RightClickBlock event) {
        Player player = event.getEntity();
        ItemStack toolStack = player.m_21120_(event.getHand());
        if (toolStack.m_150930_(this)) {
            Level level = event.getLevel();
            BlockPos pos = event.getPos();
            BlockEntity blockEntity = level.m_7702_(pos);
            // Needs an armed blade and the cursed ring as a curio. Other clicks fall through, and
            // the event is left as it was.
            if (getActive(toolStack) && SuperpositionHandler.hasCurio(player, EnigmaticItems.CURSED_RING)) {
                // The persistent CursedRingCut flag allows only one cut per player, unless the
                // checked ability flag is set.
                if (SuperpositionHandler.getPersistentBoolean(player, "CursedRingCut", false) && !player.m_150110_().f_35937_)
                    return;
                if (blockEntity instanceof CuttingBoardBlockEntity cuttingBoard && cuttingBoard.isEmpty()) {
                    // The ring stack is copied before destroyCurio so that the dropped item
                    // survives its removal from the slot.
                    ItemStack curioStack = SuperpositionHandler.getCurioStack(player, EnigmaticItems.CURSED_RING).m_41777_();
                    SuperpositionHandler.destroyCurio(player, EnigmaticItems.CURSED_RING);
                    // Takes the remaining durability, max minus current damage, and costs 60% of
                    // it, floored: with 1000 left, 600 is taken.
                    int durabilityLeft = toolStack.m_41776_() - toolStack.m_41773_();
                    toolStack.m_41622_(Mth.m_14107_(durabilityLeft * 0.6), player, consumer -> {
                        consumer.m_21190_(player.m_7655_());
                    });
                    ItemUtils.spawnItemEntity(level, curioStack, pos.m_123341_() + 0.5, pos.m_123342_() + 0.2, pos.m_123343_() + 0.5, 0, 0.06, 0);
                    // The player also loses half of maximum health, for example 10 of 20.
                    player.m_6469_(player.m_269291_().m_269333_(player), player.m_21233_() / 2.0F);
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50, 4));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 50));
                    ItemStack stack = EnigmaticDelightItems.BROKEN_CURSED_SOUL_CRYSTAL.m_7968_();
                    // The crystal records a soul threshold from the player's maximum health before
                    // it is dropped.
                    SoulHelper.setSoulThreshold(stack, player);
                    PermanentItemEntity itemEntity = new PermanentItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, stack);
                    itemEntity.m_146915_(true);
                    itemEntity.setOwnerId(player.m_20148_());
                    // The crystal is tied to the player's UUID and can't be picked up for 120
                    // ticks.
                    itemEntity.setPickupDelay(120);
                    level.m_7967_(itemEntity);
                    SuperpositionHandler.setPersistentBoolean(player, "CursedRingCut", true);
                    // A duration of -1 is passed for the health curse, using the configured
                    // amplifier.
                    player.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.HEALTH_CURSE_EFFECT, -1, healthCurseAmplifier.getValue(), true, true));
                    setActive(toolStack, false);
                    // Canceling with SUCCESS stops the normal block interaction, such as the
                    // board's own handling, after a cut.
                    event.setCancellationResult(InteractionResult.SUCCESS);
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onSoulAbsorbing(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof Player player) {
            ItemStack mainHandItem = player.m_21205_();
            ItemStack offhandItem = player.m_21206_();
            // base is the fourth root of maxHealth * 8000, truncated, and doubled for the cursed
            // one. At 20 max health, 160000^0.25 = 20, or 40 when cursed.
            int base = (int) Math.pow(player.m_21233_() * 8000.0F, 0.25) * (SuperpositionHandler.isTheCursedOne(player) ? 2 : 1);
            // A victim with 100 max health is worth floor(100 / 20) = 5 points.
            int point = Mth.m_14143_(event.getEntity().m_21233_() / 20.0F);
            // The knife in the main hand counts the kill and adds the points without any cap.
            if (mainHandItem.m_150930_(EnigmaticDelightItems.CURSE_CRYSTAL_KNIFE)) {
                SoulHelper.addKillCount(mainHandItem);
                SoulHelper.setSoulAmount(mainHandItem, SoulHelper.getSoulAmount(mainHandItem) + point);
            }
            if (SuperpositionHandler.hasCurio(player, EnigmaticDelightItems.CURSE_CRYSTAL_PENDANT)) {
                ItemStack curioStack = SuperpositionHandler.getCurioStack(player, EnigmaticDelightItems.CURSE_CRYSTAL_PENDANT);
                // The pendant cap is 8 times the player's max health, 160 at 20 health. Stacks
                // already above the cap are left as they are.
                int threshold = (int) (player.m_21233_() * 8.0F);
                if (SoulHelper.getSoulAmount(curioStack) <= threshold) {
                    int newAmount = Math.min(SoulHelper.getSoulAmount(curioStack) + point, threshold);
                    SoulHelper.setSoulAmount(curioStack, newAmount);
                }
            }
            ItemStack crystal = null;
            // The broken crystal gains points only while the blade is held in the other hand.
            // Either hand order works.
            if (mainHandItem.m_150930_(EnigmaticDelightItems.BROKEN_CURSED_SOUL_CRYSTAL) && offhandItem.m_150930_(EnigmaticDelightItems.CURSE_BLADE))
                crystal = mainHandItem;
            else if (offhandItem.m_150930_(EnigmaticDelightItems.BROKEN_CURSED_SOUL_CRYSTAL) && mainHandItem.m_150930_(EnigmaticDelightItems.CURSE_BLADE))
                crystal = offhandItem;
            if (crystal != null) {
                // The point value is recomputed against base: a victim with 100 max health gives
                // floor(100 / 20) = 5, or 2 when base is 40.
                point = Mth.m_14143_(event.getEntity().m_21233_() / base);
                SoulHelper.setSoulAmount(crystal, SoulHelper.getSoulAmount(crystal) + point);
            }
        }
    }

    /**
     * Stores soul data as integer tags on item stacks. Reads return 0 when the stack has no tag,
     * and writes create the tag if it is missing.
     */
    public static class SoulHelper {

        public static int getSoulAmount(ItemStack stack) {
            return stack.m_41782_() ? stack.m_41783_().m_128451_("CurseSoulAmount") : 0;
        }

        public static void setSoulAmount(ItemStack stack, int amount) {
            stack.m_41784_().m_128405_("CurseSoulAmount", amount);
        }

        public static void addKillCount(ItemStack stack) {
            int count = stack.m_41782_() ? stack.m_41783_().m_128451_("KillCount") : 0;
            stack.m_41784_().m_128405_("KillCount", count + 1);
        }

        public static int getKillCount(ItemStack stack) {
            return stack.m_41782_() ? stack.m_41783_().m_128451_("KillCount") : 0;
        }

        public static void setSoulThreshold(ItemStack stack, Player player) {
            // The threshold is ten times the player's maximum health, floored: 200 at 20 health.
            stack.m_41784_().m_128405_("CurseSoulThreshold", Mth.m_14143_(player.m_21233_() * 10F));
        }

        public static int getSoulThreshold(ItemStack stack) {
            return stack.m_41782_() ? stack.m_41783_().m_128451_("CurseSoulThreshold") : 0;
        }
    }

    /**
     * The field lives on the single item instance, so its value is shared by every charge in
     * progress.
     */
    private boolean soundPlayed = false;
}
