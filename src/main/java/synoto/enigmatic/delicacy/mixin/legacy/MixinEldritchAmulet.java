/*
 * Changes the eldritch amulet while its wearer is abyss-boosted, through three hooks that all test
 * SuperAddonHandler.isAbyssBoost. On the client, the attribute tooltip is rebuilt with boost lines
 * and the original text is skipped. The curio's attribute modifiers are swapped for a single
 * multiplier. On the server, every tenth tick a corruption aura is applied to nearby and observed
 * living entities. Each hook checks the boost on its own, so the three switch together whenever
 * the boost starts or ends.
 */
package synoto.enigmatic.delicacy.mixin.legacy;

import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.delicacy.contents.items.AbyssalStew;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.EldritchAmulet;
import com.aizistral.enigmaticlegacy.items.generic.ItemBaseCurio;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.SlotContext;

@Pseudo
@Mixin(EldritchAmulet.class)
public abstract class MixinEldritchAmulet extends ItemBaseCurio {
    @OnlyIn(Dist.CLIENT)
    @Inject(method = "addAttributes", at = @At("HEAD"), cancellable = true, remap = false)
    private void addAttributesMix(List<Component> components, ItemStack stack, CallbackInfo ci) {
        // The null check keeps isAbyssBoost from receiving a null client player.
        if (Minecraft.m_91087_().f_91074_ != null && SuperAddonHandler.isAbyssBoost(Minecraft.m_91087_().f_91074_)) {
            if (Screen.m_96638_()) {
                ItemLoreHelper.addLocalizedString(components, "tooltip.enigmaticaddons.abyssBoost");
                ItemLoreHelper.addLocalizedString(components, "tooltip.enigmaticlegacy.eldritchAmuletBoost1");
                // The percentages come from static values in AbyssalStew, so the tooltip follows
                // whatever those hold.
                ItemLoreHelper.addLocalizedString(components, "tooltip.enigmaticlegacy.eldritchAmuletBoost2", ChatFormatting.GOLD, AbyssalStew.eldritchAmuletDamageBoost + "%");
                ItemLoreHelper.addLocalizedString(components, "tooltip.enigmaticlegacy.eldritchAmuletBoost3", ChatFormatting.GOLD, AbyssalStew.eldritchAmuletDamageResistance + "%");
                ItemLoreHelper.addLocalizedString(components, "tooltip.enigmaticlegacy.void");
            }
            // These stat lines are added whether or not Screen.m_96638_ holds; only the boost
            // block above depends on it.
            ItemLoreHelper.addLocalizedFormattedString(components, "curios.modifiers.charm", ChatFormatting.GOLD);
            ItemLoreHelper.addLocalizedString(components, "tooltip.enigmaticlegacy.eldritchAmuletStat1_alt");
            ItemLoreHelper.addLocalizedString(components, "tooltip.enigmaticlegacy.eldritchAmuletStat2");
            // Cancelling at HEAD stops the amulet's own addAttributes text, so the boosted tooltip
            // fully replaces it.
            ci.cancel();
        }
    }

    /**
     * Runs after the original builds its modifiers and, when boosted, returns a fresh map instead,
     * so every original modifier is dropped.
     */
    @Inject(method = "getAttributeModifiers", at = @At("RETURN"), cancellable = true, remap = false)
    private void getAttributeModifiersMix(SlotContext slotContext, UUID uuid, ItemStack stack, CallbackInfoReturnable<Multimap<Attribute, AttributeModifier>> cir) {
        if (slotContext.entity() instanceof Player player) {
            if (SuperAddonHandler.isAbyssBoost(player)) {
                Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();
                // MULTIPLY_BASE adds 0.3 times the base value; for a base of 4 this gives 4 + 1.2
                // = 5.2. The UUID is fixed, so each call yields a modifier with the same identity.
                multimap.put(Attributes.f_22281_, new AttributeModifier(UUID.fromString("f5bb82c7-0332-4adf-414a-2e4f03471983"), "attack_bonus_with_abyss_boost", 0.3, AttributeModifier.Operation.MULTIPLY_BASE));
                cir.setReturnValue(multimap);
            }
        }
    }

    @Inject(method = "curioTick", at = @At("HEAD"), remap = false)
    private void curioTickMix(SlotContext context, ItemStack stack, CallbackInfo ci) {
        if (context.entity() instanceof ServerPlayer player && SuperAddonHandler.isAbyssBoost(player)) {
            // The worthy check is repeated here even though isAbyssBoost already requires it.
            if (player.f_19797_ % 10 == 0 && SuperpositionHandler.isTheWorthyOne(player)) {
                // The box is the player's bounding box inflated by 3.6 on each side, and observed
                // entities along the view are appended. An entity found by both searches sits in
                // the list twice and is processed twice.
                List<LivingEntity> entities = player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(1.8D * 2.0D));
                List<LivingEntity> observed = SuperpositionHandler.getObservedEntities(player, player.m_9236_(), 3.0F, 64, true);
                entities.addAll(observed);
                // Spare other worthy amulet bearers, own pets and those already at full corruption
                entities.removeIf((entity) -> {
                    // The bearer falls inside its own box and is dropped here when hasCurio finds
                    // this amulet on it.
                    if (entity instanceof ServerPlayer otherPlayer && SuperpositionHandler.hasCurio(otherPlayer, this) && SuperpositionHandler.isTheWorthyOne(otherPlayer)) {
                        return true;
                    } else if (entity instanceof TamableAnimal tamable && tamable.m_269323_() != null && tamable.m_269323_().equals(player)) {
                        return true;
                    } else if (entity.m_21023_(EnigmaticDelightEffects.ABYSS_CORRUPTION_EFFECT)) {
                        MobEffectInstance effect = entity.m_21124_(EnigmaticDelightEffects.ABYSS_CORRUPTION_EFFECT);
                        // Entities already at amplifier 3 or above are left alone, so the aura
                        // never overwrites a stronger corruption.
                        return effect.m_19564_() >= 3;
                    }
                    return false;
                });
                for (LivingEntity entity : entities) {
                    entity.m_6598_(player);
                    // Amplifier 2 for 40 ticks, refreshed every 10 ticks, so the effect lasts as
                    // long as the entity stays in range.
                    entity.m_147207_(new MobEffectInstance(EnigmaticDelightEffects.ABYSS_CORRUPTION_EFFECT, 40, 2), player);
                }
            }
        }
    }
}
