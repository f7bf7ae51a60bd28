package synoto.enigmatic.delicacy.client.handlers;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;
import synoto.enigmatic.delicacy.contents.attachement.DelicacyData;
import synoto.enigmatic.delicacy.contents.attachement.FadingData;
import synoto.enigmatic.delicacy.contents.item.food.AbyssalStew;
import synoto.enigmatic.delicacy.handlers.DelicacyHandler;
import synoto.enigmatic.delicacy.registries.DelicacyAttachments;
import synoto.enigmatic.delicacy.registries.DelicacyEffects;
import synoto.enigmatic.legacy.contents.attachement.EnigmaticData;
import synoto.enigmatic.legacy.handlers.EnigmaticHandler;
import synoto.enigmatic.legacy.registries.EnigmaticAttachments;
import synoto.enigmatic.legacy.registries.EnigmaticItems;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.event.RenderLivingEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

import org.jetbrains.annotations.NotNull;

@Mod(value = "enigmaticdelicacy", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "enigmaticdelicacy", value = Dist.CLIENT)
public class ClientEventHandler {
    public static final ResourceLocation ABYSS_BAR_PROGRESS_SPRITE = EnigmaticDelicacy.location("hud/abyss_bar_progress");
    public static final ResourceLocation ABYSS_BAR_BACKGROUND_SPRITE = EnigmaticDelicacy.location("hud/abyss_bar_background");

    @SubscribeEvent
    private static void onTooltipRendering(RenderTooltipEvent.@NotNull Color event) {
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) return;

        // Cursed items are left out here, so their own tooltip colors stay.
        if (DelicacyHandler.isForbiddenItem(stack) && !EnigmaticHandler.isCursedItem(stack)) {
            event.setBackground(0xF0161520);
            event.setBorderStart(0xF05F2E78);
            event.setBorderEnd(0x80432A60);
        }
        // These two items get the same colors even when the forbidden-item check does not match
        // them.
        if (stack.is(EnigmaticItems.FORBIDDEN_FRUIT) || stack.is(EnigmaticItems.FORBIDDEN_JUICE)) {
            event.setBackground(0xF0161520);
            event.setBorderStart(0xF05F2E78);
            event.setBorderEnd(0x80432A60);
        }
    }

    @SubscribeEvent
    private static void onRenderPlayerPre(RenderPlayerEvent.@NotNull Pre event) {
        if (event.getEntity().hasEffect(DelicacyEffects.FADING)) event.setCanceled(true);
    }

    @SubscribeEvent
    private static <T extends LivingEntity, M extends EntityModel<T>> void onRenderPlayerPre(RenderLivingEvent.@NotNull Pre<T, M> event) {
        // Any living entity with active fading data is hidden, players included.
        FadingData fading = event.getEntity().getData(DelicacyAttachments.FADING.get());
        if (fading.isActive()) event.setCanceled(true);
    }

    /**
     * Still runs when the experience bar layer was canceled, so the abyss bar still draws.
     */
    @SubscribeEvent(receiveCanceled = true)
    private static void onOverlayRendered(RenderGuiLayerEvent.@NotNull Post event) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        // Only draws over the experience bar layer.
        if (!event.getName().equals(VanillaGuiLayers.EXPERIENCE_BAR)) return;
        int abyssTick = player.getData(DelicacyAttachments.DELICACY_DATA).getAbyssStewTick();
        // Nothing draws in creative or spectator mode, or with no abyss ticks left.
        if (player.isCreative() || player.isSpectator() || abyssTick <= 0) return;
        EnigmaticData enigmaticApi = player.getData(EnigmaticAttachments.ENIGMATIC_DATA);
        // Blazing core fire immunity hides this bar, most likely because that curio draws its own
        // bar in the same place.
        if (enigmaticApi.getFireImmunityTimer() >= 0 && EnigmaticHandler.hasCurio(player, EnigmaticItems.BLAZING_CORE))
            return;

        DeltaTracker partialTick = event.getPartialTick();
        // Blends between the last tick value and the current one so the bar shrinks smoothly
        // between ticks.
        float tick = Mth.lerp(partialTick.getGameTimeDeltaTicks(), abyssTick + 1, abyssTick);
        // Duration is in seconds, times 20 for ticks: 300 ticks left of a 30 s duration gives 0.5.
        float abyssPercent = tick / AbyssalStew.duration.get() / 20.0F;
        // 183 slightly overshoots the 182 px sprite so a full timer fills the whole bar.
        int length = (int) (abyssPercent * 183.0F);
        
        if (abyssPercent <= 0.0F) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        RenderSystem.enableBlend();
        // Centered 182 px bar, 91 px on each side of the screen middle.
        int x = guiGraphics.guiWidth() / 2 - 91;
        // Same vertical slot as the vanilla experience bar.
        int y = guiGraphics.guiHeight() - 32 + 3 + 4;
        guiGraphics.blitSprite(ABYSS_BAR_BACKGROUND_SPRITE, 182, 3, 0, 0, x, y, 182, 3);
        // A zero-width blit is skipped, so only the background draws.
        if (length > 0)
            guiGraphics.blitSprite(ABYSS_BAR_PROGRESS_SPRITE, 182, 3, 0, 0, x, y, length, 3);
        RenderSystem.disableBlend();
    }
}
