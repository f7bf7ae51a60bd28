// Stand-in for the Enigmatic Addons' EnigmaticAddonItems: the addon items the program refers to.
package synoto.enigmatic.addon.registries;

import com.aizistral.enigmaticlegacy.items.generic.ItemBaseCurio;

import net.minecraft.world.item.Item;

public class EnigmaticAddonItems {
    public static final Item ASTRAL_POTION = new Item(new Item.Properties().m_41487_(1));
    public static final ItemBaseCurio HELL_BLADE_CHARM = new ItemBaseCurio();
}
