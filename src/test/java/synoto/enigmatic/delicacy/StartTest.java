/*
 * Checks the mod's start-up once StandInHost.start() has run. Registries and holder fields are
 * filled, setup opened the channel, potted the sapling and bound the stove screen, and load
 * completion added brewing and hidden recipes. Two tests go further. One starts the host again
 * through the server class loader under the dedicated-server dist. The other rereads the config
 * from a temporary directory. System properties they change are restored in finally blocks so that
 * later tests see the defaults.
 */
package synoto.enigmatic.delicacy;

import static org.junit.jupiter.api.Assertions.*;

import synoto.enigmatic.addon.handlers.OmniconfigAddonHandler;
import synoto.enigmatic.delicacy.contents.blocks.DefaultBlockItem;
import synoto.enigmatic.delicacy.contents.items.AbyssalStew;
import synoto.enigmatic.delicacy.contents.items.AstralCruet;
import synoto.enigmatic.delicacy.contents.items.FadingScroll;
import synoto.enigmatic.delicacy.contents.items.WeaponCharm;
import synoto.enigmatic.delicacy.handlers.OmniconfigDelightHandler;
import synoto.enigmatic.delicacy.registries.*;

import com.aizistral.enigmaticlegacy.crafting.HiddenRecipe;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.standin.StandInHost;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs A1-A5: the mod loads in the stand-in host, sets up, completes loading and fills its tab. */
class StartTest {
    @BeforeAll
    static void start() {
        StandInHost.start();
    }

    @Test
    void modLoadsAndFillsRegistriesAndHolders() {
        assertTrue(ForgeRegistries.BLOCKS.containsKey(EnigmaticDelicacy.location("astral_log")));
        // assertSame shows that the holder field and the registry entry are one object.
        assertSame(ForgeRegistries.ITEMS.getValue(EnigmaticDelicacy.location("abyssal_stew")), EnigmaticDelightItems.ABYSSAL_STEW);
        // Each registries class gets one non-null probe, so a holder left unfilled fails here.
        assertNotNull(EnigmaticDelightBlocks.POTTED_ASTRAL_SAPLING);
        assertNotNull(EnigmaticDelightEffects.REDEMPTION_EFFECT);
        assertNotNull(EnigmaticDelightTiles.ETHERIUM_STOVE);
        assertNotNull(EnigmaticDelightMenus.ETHERIUM_STOVE_MENU);
        assertNotNull(EnigmaticDelightEnchantments.SLICING);
        assertNotNull(EnigmaticDelightEntities.ICHOR_EGG);
        assertNotNull(EnigmaticDelightParticles.PINK_ASTRAL_LEAF);
        assertNotNull(EnigmaticDelightRecipes.ENCHANTMENT_DUPLICATOR_RECIPE);
        // Block items come from the block registry's item factories, under the block's id.
        DefaultBlockItem stove = assertInstanceOf(DefaultBlockItem.class, EnigmaticDelightBlocks.ETHERIUM_STOVE.m_5456_());
        // The stove's item reports Rarity.EPIC even for a plain stack.
        assertEquals(Rarity.EPIC, stove.m_41460_(new ItemStack(stove)));
        assertInstanceOf(AstralCruet.class, EnigmaticDelightBlocks.ASTRAL_CRUET.m_5456_());
        // Blocks without their own item: the bush stands for its seed.
        assertSame(EnigmaticDelightItems.ENIGMATIC_SEED, EnigmaticDelightBlocks.ENIGMATIC_BUSH.m_5456_());
    }

    @Test
    void setupOpensTheChannelPotsTheSaplingAndBindsTheStoveScreen() {
        SimpleChannel channel = SimpleChannel.byName(EnigmaticDelicacy.location("main"));
        // The channel registered as enigmaticdelicacy:main must be the instance kept in
        // packetInstance.
        assertSame(EnigmaticDelicacy.packetInstance, channel);
        // The potted sapling must be in the flower pot's map under astral_sapling.
        assertSame(EnigmaticDelightBlocks.POTTED_ASTRAL_SAPLING,
                ((FlowerPotBlock) Blocks.f_50276_).getFullPotsView().get(EnigmaticDelicacy.location("astral_sapling")).get());
        assertNotNull(MenuScreens.SCREENS.get(EnigmaticDelightMenus.ETHERIUM_STOVE_MENU));
    }

