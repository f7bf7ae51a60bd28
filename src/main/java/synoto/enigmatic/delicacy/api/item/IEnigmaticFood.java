/*
 * Keeps a per-color food bonus on living entities as an attribute modifier whose size is half of
 * the matching enigmatic amulet setting. applyEffect marks a color as eaten by setting a boolean
 * in the food-attribute tag of the entity's delicacy data attachment. On every server tick,
 * Events.onTick reads that tag for each color and either adds the modifiers built by getModifiers
 * or removes them by the same id. The tag is the only shared state: a flag set by eating takes
 * effect from the next tick, and nothing in this interface clears it.
 */
package synoto.enigmatic.delicacy.api.item;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;
import synoto.enigmatic.delicacy.contents.attachement.DelicacyData;
import synoto.enigmatic.delicacy.registries.DelicacyAttachments;
import synoto.enigmatic.legacy.api.item.IAmulet;
import synoto.enigmatic.legacy.contents.item.amulets.EnigmaticAmulet;
import synoto.enigmatic.legacy.handlers.TooltipHandler;
import synoto.enigmatic.legacy.registries.EnigmaticAttributes;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import org.jetbrains.annotations.NotNull;

public interface IEnigmaticFood extends IAmulet {
    /**
     * Builds the value text for the tooltip. RED and GREEN show the halved setting with one
     * decimal; the other named colors show it as a percentage, and any other color shows "0". For
     * example, a lifesteal setting of 10 gives "5.0%", while getModifiers applies 10 * 0.005 =
     * 0.05.
     */
    static String getAttributeVar(Color color) {
        return switch (color) {
            case RED -> String.format("%.1f", EnigmaticAmulet.attackDamage.get() / 2.0);
            case VIOLET -> (double) EnigmaticAmulet.projectileDeflect.get() / 2.0 + "%";
            case MAGENTA -> (double) EnigmaticAmulet.gravity.get() / 2.0 + "%";
            case BLUE -> (double) EnigmaticAmulet.swimSpeed.get() / 2.0 + "%";
            case AQUA -> (double) EnigmaticAmulet.sprintingSpeed.get() / 2.0 + "%";
            case GREEN -> String.format("%.1f", EnigmaticAmulet.miningEfficiency.get() / 2.0);
            case BLACK -> (double) EnigmaticAmulet.lifesteal.get() / 2.0 + "%";
            default -> "0";
        };
    }

    /**
     * Adding and removing go through this id, so the remove call in onTick takes away exactly the
     * modifier that an earlier tick added.
     */
    static ResourceLocation getAttributeId(Color color) {
        return EnigmaticDelicacy.location("enigmatic_food/" + color.getId().toLowerCase());
    }

    /**
     * Tag key that applyEffect writes and onTick reads; it depends on the enum's string form, so
     * renaming a constant drops the saved flag for that color.
     */
    static String getAttributeString(Color color) {
        return "EnigmaticFood" + color;
    }

