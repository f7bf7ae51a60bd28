package synoto.enigmatic.delicacy.proxy;

import synoto.enigmatic.delicacy.client.screens.EtheriumStoveScreen;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEntities;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

/**
 * The proxy of the physical client: besides the common hook it binds the stove screen to its menu
 * and gives the two thrown entities the vanilla thrown-item renderer.
 */
public class ClientProxy extends CommonProxy {
    @Override
    public void clientInit() {
        MenuScreens.m_96206_(EnigmaticDelightMenus.ETHERIUM_STOVE_MENU, EtheriumStoveScreen::new);
        EntityRenderers.m_174036_(EnigmaticDelightEntities.ETHERIUM_MACHETE, ThrownItemRenderer::new);
        EntityRenderers.m_174036_(EnigmaticDelightEntities.ICHOR_EGG, ThrownItemRenderer::new);
    }
}
