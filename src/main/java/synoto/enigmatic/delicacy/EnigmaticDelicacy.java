/*
 * Bootstraps the enigmaticdelicacy mod: the constructor initializes config, forces each registry
 * class to load and wires listeners on both the mod event bus and the game-wide Forge bus. Later
 * lifecycle events then arrive in FML's order: common setup calls the proxy and opens a network
 * channel with two packet types, client setup calls the proxy's client hook, and load completion
 * adds one brewing recipe and two hidden recipes. PROXY, mods and packetInstance are static and
 * shared with the rest of the mod, and packetInstance is only set once common setup has run.
 */
package synoto.enigmatic.delicacy;

import synoto.enigmatic.addon.handlers.OmniconfigAddonHandler;
import synoto.enigmatic.addon.registries.AbstractRegistry;
import synoto.enigmatic.delicacy.client.handlers.ClientEventHandler;
import synoto.enigmatic.delicacy.contents.blocks.AstralWoodProperties;
import synoto.enigmatic.delicacy.contents.world.WildCropGeneration;
import synoto.enigmatic.delicacy.handlers.AppleSkinCompatHandler;
import synoto.enigmatic.delicacy.handlers.EnigmaticDelightEventHandler;
import synoto.enigmatic.delicacy.handlers.OmniconfigDelightHandler;
import synoto.enigmatic.delicacy.handlers.ThirstCompatHandler;
import synoto.enigmatic.delicacy.packets.client.PacketAbyssCorruption;
import synoto.enigmatic.delicacy.packets.server.PacketAbyssSync;
import synoto.enigmatic.delicacy.proxy.ClientProxy;
import synoto.enigmatic.delicacy.proxy.CommonProxy;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightConfiguredFeatures;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEffects;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEnchantments;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightEntities;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightMenus;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightParticles;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightRecipes;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightTabs;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightTags;
import synoto.enigmatic.delicacy.registries.EnigmaticDelightTiles;

import com.aizistral.enigmaticlegacy.brewing.SpecialBrewingRecipe;
import com.aizistral.enigmaticlegacy.crafting.HiddenRecipe;
import com.aizistral.enigmaticlegacy.objects.LoggerWrapper;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import java.util.Set;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import vectorwing.farmersdelight.common.registry.ModItems;

@Mod("enigmaticdelicacy")
public class EnigmaticDelicacy {
    public static final String MODID = "enigmaticdelicacy";
    /**
     * Chosen once, at class initialization, by the running side: the first supplier yields a
     * ClientProxy on the physical client, the second a plain CommonProxy on a dedicated server.
     * The same instance is then registered on both buses and receives the setup hooks.
     */
    public static final CommonProxy PROXY = DistExecutor.unsafeRunForDist(() -> ClientProxy::new, () -> CommonProxy::new);
    private static final LoggerWrapper LOGGER = new LoggerWrapper("Enigmatic Delicacy");
    /**
     * Assigned by the static block at the end of the class, which runs during class initialization
     * and so always before the constructor.
     */
    public static ModList mods;
    /**
     * Holds null until commonSetup assigns it, so any packet sending depends on common setup
     * having already run.
     */
    public static SimpleChannel packetInstance;

