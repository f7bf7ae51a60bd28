/*
 * Registers the mod's single creative tab, with a translatable title, a custom label colour and
 * the etherium stove as its icon. The tab is ordered after two other mods' tabs, given by id. Its
 * contents are read from DelicacyItems.TAB_ACCEPT_LIST whenever the tab builds its display list.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.legacy.EnigmaticLegacy;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DelicacyTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
            Registries.CREATIVE_MODE_TAB, "enigmaticdelicacy"
    );

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB = CREATIVE_MODE_TABS.register(
            "tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.enigmaticdelicacy"))
                    .withLabelColor(0xBC00BC)
                    .icon(DelicacyBlocks.ETHERIUM_STOVE::toStack)
                    .withTabsBefore(EnigmaticLegacy.location("tab"), ResourceLocation.parse("farmersdelight:farmersdelight"))
                    .displayItems((parameters, output) -> {
                        // Items are added in list order, which sets their order in the tab.
                        DelicacyItems.TAB_ACCEPT_LIST.forEach(item -> output.accept(item.get()));
                    })
                    .build()
    );
}
