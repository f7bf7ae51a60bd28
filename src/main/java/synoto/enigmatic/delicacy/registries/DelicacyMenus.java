/*
 * Registers the mod's two container menu types on one deferred menu register.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.delicacy.contents.gui.EtheriumStoveMenu;
import synoto.enigmatic.delicacy.contents.gui.VoraciousPanMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DelicacyMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, "enigmaticdelicacy");

    /**
     * IMenuTypeExtension.create builds a type whose factory also receives the extra buffer sent
     * when the menu is opened. Both menu classes therefore need a constructor taking the container
     * id, the player inventory and that buffer.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<EtheriumStoveMenu>> ETHERIUM_STOVE_MENU =
            MENUS.register("etherium_stove", () -> IMenuTypeExtension.create(EtheriumStoveMenu::new));
    public static final DeferredHolder<MenuType<?>, MenuType<VoraciousPanMenu>> VORACIOUS_PAN_MENU =
            MENUS.register("voracious_pan", () -> IMenuTypeExtension.create(VoraciousPanMenu::new));
}
