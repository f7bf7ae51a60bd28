/*
 * Registers how this mod's content is drawn on the client: renderers for its thrown entities and
 * for the stove block entity, sprite providers for the astral leaf particles, and screens for its
 * two menus. Each handler only maps a registered type to a factory, and the game calls that
 * factory later whenever it needs a renderer, particle or screen. The handlers share no state and
 * do not depend on each other's order.
 */
package synoto.enigmatic.delicacy.client.handlers;

import synoto.enigmatic.delicacy.client.particles.AstralLeafParticle;
import synoto.enigmatic.delicacy.client.renderer.EtheriumStoveRenderer;
import synoto.enigmatic.delicacy.client.renderer.InfernalHookRenderer;
import synoto.enigmatic.delicacy.client.renderer.ThrownEtheriumMacheteRenderer;
import synoto.enigmatic.delicacy.client.screen.EtheriumStoveScreen;
import synoto.enigmatic.delicacy.client.screen.VoraciousPanScreen;
import synoto.enigmatic.delicacy.contents.gui.EtheriumStoveMenu;
import synoto.enigmatic.delicacy.contents.gui.VoraciousPanMenu;
import synoto.enigmatic.delicacy.registries.DelicacyBlockEntities;
import synoto.enigmatic.delicacy.registries.DelicacyEntities;
import synoto.enigmatic.delicacy.registries.DelicacyMenus;
import synoto.enigmatic.delicacy.registries.DelicacyParticles;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterItemDecorationsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Marked for the client distribution, so this class and the renderer and screen classes it refers
 * to are only loaded on a client.
 */
@Mod(value = "enigmaticdelicacy", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "enigmaticdelicacy", value = Dist.CLIENT)
public class ClientSetupHandler {
    @SubscribeEvent
    private static void registerEntityRenderers(EntityRenderersEvent.@NotNull RegisterRenderers event) {
        // The registry holders are read with get() inside the event, after the entity and block
        // entity types have been registered.
        event.registerEntityRenderer(DelicacyEntities.ETHERIUM_MACHETE.get(), ThrownEtheriumMacheteRenderer::new);
        // ThrownItemRenderer draws an entity as a flat sprite of the item it supplies, so the meat
        // roll and the fruit pie look like their items in flight.
        event.registerEntityRenderer(DelicacyEntities.BLAZING_MEAT_ROLL.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(DelicacyEntities.INFERNAL_FISHING_BOBBER.get(), InfernalHookRenderer::new);
        event.registerEntityRenderer(DelicacyEntities.DIVINE_FRUIT_PIE.get(), ThrownItemRenderer::new);

        // The stove renderer is created per block entity type, not per placed stove.
        event.registerBlockEntityRenderer(DelicacyBlockEntities.ETHERIUM_STOVE_ENTITY.get(), EtheriumStoveRenderer::new);
    }

    @SubscribeEvent
    private static void registerItemDecorator(@NotNull RegisterItemDecorationsEvent event) {
    }

    @SubscribeEvent
    private static void registerParticleProvider(@NotNull RegisterParticleProvidersEvent event) {
        // All four leaf colors use the same provider class; each particle type still receives its
        // own sprite set, which is where the colors can differ.
        event.registerSpriteSet(DelicacyParticles.BLUE_ASTRAL_LEAF.get(), AstralLeafParticle.Provider::new);
        event.registerSpriteSet(DelicacyParticles.ORANGE_ASTRAL_LEAF.get(), AstralLeafParticle.Provider::new);
        event.registerSpriteSet(DelicacyParticles.PINK_ASTRAL_LEAF.get(), AstralLeafParticle.Provider::new);
        event.registerSpriteSet(DelicacyParticles.PURPLE_ASTRAL_LEAF.get(), AstralLeafParticle.Provider::new);
    }

    @SubscribeEvent
    private static void registerScreens(@NotNull RegisterMenuScreensEvent event) {
        // Each factory builds a new screen from the client-side menu, the player's inventory and
        // the title whenever a menu of that type is opened on this client.
        event.register(DelicacyMenus.ETHERIUM_STOVE_MENU.get(), (EtheriumStoveMenu menu, Inventory inventory, Component title) -> new EtheriumStoveScreen(menu, inventory, title));
        event.register(DelicacyMenus.VORACIOUS_PAN_MENU.get(), (VoraciousPanMenu menu, Inventory inventory, Component title) -> new VoraciousPanScreen(menu, inventory, title));
    }
}