    public EnigmaticDelicacy() {
        LOGGER.info("Constructing mod instance...");
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Config initialization comes first, ahead of every registry class loaded below.
        OmniconfigDelightHandler.initialize();

        // Each registry class goes to AbstractRegistry.loadClass during construction, before any
        // lifecycle event fires, in this fixed order from tabs to enchantments.
        AbstractRegistry.loadClass(EnigmaticDelightTabs.class);
        AbstractRegistry.loadClass(EnigmaticDelightItems.class);
        AbstractRegistry.loadClass(EnigmaticDelightTiles.class);
        AbstractRegistry.loadClass(EnigmaticDelightMenus.class);
        AbstractRegistry.loadClass(EnigmaticDelightBlocks.class);
        AbstractRegistry.loadClass(EnigmaticDelightEffects.class);
        AbstractRegistry.loadClass(EnigmaticDelightRecipes.class);
        AbstractRegistry.loadClass(EnigmaticDelightEntities.class);
        AbstractRegistry.loadClass(EnigmaticDelightParticles.class);
        AbstractRegistry.loadClass(EnigmaticDelightEnchantments.class);


        // addListener works out the event type from each method's parameter, so commonSetup
        // receives FMLCommonSetupEvent, clientSetup FMLClientSetupEvent and onLoadComplete
        // FMLLoadCompleteEvent.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
        modEventBus.addListener(this::onLoadComplete);
        modEventBus.addListener(this::gatherData);

        // Registering the instance activates its @SubscribeEvent method onCreativeTabContents;
        // BuildCreativeModeTabContentsEvent is posted on the mod bus, so this mod-bus registration
        // is the one that delivers it.
        modEventBus.register(this);
        modEventBus.register(PROXY);
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(PROXY);
        MinecraftForge.EVENT_BUS.register(new AstralWoodProperties());
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> MinecraftForge.EVENT_BUS.register(new ClientEventHandler()));
        EnigmaticDelightEventHandler eventHandler = new EnigmaticDelightEventHandler();
        MinecraftForge.EVENT_BUS.register(eventHandler);
        // RegisterCapabilitiesEvent is posted on the mod bus, so its handler is added there too.
        modEventBus.addListener(eventHandler::registryCapabilities);
        // Each compat handler is created and registered only when a mod with that id is loaded;
        // otherwise the handler class is never instantiated.
        if (ModList.get().isLoaded("thirst")) {
            LOGGER.info("Thirst Compat.");
            MinecraftForge.EVENT_BUS.register(new ThirstCompatHandler());
        }
        if (ModList.get().isLoaded("appleskin")) {
            LOGGER.info("AppleSkin Compat.");
            MinecraftForge.EVENT_BUS.register(new AppleSkinCompatHandler());
        }
        LOGGER.info("Mod instance constructed successfully.");
    }

    /**
     * Runs the proxy's common hook first, then builds the channel and registers its packets.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Initializing common setup phase...");
        PROXY.commonInit();

        // Packets
        LOGGER.info("Registering packets...");
        // The channel enigmaticdelicacy:main reports protocol version 1, but both accepted-version
        // predicates return true for any input, so a peer with a different version, or without the
        // channel at all, is still accepted.
        packetInstance = NetworkRegistry.ChannelBuilder.named(new ResourceLocation(EnigmaticDelicacy.MODID, "main")).networkProtocolVersion(() -> "1").clientAcceptedVersions(version -> true).serverAcceptedVersions(version -> true).simpleChannel();
        // Discriminators 0 and 1 identify the two packet types on the wire; both sides must
        // register them under the same ids, so renumbering or reusing an id breaks decoding.
        packetInstance.registerMessage(0, PacketAbyssSync.class, PacketAbyssSync::encode, PacketAbyssSync::decode, PacketAbyssSync::handle);
        packetInstance.registerMessage(1, PacketAbyssCorruption.class, PacketAbyssCorruption::encode, PacketAbyssCorruption::decode, PacketAbyssCorruption::handle);

        LOGGER.info("Common setup phase finished successfully.");
    }

    /**
     * Adds one brewing recipe, gated by config, and two hidden recipes, after all mods have
     * finished loading.
     */
    public void onLoadComplete(final FMLLoadCompleteEvent event) {
        LOGGER.info("Initializing load completion phase...");

        // Recipes
        LOGGER.info("Registering brewing recipes...");
        // Added only when config enables CURSE_POTION; the two Ingredient arguments are built from
        // RECALL_POTION and from the CURSED_SOUL_CRYSTAL tag, and the result is keyed as
        // enigmaticdelicacy:curse_potion.
        if (OmniconfigAddonHandler.isItemEnabled(EnigmaticDelightItems.CURSE_POTION)) {
            BrewingRecipeRegistry.addRecipe(new SpecialBrewingRecipe(Ingredient.m_43929_(new ItemLike[]{EnigmaticItems.RECALL_POTION}), Ingredient.m_204132_(EnigmaticDelightTags.CURSED_SOUL_CRYSTAL), new ItemStack(EnigmaticDelightItems.CURSE_POTION), new ResourceLocation("enigmaticdelicacy", "curse_potion")));
        }

        // Nine input stacks, symmetric about the middle entry: RICH_SOIL at indices 0, 2, 6 and 8,
        // GLISTENING_HEART at 1 and 7, INFINIMEAL at 3 and 5 and Blocks.f_50453_ at 4, producing
        // one INFINISOIL.
        HiddenRecipe.addRecipe(new ItemStack(EnigmaticDelightBlocks.INFINISOIL), new ItemStack[]{new ItemStack(ModItems.RICH_SOIL.get()), new ItemStack(EnigmaticDelightItems.GLISTENING_HEART), new ItemStack(ModItems.RICH_SOIL.get()), new ItemStack(EnigmaticItems.INFINIMEAL), new ItemStack(Blocks.f_50453_), new ItemStack(EnigmaticItems.INFINIMEAL), new ItemStack(ModItems.RICH_SOIL.get()), new ItemStack(EnigmaticDelightItems.GLISTENING_HEART), new ItemStack(ModItems.RICH_SOIL.get())});
        // Same nine-entry shape: MILK_BOTTLE at 0 and 2, ICHOR_BOTTLE at 1, PURIFIED_DRAGON_BREATH
        // at 3 and 5, ASTRAL_FRUIT_SLICE at 4, ASTRAL_DUST at 6 and 8 and Items.f_42399_ at 7.
        HiddenRecipe.addRecipe(new ItemStack(EnigmaticDelightBlocks.DIVINE_FRUIT_PIE_BLOCK), new ItemStack[]{new ItemStack(ModItems.MILK_BOTTLE.get()), new ItemStack(EnigmaticItems.ICHOR_BOTTLE), new ItemStack(ModItems.MILK_BOTTLE.get()), new ItemStack(EnigmaticDelightItems.PURIFIED_DRAGON_BREATH), new ItemStack(EnigmaticDelightItems.ASTRAL_FRUIT_SLICE), new ItemStack(EnigmaticDelightItems.PURIFIED_DRAGON_BREATH), new ItemStack(EnigmaticItems.ASTRAL_DUST), new ItemStack(Items.f_42399_), new ItemStack(EnigmaticItems.ASTRAL_DUST)});
        LOGGER.info("Load completion phase finished successfully");
    }

    /**
     * Only forwards to the proxy; FML fires this event on the client alone, so a dedicated server
     * never reaches clientInit through here.
     */
    private void clientSetup(final FMLClientSetupEvent event) {
        LOGGER.info("Initializing client setup phase...");
        PROXY.clientInit();
        LOGGER.info("Client setup phase finished successfully.");
    }

    /**
     * The data run's start: the worldgen bootstraps become the configured and placed features of
     * the mod's generated data pack.
     */
    private void gatherData(final GatherDataEvent event) {
        event.getGenerator().addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(event.getGenerator().getPackOutput(), event.getLookupProvider(), new RegistrySetBuilder()
                .m_254916_(Registries.f_256911_, context -> { EnigmaticDelightConfiguredFeatures.bootstrap(context); WildCropGeneration.configBootstrap(context); })
                .m_254916_(Registries.f_256988_, WildCropGeneration::placeBootstrap), Set.of(MODID)));
    }

    public static ResourceLocation location(String path) {
        return new ResourceLocation(MODID, path);
    }

    @SubscribeEvent
    public void onCreativeTabContents(final BuildCreativeModeTabContentsEvent event) {
        // The event fires once for every creative tab, and the identity check keeps filling
        // limited to MAIN so other tabs are left untouched.
        if (event.getTab() == EnigmaticDelightTabs.MAIN) {
            EnigmaticDelightTabs.build(event);
        }
    }

    static {
        // Runs while the class initializes, before the first instance is constructed.
        mods = ModList.get();
    }
}
