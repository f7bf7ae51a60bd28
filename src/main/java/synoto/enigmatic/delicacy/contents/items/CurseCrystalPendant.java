/*
 * Defines an epic-rarity curio that changes three events for whoever wears it, through handlers
 * the constructor registers on the Forge event bus. Damage is scaled by the attacker's
 * m_21223_/m_21233_ ratio, and the configured share of the scaled amount is given back through
 * m_5634_ on the wearer. Heals are scaled by a config value. A player's death is cancelled while
 * the worn pendant still holds souls, and those souls are spent to set the player's m_21153_
 * value. The two static config parameters are filled by onConfig and read by the tooltip and the
 * handlers, and souls are read and written through CurseBlade.SoulHelper on the worn stack.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.addon.registries.EnigmaticAddonParticles;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;

import com.aizistral.enigmaticlegacy.api.generic.SubscribeConfig;
import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.generic.ItemBaseCurio;
import com.aizistral.omniconfig.wrappers.Omniconfig;
import com.aizistral.omniconfig.wrappers.OmniconfigWrapper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CurseCrystalPendant extends ItemBaseCurio {
    /**
     * Both parameters stay null until onConfig assigns them, so the tooltip and the handlers read
     * them only after config loading has run.
     */
    public static Omniconfig.PerhapsParameter healingAmountModifier;
    public static Omniconfig.PerhapsParameter injuryRecoveryRate;

    public CurseCrystalPendant() {
        super(ItemBaseCurio.getDefaultProperties().m_41486_().m_41497_(Rarity.EPIC));
        // Registers this instance so its non-static @SubscribeEvent methods receive events; every
        // constructed instance registers separately.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeConfig
    public static void onConfig(OmniconfigWrapper builder) {
        builder.pushPrefix("CursedSoulCrystalPendant");
        // Both values are capped at 100 and stored under the CursedSoulCrystalPendant prefix;
        // pushPrefix and popPrefix must stay paired so later options are not nested under it.
        healingAmountModifier = builder.comment("The healing amount modifier. Measures in percentage.").max(100).getPerhaps("HealingAmountModifier", 25);
        injuryRecoveryRate = builder.comment("The ratio of recovery base on the damage you received. Measures in percentage.").max(100).getPerhaps("InjuryRecoveryRate", 24);
        builder.popPrefix();
    }

    public CreativeModeTab getCreativeTab() {
        return null;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> list, TooltipFlag flagIn) {
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
        // Detailed lines appear only while m_96638_ is true, otherwise a single hint line is
        // shown; the soul count added at the end appears in both cases.
        if (Screen.m_96638_()) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.curseCrystalPendant1", ChatFormatting.GOLD, injuryRecoveryRate + "%");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.curseCrystalPendant2", ChatFormatting.GOLD, healingAmountModifier + "%");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.curseCrystalPendant3");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.curseCrystalPendant4");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.curseCrystalPendant5");
        } else {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
        }
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.curseCrystalSoulAmount", ChatFormatting.LIGHT_PURPLE, CurseBlade.SoulHelper.getSoulAmount(stack));
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onDamage(LivingDamageEvent event) {
        LivingEntity wearer = event.getEntity();
        // Runs at LOWEST priority, so it sees the amount after other handlers have changed it; the
        // wearer only needs the curio and need not be a player.
        if (SuperpositionHandler.hasCurio(wearer, this)) {
            if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
                // The attacker's ratio maps to a factor of 2^(ratio-1): ratio 1 keeps the damage,
                // 0.5 gives about 0.71, and 0 halves it, so 10 damage from an attacker at half
                // ratio becomes about 7.07.
                float percent = attacker.m_21223_() / attacker.m_21233_();
                System.out.print(Math.pow(2, percent - 1) + "\n");
                event.setAmount(event.getAmount() * (float) (Math.pow(2f, percent - 1)));
            }
            // Runs on every hit while worn, including hits with no living source, and uses the
            // amount after any scaling, so 10 damage at the default 24% gives m_5634_(2.4).
            wearer.m_5634_(event.getAmount() * injuryRecoveryRate.getValue().asModifier());
        }
    }

    @SubscribeEvent
    public void onLivingHeal(LivingHealEvent event) {
        // The multiplier comes from the config percentage through asModifier(true), and it applies
        // to any entity wearing the pendant, not only players.
        if (SuperpositionHandler.hasCurio(event.getEntity(), this))
            event.setAmount(event.getAmount() * healingAmountModifier.getValue().asModifier(true));
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onSoulReviving(LivingDeathEvent event) {
        // Only players on a server level can be revived, and this handler runs at LOWEST priority,
        // after the other handlers have seen the death.
        if (event.getEntity() instanceof Player player && player.m_9236_() instanceof ServerLevel serverLevel) {
            if (SuperpositionHandler.hasCurio(player, this)) {
                final ItemStack pendant = SuperpositionHandler.getCurioStack(player, this);
                final int soulAmount = CurseBlade.SoulHelper.getSoulAmount(pendant);
                if (soulAmount > 0) {
                    // Cancelling the death event keeps the player alive, and the Result is set to
                    // DENY as well.
                    event.setCanceled(true);
                    event.setResult(Event.Result.DENY);
                    // The effect lasts 600 ticks at amplifier 3 and is applied before the new
                    // m_21153_ value is set.
                    player.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.HEALTH_CURSE_EFFECT, 600, 3));

                    // The cost is 75% of m_21233_. With 20 it is 15, so 10 souls set m_21153_(10)
                    // and leave 0, while 40 souls set 15 and leave floor(25) = 25.
                    final float soulRemoved = player.m_21233_() * 0.75f;
                    if (soulAmount < soulRemoved) {
                        player.m_21153_(soulAmount);
                        CurseBlade.SoulHelper.setSoulAmount(pendant, 0);
                    } else {
                        player.m_21153_(soulRemoved);
                        CurseBlade.SoulHelper.setSoulAmount(pendant, Mth.m_14143_(soulAmount - soulRemoved));
                    }
                    // Spawns 24 particles at the player's position, spread by half the width
                    // horizontally and the full height vertically, with speed 0.
                    serverLevel.m_8767_(EnigmaticAddonParticles.RED_STAR_DUST, player.m_20185_(), player.m_20186_(), player.m_20189_(), 24, player.m_20205_() / 2, player.m_20206_(), player.m_20205_() / 2, 0);
                }
            }
        }
    }
}
