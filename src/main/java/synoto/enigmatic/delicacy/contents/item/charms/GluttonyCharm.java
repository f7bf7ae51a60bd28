/*
 * Makes a cursed curio whose combat and movement bonuses grow with how hungry the wearer is.
 * getMissingFoodProperty turns the food level, plus missing health when the berserk emblem is also
 * worn, into a fraction, and every bonus multiplies that fraction by one of the configured rates.
 * Each curio tick drains a little food and reapplies a speed modifier, which unequipping removes.
 * The nested event handlers scale outgoing damage, incoming damage and critical hits. The tooltip
 * shows the configured rates and, for the worn stack, the live values. All of this reads the
 * static config values, so onConfig must have run first.
 */
package synoto.enigmatic.delicacy.contents.item.charms;

import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.legacy.api.SubscribeConfig;
import synoto.enigmatic.legacy.api.item.IItemHelper;
import synoto.enigmatic.legacy.contents.item.food.ForbiddenFruit;
import synoto.enigmatic.legacy.contents.item.generic.CursedCurioItem;
import synoto.enigmatic.legacy.handlers.EnigmaticHandler;
import synoto.enigmatic.legacy.handlers.TooltipHandler;
import synoto.enigmatic.legacy.registries.EnigmaticItems;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;

public class GluttonyCharm extends CursedCurioItem {
    /**
     * These four values stay null until onConfig assigns them; each is a rate multiplied by the
     * hunger fraction.
     */
    public static ModConfigSpec.DoubleValue attackDamage;
    public static ModConfigSpec.DoubleValue critModifier;
    public static ModConfigSpec.DoubleValue movementSpeed;
    public static ModConfigSpec.DoubleValue damageResistance;

    public GluttonyCharm() {
        super(IItemHelper.singleProperties()
                .rarity(Rarity.RARE));
    }

    @SubscribeConfig
    public static void onConfig(ModConfigSpec.Builder builder, ModConfig.Type configType) {
        // Pushes two nested sections, which the pop(2) below closes, so any later definitions land
        // back at the outer level.
        builder.translation("item.enigmaticdelicacy.gluttony_charm").push("cursedItems").push("gluttonyCharm");
        attackDamage = builder.defineInRange("attackDamage", 0.4, 0, 10);
        critModifier = builder.defineInRange("critModifier", 1.25, 0, 10);
        movementSpeed = builder.defineInRange("movementSpeed", 0.25, 0, 10);
        // Capped at 1 because it is used as a fraction subtracted from 1 in onDamage.
        damageResistance = builder.defineInRange("damageResistance", 0.5, 0, 1);
        builder.pop(2);
    }

    /**
     * Returns 0 for any non-player. Food is clamped at 20, so food 5 gives (20-5)/20 = 0.75. With
     * the emblem, food 5 and 10 of 20 health give 0.75*0.8 + 0.5*0.4 = 0.8, and the result can
     * reach 1.2.
     */
    public static float getMissingFoodProperty(@Nullable LivingEntity entity) {
        if (entity instanceof Player player) {
            int foodLevel = player.getFoodData().getFoodLevel();
            float missingFood = (20 - Math.min(foodLevel, 20)) / 20.0F;
            if (EnigmaticHandler.hasCurio(player, EnigmaticItems.BERSERK_EMBLEM)) {
                // Clamping health to max health keeps the missing-health share from going
                // negative.
                float missingHealth = (player.getMaxHealth() - Math.min(player.getHealth(), player.getMaxHealth())) / player.getMaxHealth();
                missingFood = missingFood * 0.8F + missingHealth * 0.4F;
            }
            return missingFood;
        } else return 0;
    }

