// Stand-in for the Enigmatic Addons' OmniconfigAddonHandler: per-item enable switches keyed by registry id.
package synoto.enigmatic.addon.handlers;

import java.util.HashMap;
import java.util.Map;

import com.aizistral.omniconfig.wrappers.Omniconfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class OmniconfigAddonHandler {
    public static final Map<ResourceLocation, Omniconfig.BooleanParameter> ITEMS_OPTIONS = new HashMap<>();

    public static boolean isItemEnabled(Object item) {
        ResourceLocation id = item instanceof Block block ? ForgeRegistries.BLOCKS.getKey(block)
                : item instanceof Item i ? ForgeRegistries.ITEMS.getKey(i) : null;
        Omniconfig.BooleanParameter param = id == null ? null : ITEMS_OPTIONS.get(id);
        return param == null || param.getValue();
    }
}
