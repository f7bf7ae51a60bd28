package synoto.enigmatic.delicacy.client.handlers;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;
import synoto.enigmatic.delicacy.contents.items.AbyssalStew;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;

import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Registered on the client's Forge bus by the mod's constructor: the forbidden fruit gets its own
 * tooltip colors, entities under Fading are not rendered, and the abyss boost shows as a bar over
 * the experience bar.
 */
public class ClientEventHandler {
    /**
     * 182 by 6 pixels: the bar's background in the upper half, its filling in the lower half.
     */
    public static final ResourceLocation ABYSS_BAR = EnigmaticDelicacy.location("textures/gui/abyss_bar.png");

    @SubscribeEvent
    public void onTooltipRendering(RenderTooltipEvent.@NotNull Color event) {
        ItemStack stack = event.getItemStack();
        if (stack.m_41619_()) return;
        if (stack.m_150930_(EnigmaticItems.FORBIDDEN_FRUIT)) {
            event.setBackground(0xF0161520);
            event.setBorderStart(0xF05F2E78);
            event.setBorderEnd(0x80432A60);
        }
    }

    /**
     * Any living entity under Fading is hidden, players included.
     */
    @SubscribeEvent
    public void onRenderLivingPre(RenderLivingEvent.@NotNull Pre<?, ?> event) {
        if (event.getEntity().m_21023_(EnigmaticDelightEffects.FADING_EFFECT)) event.setCanceled(true);
    }

    /**
     * Still runs when the experience bar overlay was canceled, so the abyss bar still draws.
     */
    @SubscribeEvent(receiveCanceled = true)
    public void onOverlayRendered(RenderGuiOverlayEvent.@NotNull Post event) {
        // Only draws over the experience bar overlay.
        if (!event.getOverlay().equals(VanillaGuiOverlay.EXPERIENCE_BAR.type())) return;
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        int abyssTick = AbyssalStew.getAbyssTick(player);
        // Nothing draws in creative or spectator mode, or with no abyss ticks left.
        if (player.m_7500_() || player.m_5833_() || abyssTick <= 0) return;

        // Blends between the last tick value and the current one so the bar shrinks smoothly
        // between ticks.
        float tick = Mth.m_14179_(event.getPartialTick(), abyssTick + 1, abyssTick);
        // Duration is in seconds, times 20 for ticks: 300 ticks left of a 30 s duration gives 0.5.
        float abyssPercent = tick / AbyssalStew.duration.getValue() / 20.0F;
        // 183 slightly overshoots the 182 px bar so a full timer fills the whole bar.
        int length = (int) (abyssPercent * 183.0F);

        GuiGraphics guiGraphics = event.getGuiGraphics();
        RenderSystem.enableBlend();
        // Centered 182 px bar, 91 px on each side of the screen middle.
        int x = guiGraphics.m_280182_() / 2 - 91;
        // Same vertical slot as the vanilla experience bar.
        int y = guiGraphics.m_280206_() - 32 + 3 + 4;
        guiGraphics.m_280218_(ABYSS_BAR, x, y, 0, 0, 182, 3);
        // A zero-width blit is skipped, so only the background draws.
        if (length > 0)
            guiGraphics.m_280218_(ABYSS_BAR, x, y, 0, 3, length, 3);
        RenderSystem.disableBlend();
    }
}