    /**
     * Builds a new map on each call with a single speed modifier whose id comes from this item's
     * location. The id stays the same on every call, so a re-add replaces the old modifier and
     * onUnequip can find it. For example, 0.75 hunger and a rate of 0.25 add 18.75% of base speed.
     */
    private Multimap<Holder<Attribute>, AttributeModifier> createAttributeMap(LivingEntity entity) {
        Multimap<Holder<Attribute>, AttributeModifier> attributes = HashMultimap.create();
        float missingFoodProperty = getMissingFoodProperty(entity);
        attributes.put(Attributes.MOVEMENT_SPEED, new AttributeModifier(IItemHelper.getLocation(this),
                missingFoodProperty * movementSpeed.get(), AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
        return attributes;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        TooltipHandler.line(list);
        // Holding shift lists the raw configured rates; otherwise only a hold-shift hint is shown.
        if (Screen.hasShiftDown()) {
            TooltipHandler.line(list, "tooltip.enigmaticlegacy.berserkCharm1", ChatFormatting.GOLD, attackDamage.get() + "%");
            TooltipHandler.line(list, "tooltip.enigmaticdelicacy.gluttonyCharm2", ChatFormatting.GOLD, critModifier.get() + "%");
            TooltipHandler.line(list, "tooltip.enigmaticlegacy.berserkCharm3", ChatFormatting.GOLD, movementSpeed.get() + "%");
            TooltipHandler.line(list, "tooltip.enigmaticlegacy.berserkCharm4", ChatFormatting.GOLD, damageResistance.get() + "%");
            TooltipHandler.line(list);
            TooltipHandler.line(list, "tooltip.enigmaticdelicacy.gluttonyCharm5");
            TooltipHandler.line(list, "tooltip.enigmaticdelicacy.gluttonyCharm6");
            TooltipHandler.line(list, "tooltip.enigmaticdelicacy.gluttonyCharm7");
        } else {
            TooltipHandler.holdShift(list);
        }
        LocalPlayer localPlayer = Minecraft.getInstance().player;
        // The live section appears only when this stack matches the charm the local player
        // actually wears.
        if (localPlayer != null && ItemStack.isSameItemSameComponents(stack, EnigmaticHandler.getCurio(localPlayer, DelicacyItems.GLUTTONY_CHARM))) {
            float missingProperty = getMissingFoodProperty(localPlayer);
            // Truncates toward zero, so 0.755 becomes 75. Multiplying by a rate of 0.4 then shows
            // 30.0%, matching the 0.3 fraction used in onDamageIncoming.
            int percentage = (int) (missingProperty * 100.0F);
            TooltipHandler.line(list);
            TooltipHandler.line(list, "tooltip.enigmaticlegacy.berserkCharm7");
            // The hell blade factors 1.20 here and 0.6 below repeat the ones the event handlers
            // apply.
            double damageBoost = percentage * attackDamage.get() * (EnigmaticHandler.hasCurio(localPlayer, EnigmaticItems.HELL_BLADE_CHARM) ? 1.20F : 1);
            TooltipHandler.line(list, "tooltip.enigmaticlegacy.berserkCharm1", ChatFormatting.GOLD, String.format("%.1f%%", damageBoost));
            TooltipHandler.line(list, "tooltip.enigmaticdelicacy.gluttonyCharm2", ChatFormatting.GOLD, String.format("%.1f%%", percentage * critModifier.get()));
            TooltipHandler.line(list, "tooltip.enigmaticlegacy.berserkCharm3", ChatFormatting.GOLD, String.format("%.1f%%", percentage * movementSpeed.get()));
            double damageResist = percentage * damageResistance.get() * (EnigmaticHandler.hasCurio(localPlayer, EnigmaticItems.HELL_BLADE_CHARM) ? 0.6 : 1);
            TooltipHandler.line(list, "tooltip.enigmaticlegacy.berserkCharm4", ChatFormatting.GOLD, String.format("%.1f%%", damageResist));
        }
        TooltipHandler.line(list);
        TooltipHandler.cursedOnly(list, stack);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        if (slotContext.entity() instanceof Player player) {
            // Adds 0.1 exhaustion once every 10 ticks, which speeds up hunger and so raises the
            // bonuses.
            if (player.tickCount % 10 == 0) {
                player.causeFoodExhaustion(0.1F);
            }
            // Re-adding every tick keeps the speed value current as the food level changes.
            player.getAttributes().addTransientAttributeModifiers(createAttributeMap(player));
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        // Removal goes by modifier id, so the amount recomputed here does not need to match the
        // one last applied.
        slotContext.entity().getAttributes().removeAttributeModifiers(createAttributeMap(slotContext.entity()));
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Equipping is refused while the entity is forbidden-cursed, even when the base check
        // passes.
        return super.canEquip(slotContext, stack) && !ForbiddenFruit.isForbiddenCursed(slotContext.entity());
    }

    /**
     * The handlers are static and picked up through the subscriber annotation. Each one checks for
     * the charm itself, so they run for every entity's damage and crits.
     */
    @Mod("enigmaticdelicacy")
    @EventBusSubscriber(modid = "enigmaticdelicacy")
    public static class Event {
        @SubscribeEvent
        private static void onDamageIncoming(@NotNull LivingIncomingDamageEvent event) {
            // A wearer takes no starvation damage at all. Returning here also skips the attacker
            // boost for that event.
            if (EnigmaticHandler.hasCurio(event.getEntity(), DelicacyItems.GLUTTONY_CHARM)) {
                if (event.getSource().is(DamageTypes.STARVE)) {
                    event.setCanceled(true);
                    return;
                }
            }
            Entity entity = event.getSource().getEntity();
            if (entity instanceof LivingEntity attacker && EnigmaticHandler.hasCurio(attacker, DelicacyItems.GLUTTONY_CHARM)) {
                // With 10 food the attacker's boost is 0.5*0.4 = 0.2, or 0.24 with the hell blade,
                // so damage is multiplied by 1.24.
                float boost = getMissingFoodProperty(attacker) * (float) attackDamage.getAsDouble();
                if (EnigmaticHandler.hasCurio(attacker, EnigmaticItems.HELL_BLADE_CHARM)) {
                    boost *= 1.20F;
                }
                event.setAmount(event.getAmount() * (1.0F + boost));
            }
        }

        @SubscribeEvent
        private static void onDamage(LivingDamageEvent.@NotNull Pre event) {
            LivingEntity victim = event.getEntity();
            if (EnigmaticHandler.hasCurio(victim, DelicacyItems.GLUTTONY_CHARM)) {
                // At 0 food, 1.0*0.5 gives 0.5 resistance, reduced to 0.3 with the hell blade, so
                // the victim takes 70% of the damage.
                float resistance = getMissingFoodProperty(victim) * (float) damageResistance.getAsDouble();
                if (EnigmaticHandler.hasCurio(victim, EnigmaticItems.HELL_BLADE_CHARM)) {
                    resistance *= 0.60F;
                }
                event.setNewDamage(event.getNewDamage() * (1.0F - resistance));
            }

        }

        @SubscribeEvent
        private static void onCriticalHit(@NotNull CriticalHitEvent event) {
            Player player = event.getEntity();
            if (EnigmaticHandler.hasCurio(player, DelicacyItems.GLUTTONY_CHARM)) {
                float crit = GluttonyCharm.getMissingFoodProperty(player) * (float) critModifier.getAsDouble();
                // The extra 0.24 applies only above 0.75. At the default 1.25 rate, that needs
                // food of 7 or less: food 4 gives 0.8*1.25 = 1.0, raised to 1.24.
                if (EnigmaticHandler.hasCurio(player, EnigmaticItems.HELL_BLADE_CHARM) && crit > 0.75) {
                    crit += 0.24F;
                }
                // The bonus is added to the existing multiplier rather than multiplied into it.
                event.setDamageMultiplier(event.getDamageMultiplier() + crit);
            }
        }
    }

}
