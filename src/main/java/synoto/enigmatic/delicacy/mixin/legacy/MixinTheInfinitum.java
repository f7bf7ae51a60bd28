/*
 * Appends abyss-boost lines to the end of the Infinitum's hover text on the client. Unlike the
 * amulet hook it does not cancel, so the original tooltip stays and these lines follow it. They
 * appear only when a client player exists, is abyss-boosted, and Screen.m_96638_ holds.
 */
package synoto.enigmatic.delicacy.mixin.legacy;

import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.delicacy.contents.items.AbyssalStew;

import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.TheInfinitum;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(TheInfinitum.class)
public abstract class MixinTheInfinitum {
    @OnlyIn(Dist.CLIENT)
    @Inject(method = "appendHoverText", at = @At("TAIL"))
    private void appendHoverTextMix(ItemStack stack, Level world, List<Component> list, TooltipFlag flag, CallbackInfo ci) {
        if (Minecraft.m_91087_().f_91074_ != null && SuperAddonHandler.isAbyssBoost(Minecraft.m_91087_().f_91074_)) {
            if (Screen.m_96638_()) {
                // The "void" line is written exactly once: before the boost lines when m_41793_ is
                // false, and after them when it is true.
                if (!stack.m_41793_()) {
                    ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
                }
                ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticaddons.abyssBoost");
                // The percentage shown is the static probability held by AbyssalStew.
                ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.theInfinitumBoost1", ChatFormatting.GOLD, AbyssalStew.theInfinitumDisAttackProbability + "%");
                ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.theInfinitumBoost2");
                if (stack.m_41793_()) {
                    ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
                }
            }
        }
    }
}
