/*
 * Registers the single menu type for the Etherium stove and exposes it through an @ObjectHolder
 * field that Forge fills once the menu registry is populated.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.addon.registries.AbstractRegistry;
import synoto.enigmatic.delicacy.contents.guis.EtheriumStoveMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@SuppressWarnings("unused")
public class EnigmaticDelightMenus extends AbstractRegistry<MenuType<?>> {

    @ObjectHolder(registryName = "menu", value = "enigmaticdelicacy:etherium_stove_menu")
    public static final MenuType<EtheriumStoveMenu> ETHERIUM_STOVE_MENU = null;

    private static final EnigmaticDelightMenus INSTANCE = new EnigmaticDelightMenus();
    public EnigmaticDelightMenus() {
        super(ForgeRegistries.MENU_TYPES, "enigmaticdelicacy");

        {
            // IForgeMenuType.create wraps a factory that takes a window id, the player inventory
            // and a network buffer, so EtheriumStoveMenu can read extra data the server sends when
            // the menu opens on the client.
            this.register("etherium_stove_menu", () -> IForgeMenuType.create(EtheriumStoveMenu::new));
        }
    }
}
