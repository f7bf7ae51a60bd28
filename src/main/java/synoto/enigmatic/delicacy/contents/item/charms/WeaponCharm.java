package synoto.enigmatic.delicacy.contents.item.charms;

import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.legacy.api.SubscribeConfig;
import synoto.enigmatic.legacy.api.item.IItemHelper;
import synoto.enigmatic.legacy.contents.item.generic.BaseCurioItem;
import synoto.enigmatic.legacy.handlers.EnigmaticHandler;
import synoto.enigmatic.legacy.handlers.TooltipHandler;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Flat melee charm: a percent damage bonus, extra crit damage on slow attacks, and Weakness from
 * fast hits.
 */
public class WeaponCharm extends BaseCurioItem {
    public static ModConfigSpec.IntValue damageModifier;

    @SubscribeConfig
    public static void onConfig(ModConfigSpec.Builder builder, ModConfig.Type configType) {
        builder.translation("item.enigmaticdelicacy.weapon_charm").push("else").push("weaponCharm");
        // Whole percent. The default 8 becomes a 0.08 multiplier in getModifiers.
        damageModifier = builder.defineInRange("damageModifier", 8, 0, 20);
        builder.pop(2);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        TooltipHandler.line(list);
        if (Screen.hasShiftDown()) {
            TooltipHandler.line(list, "tooltip.enigmaticdelicacy.weaponCharm");
        } else TooltipHandler.holdShift(list);
        // Adds a spacer line only when the stack is enchanted.
        if (stack.isEnchanted()) TooltipHandler.line(list);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public List<Component> getAttributesTooltip(List<Component> tooltips, TooltipContext context, ItemStack stack) {
        TooltipHandler.line(tooltips);
        TooltipHandler.line(tooltips, "curios.modifiers.curio", ChatFormatting.GOLD);
        TooltipHandler.line(tooltips, "attribute.modifier.plus.1", ChatFormatting.BLUE, damageModifier.get(), Component.translatable("attribute.name.generic.attack_damage"));
        return tooltips;
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // Same location every tick, so the modifier is replaced, not stacked.
        slotContext.entity().getAttributes().addTransientAttributeModifiers(this.getModifiers());
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        // Rebuilt with the same location as in curioTick so the matching modifier is taken off.
        slotContext.entity().getAttributes().removeAttributeModifiers(this.getModifiers());
    }

    public Multimap<Holder<Attribute>, AttributeModifier> getModifiers() {
        Multimap<Holder<Attribute>, AttributeModifier> attributes = HashMultimap.create();
        // ADD_MULTIPLIED_TOTAL scales the final attack damage: 8 gives 1.08 times the total.
        attributes.put(Attributes.ATTACK_DAMAGE, new AttributeModifier(IItemHelper.getLocation(this), 0.01F * damageModifier.get(), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        return attributes;
    }

    @Mod("enigmaticdelicacy")
    @EventBusSubscriber(modid = "enigmaticdelicacy")
    public static class Event {
        @SubscribeEvent
        private static void onCriticalHit(@NotNull CriticalHitEvent event) {
            Player player = event.getEntity();
            // Only slow attack speeds (below 1.5) get +0.5 crit multiplier. The attribute is read
            // without a null check.
            if (EnigmaticHandler.hasCurio(player, DelicacyItems.WEAPON_CHARM) && player.getAttribute(Attributes.ATTACK_SPEED).getValue() < 1.50F) {
                event.setDamageMultiplier(event.getDamageMultiplier() + 0.5F);
            }
        }

        @SubscribeEvent
        private static void onEntityDamaged(LivingDamageEvent.@NotNull Post event) {
            DamageSource source = event.getSource();
            if (source.getEntity() instanceof LivingEntity entity && EnigmaticHandler.hasCurio(entity, DelicacyItems.WEAPON_CHARM)) {
                AttributeInstance attribute = entity.getAttribute(Attributes.ATTACK_SPEED);
                // Fast attackers (above 1.75) apply Weakness instead. Speeds from 1.5 to 1.75 get
                // neither effect.
                if (attribute != null && attribute.getValue() > 1.75F) {
                    // Limited to melee-type sources, so other damage from the wearer does not
                    // apply Weakness.
                    if (source.is(DamageTypeTags.IS_PLAYER_ATTACK) || source.is(DamageTypes.MOB_ATTACK)) {
                        // 59 ticks, just under three seconds at 20 ticks per second. It is put on
                        // the damaged entity, not the wearer.
                        MobEffectInstance weakness = new MobEffectInstance(MobEffects.WEAKNESS, 59);
                        event.getEntity().addEffect(weakness);
                    }
                }
            }
        }
    }
}
