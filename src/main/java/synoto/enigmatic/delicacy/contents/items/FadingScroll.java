/*
 * Curio that keeps the Fading effect on its wearer. On each curio tick, if the player has no item
 * cooldown for the scroll, the effect is re-applied for 810 ticks with its ambient and visible
 * flags off. Unequipping removes the effect. Here the Cooldown config value only feeds the
 * tooltip.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;

import com.aizistral.enigmaticlegacy.api.generic.SubscribeConfig;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.generic.ItemBaseCurio;
import com.aizistral.omniconfig.wrappers.Omniconfig;
import com.aizistral.omniconfig.wrappers.OmniconfigWrapper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;

import top.theillusivec4.curios.api.SlotContext;

public class FadingScroll extends ItemBaseCurio {

    /**
     * Measured in ticks and assigned by onConfig, with a minimum of 100 and a default of 1200.
     */
    public static Omniconfig.IntParameter cooldown;

    public FadingScroll() {
        super(getDefaultProperties().m_41497_(Rarity.UNCOMMON));
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeConfig
    public static void onConfig(OmniconfigWrapper builder) {
        builder.pushPrefix("ScrollofFading");
        // The value is stored under the ScrollofFading prefix, which pushPrefix and popPrefix
        // scope to this block.
        cooldown = builder.comment("The cooldown of add Fading Effect when equipped Scroll of Fading. Measured in ticks.")
                .min(100).getInt("Cooldown", 1200);
        builder.popPrefix();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> list, TooltipFlag flagIn) {
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
        if (Screen.m_96638_()) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.fadingScroll1");
            // Shown in whole seconds by integer division: 1200 ticks shows 60, and 110 shows 5.
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.fadingScroll2", ChatFormatting.GOLD, cooldown.getValue() / 20);
        } else {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
        }
    }

    @Override
    public void curioTick(SlotContext context, ItemStack stack) {
        // Non-player wearers get nothing. The cooldown check looks up this item in the player's
        // cooldown tracker.
        if (context.entity() instanceof Player player && !player.m_36335_().m_41519_(this)) {
            // Re-applying on every tick keeps the remaining duration near 810 for as long as the
            // scroll is worn off cooldown.
            player.m_7292_(new MobEffectInstance(EnigmaticDelightEffects.FADING_EFFECT, 810, 0, false, false));
        }
    }

    @Override
    public void onUnequip(SlotContext context, ItemStack newStack, ItemStack stack) {
        // Removal is tried only when the effect is present, and it applies to any living wearer,
        // not just players.
        if (context.entity().m_21023_(EnigmaticDelightEffects.FADING_EFFECT)) {
            context.entity().m_21195_(EnigmaticDelightEffects.FADING_EFFECT);
        }
    }

    @Override
    public CreativeModeTab getCreativeTab() {
        return null;
    }
}
