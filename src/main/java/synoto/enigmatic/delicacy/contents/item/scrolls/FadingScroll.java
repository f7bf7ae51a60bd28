/*
 * A wearable scroll gives its player wearer a hidden Fading effect while the scroll is off
 * cooldown, and two damage handlers spend that effect. The first cancels one incoming hit; the
 * second raises damage the faded entity deals directly. Each spend removes the effect, puts a worn
 * scroll on cooldown and shows cloud particles on the server. The next curioTick after the
 * cooldown ends grants the effect again. onConfig sets the two config values that the tooltip and
 * both handlers read, so it must run before they do.
 */
package synoto.enigmatic.delicacy.contents.item.scrolls;

import synoto.enigmatic.delicacy.registries.DelicacyEffects;
import synoto.enigmatic.delicacy.registries.DelicacyItems;
import synoto.enigmatic.legacy.api.SubscribeConfig;
import synoto.enigmatic.legacy.api.item.IItemHelper;
import synoto.enigmatic.legacy.contents.item.generic.BaseCurioItem;
import synoto.enigmatic.legacy.handlers.EnigmaticHandler;
import synoto.enigmatic.legacy.handlers.TooltipHandler;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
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
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;

public class FadingScroll extends BaseCurioItem {
    /**
     * Cooldown length handed to addCooldown as ticks; the default of 60 gives three seconds.
     */
    public static ModConfigSpec.IntValue cooldown;
    /**
     * Percentage added to boosted damage; the default of 80 multiplies damage by 1.8.
     */
    public static ModConfigSpec.IntValue modifier;

    public FadingScroll() {
        super(IItemHelper.singleProperties());
    }

    @SubscribeConfig
    public static void onConfig(ModConfigSpec.Builder builder, ModConfig.Type type) {
        // The dotted path pushes two nested sections, which is why each block pops 2 to get back
        // to the root.
        builder.translation("item.enigmaticdelicacy.fading_scroll").push("else.fadingScroll");
        cooldown = builder.defineInRange("cooldown", 60, 10, 120);
        builder.pop(2);
        builder.translation("effect.enigmaticdelicacy.fading").push("else.fading");
        // The range of 0 to 200 percent keeps the damage multiplier between 1.0 and 3.0.
        modifier = builder.defineInRange("specialDamageBoost", 80, 0, 200);
        builder.pop(2);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag flag) {
        TooltipHandler.line(list);
        // Shift shows the description and the cooldown in gold; otherwise only a hold-shift hint
        // is added.
        if (Screen.hasShiftDown()) {
            TooltipHandler.line(list, "tooltip.enigmaticdelicacy.fadingScroll1");
            TooltipHandler.line(list, "tooltip.enigmaticdelicacy.fadingScroll2",
                    ChatFormatting.GOLD, cooldown.get());
        } else TooltipHandler.holdShift(list);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // Runs every tick, so the 810-tick effect is kept topped up while worn and never runs out
        // before the cooldown intervenes; the two false flags make it non-ambient with no
        // particles.
        if (slotContext.entity() instanceof Player player && !player.getCooldowns().isOnCooldown(this)) {
            player.addEffect(new MobEffectInstance(DelicacyEffects.FADING, 810, 0, false, false));
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        // Removes Fading whatever granted it, so unequipping also clears an effect from another
        // source.
        if (slotContext.entity().hasEffect(DelicacyEffects.FADING)) slotContext.entity().removeEffect(DelicacyEffects.FADING);
    }

    @Mod("enigmaticdelicacy")
    @EventBusSubscriber(modid = "enigmaticdelicacy")
    public static class Event {
        // The fading effect negates one incoming hit, then the scroll goes on cooldown
        @SubscribeEvent
        private static void onAttacked(@NotNull LivingIncomingDamageEvent event) {
            LivingEntity entity = event.getEntity();
            // A source with no direct entity, such as a fall, still passes this check; only hits
            // whose direct entity is the wearer itself are excluded.
            if (entity.hasEffect(DelicacyEffects.FADING) && event.getSource().getDirectEntity() != entity) {
                // Cancelling drops the whole hit, not part of its damage.
                event.setCanceled(true);
                entity.removeEffect(DelicacyEffects.FADING);
                // A non-player or an entity not wearing the scroll just loses the effect, with no
                // cooldown.
                if (entity instanceof Player player && EnigmaticHandler.hasCurio(entity, DelicacyItems.FADING_SCROLL))
                    player.getCooldowns().addCooldown(DelicacyItems.FADING_SCROLL.get(), cooldown.get());
                if (entity.level() instanceof ServerLevel level) {
                    // Five clouds at eye height with zero spread and speed 0.05.
                    level.sendParticles(ParticleTypes.CLOUD, entity.getX(), entity.getEyeY(), entity.getZ(), 5, 0.0D, 0.0D, 0.0D, 0.05D);
                }
            }
        }

        // Attacking while faded consumes the effect for a damage boost
        @SubscribeEvent
        private static void onHurt(LivingDamageEvent.@NotNull Pre event) {
            // A projectile is the direct entity of its own hit, so ranged attacks normally get no
            // boost here.
            Entity entity = event.getSource().getDirectEntity();
            if (entity instanceof LivingEntity attacker && attacker.hasEffect(DelicacyEffects.FADING)) {
                attacker.removeEffect(DelicacyEffects.FADING);
                // Applies to the damage already adjusted by earlier handlers; for example 10 with
                // modifier 80 becomes 10 × 1.8 = 18.
                event.setNewDamage(event.getNewDamage() * (1.0F + 0.01F * modifier.get()));
                if (EnigmaticHandler.hasCurio(attacker, DelicacyItems.FADING_SCROLL) && attacker instanceof Player player)
                    player.getCooldowns().addCooldown(DelicacyItems.FADING_SCROLL.get(), cooldown.get());
                if (entity.level() instanceof ServerLevel level) {
                    // The clouds appear at the attacker, not the target.
                    level.sendParticles(ParticleTypes.CLOUD, entity.getX(), entity.getEyeY(), entity.getZ(), 5, 0.0D, 0.0D, 0.0D, 0.05D);
                }
            }
        }
    }
}