    /**
     * Builds a fresh multimap on every call and returns it empty for any color not handled below,
     * such as NULL, so adding or removing it then does nothing. The entity is read only by the
     * AQUA case.
     */
    static Multimap<Holder<Attribute>, AttributeModifier> getModifiers(Color color, LivingEntity entity) {
        Multimap<Holder<Attribute>, AttributeModifier> modifiers = HashMultimap.create();
        ResourceLocation id = getAttributeId(color);

        if (color == Color.RED) {
            modifiers.put(Attributes.ATTACK_DAMAGE, new AttributeModifier(id, (Double) EnigmaticAmulet.attackDamage.get() / 2, AttributeModifier.Operation.ADD_VALUE));
        } else if (color == Color.AQUA) {
            // The sprint check runs on every tick, so the speed bonus follows sprinting: a setting
            // of 20 gives a 0.1 total multiplier while sprinting and 0.0 otherwise.
            modifiers.put(Attributes.MOVEMENT_SPEED, new AttributeModifier(id, entity.isSprinting() ? (Integer) EnigmaticAmulet.sprintingSpeed.get() * 0.005F : 0.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        } else if (color == Color.VIOLET) {
            modifiers.put(EnigmaticAttributes.PROJECTILE_DEFLECT, new AttributeModifier(id, (Integer) EnigmaticAmulet.projectileDeflect.get() * 0.005F, AttributeModifier.Operation.ADD_VALUE));
        } else if (color == Color.MAGENTA) {
            // The negative factor lowers gravity: a setting of 10 gives -0.05 times the base
            // value.
            modifiers.put(Attributes.GRAVITY, new AttributeModifier(id, (Integer) EnigmaticAmulet.gravity.get() * -0.005F, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
        } else if (color == Color.GREEN) {
            modifiers.put(Attributes.MINING_EFFICIENCY, new AttributeModifier(id, (Double) EnigmaticAmulet.miningEfficiency.get() / 2, AttributeModifier.Operation.ADD_VALUE));
        } else if (color == Color.BLACK) {
            modifiers.put(EnigmaticAttributes.LIFESTEAL, new AttributeModifier(id, (Integer) EnigmaticAmulet.lifesteal.get() * 0.005F, AttributeModifier.Operation.ADD_VALUE));
        } else if (color == Color.BLUE) {
            modifiers.put(NeoForgeMod.SWIM_SPEED, new AttributeModifier(id, (Integer) EnigmaticAmulet.swimSpeed.get() * 0.005F, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
        }

        return modifiers;
    }

    @Mod("enigmaticdelicacy")
    @EventBusSubscriber(modid = "enigmaticdelicacy")
    class Events {
        @SubscribeEvent
        private static void onTick(EntityTickEvent.@NotNull Pre event) {
            // Modifiers are managed only on the server, for living entities; each entity's own
            // attachment decides which colors apply.
            if (!(event.getEntity() instanceof LivingEntity entity) || entity.level().isClientSide()) return;
            CompoundTag attributes = entity.getData(DelicacyAttachments.DELICACY_DATA).getFoodAttributes();

            for (Color color : Color.values()) {
                // Flagged colors are added as transient modifiers again on every tick, which keeps
                // values such as AQUA's up to date. Unflagged colors are removed by id on every
                // tick, so a flag that has been cleared drops its bonus on the next tick.
                if (attributes.getBoolean(getAttributeString(color)))
                    entity.getAttributes().addTransientAttributeModifiers(getModifiers(color, entity));
                else
                    entity.getAttributes().removeAttributeModifiers(getModifiers(color, entity));
            }
        }
    }

    default void applyEffect(LivingEntity consumer) {
        // Only server players record the effect; other consumers, and foods whose color is NULL,
        // get no flag and hear no sound.
        if (!(consumer instanceof ServerPlayer player)) return;
        if (this.getColor() == Color.NULL) return;

        CompoundTag foodAttributes = player.getData(DelicacyAttachments.DELICACY_DATA).getFoodAttributes();
        foodAttributes.putBoolean(getAttributeString(this.getColor()), true);
        player.playSound(SoundEvents.BEACON_ACTIVATE, 1.0F, 1.0F);
    }

    @OnlyIn(Dist.CLIENT)
    default void addEffectTooltip(ItemStack stack, List<Component> tooltip, TooltipFlag tooltipFlag) {
        // Reads the color from the stack's item rather than from this instance. The amulet's
        // translation key is reused and filled with the same value text that getAttributeVar
        // gives.
        if (!(stack.getItem() instanceof IEnigmaticFood food)) return;
        Color color = food.getColor();
        if (!tooltip.isEmpty()) TooltipHandler.line(tooltip);
        TooltipHandler.line(tooltip, "tooltip.enigmaticdelicacy.enigmaticFood");
        TooltipHandler.line(tooltip, "tooltip.enigmaticlegacy.enigmaticAmuletModifier" + color, ChatFormatting.GOLD, getAttributeVar(color));
    }
}