    @Test
    void loadCompleteAddsBrewingAndHiddenRecipes() {
        // A recall potion brewed with a cursed soul crystal must give the curse potion; it is
        // enough that any registered brewing recipe gives that output.
        assertTrue(BrewingRecipeRegistry.getRecipes().stream().anyMatch(recipe ->
                recipe.getOutput(new ItemStack(com.aizistral.enigmaticlegacy.registries.EnigmaticItems.RECALL_POTION),
                        new ItemStack(EnigmaticDelightItems.CURSED_SOUL_CRYSTAL)).m_150930_(EnigmaticDelightItems.CURSE_POTION)));
        List<HiddenRecipe.Entry> hidden = HiddenRecipe.getRecipes();
        // Infini-Soil's centre is a vanilla block's item, so an empty centre crafts nothing.
        assertTrue(hidden.stream().anyMatch(entry -> entry.result().m_150930_(EnigmaticDelightBlocks.INFINISOIL.m_5456_()) && !entry.grid()[4].m_41619_()));
        assertTrue(hidden.stream().anyMatch(entry -> entry.result().m_150930_(EnigmaticDelightBlocks.DIVINE_FRUIT_PIE_BLOCK.m_5456_())));
    }

    @Test
    void creativeTabListsTheItemsInBuildOrder() {
        List<ItemStack> tab = StandInHost.tabContents(EnigmaticDelightTabs.MAIN);
        // The count of 60 and the item at each end pin the tab's order; the server report below
        // expects the same 60.
        assertEquals(60, tab.size());
        assertTrue(tab.stream().noneMatch(ItemStack::m_41619_));
        assertTrue(tab.get(0).m_150930_(EnigmaticDelightBlocks.ETHERIUM_ORE.m_5456_()));
        assertTrue(tab.get(59).m_150930_(EnigmaticDelightItems.CURSE_CRYSTAL_KNIFE));
    }

    @Test
    void dedicatedServerStartsWithTheClientClassesOutOfReach() throws Exception {
        ClassLoader server = StandInHost.serverLoader();
        // The server loader must refuse a client-only class before the host is loaded through it.
        assertThrows(ClassNotFoundException.class, () -> server.loadClass("net.minecraft.client.player.LocalPlayer"));
        // The dist property is set just before the reflective start and cleared in finally so that
        // nothing else in this JVM sees it.
        System.setProperty("standin.dist", "DEDICATED_SERVER");
        try {
            // The host class is reached through the server loader and called by reflection, so
            // start and report run on the class as that loader sees it.
            Class<?> host = server.loadClass(StandInHost.class.getName());
            host.getMethod("start").invoke(null);
            String report = (String) host.getMethod("report").invoke(null);
            // The whole report is passed as the failure message.
            assertTrue(report.contains("dist DEDICATED_SERVER") && report.contains("tab_main (60)"), report);
        } finally {
            System.clearProperty("standin.dist");
        }
    }

    @Test
    void configValuesReachTheirParametersAndDisabledItemsAreReported(@TempDir Path dir) throws Exception {
        // Defaults before any config file is read: 300, 8, 1200, and the curse potion enabled.
        assertEquals(300, AbyssalStew.duration.getValue());
        assertEquals(8, WeaponCharm.damageModifier.getValue());
        assertEquals(1200, FadingScroll.cooldown.getValue());
        assertTrue(OmniconfigAddonHandler.isItemEnabled(EnigmaticDelightItems.CURSE_POTION));

        // The file disables one item and sets two numbers.
        Files.writeString(dir.resolve("enigmaticdelicacy-common.omniconf"),
                "EnabledItems.curse_potion = false\nAbyssalStew.Duration = 60\nScrollofFading.Cooldown = 20\n");
        // setProperty returns the previous value, which is kept in home and restored later.
        String home = System.setProperty("standin.configDir", dir.toString());
        // The brewing count is taken before load completion runs again, so the second run can be
        // checked to add no recipe.
        int brewing = BrewingRecipeRegistry.getRecipes().size();
        try {
            // initialize reads the file from the directory now named by the property.
            OmniconfigDelightHandler.initialize();
            assertFalse(OmniconfigAddonHandler.isItemEnabled(EnigmaticDelightItems.CURSE_POTION));
            assertEquals(60, AbyssalStew.duration.getValue());
            // Below the parameter's minimum of 100, so the minimum is taken.
            assertEquals(100, FadingScroll.cooldown.getValue());
            ((EnigmaticDelicacy) StandInHost.modInstance()).onLoadComplete(new FMLLoadCompleteEvent());
            assertEquals(brewing, BrewingRecipeRegistry.getRecipes().size());
        } finally {
            // The old directory is restored and the config read again, so later code sees the
            // defaults, which the final assertion checks.
            System.setProperty("standin.configDir", home);
            OmniconfigDelightHandler.initialize();
        }
        assertEquals(300, AbyssalStew.duration.getValue());
    }
}
