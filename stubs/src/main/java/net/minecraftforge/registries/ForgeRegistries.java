// Stand-in for Forge's ForgeRegistries: the registries the program uses (plus creative tabs), in RegisterEvent order.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    /**
     * Each registry here is a new ForgeRegistry built from its key, whereas Forge's
     * ForgeRegistries fetches each one from its active registry manager.
     */
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(Keys.MOB_EFFECTS);
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Keys.BLOCKS);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Keys.ITEMS);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>(Keys.ENCHANTMENTS);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(Keys.ENTITY_TYPES);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>(Keys.PARTICLE_TYPES);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>(Keys.BLOCK_ENTITY_TYPES);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>(Keys.MENU_TYPES);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry<>(Keys.RECIPE_SERIALIZERS);
    static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.f_279569_);

    static void init() {}

    public static final class Keys {
        public static final ResourceKey<Registry<Block>> BLOCKS = Registries.f_256747_;
        public static final ResourceKey<Registry<Item>> ITEMS = Registries.f_256913_;
        public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = key("mob_effect");
        public static final ResourceKey<Registry<Enchantment>> ENCHANTMENTS = key("enchantment");
        public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = key("entity_type");
        public static final ResourceKey<Registry<ParticleType<?>>> PARTICLE_TYPES = key("particle_type");
        public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = key("block_entity_type");
        public static final ResourceKey<Registry<MenuType<?>>> MENU_TYPES = key("menu");
        public static final ResourceKey<Registry<RecipeSerializer<?>>> RECIPE_SERIALIZERS = key("recipe_serializer");
        private static <T> ResourceKey<Registry<T>> key(String name) { return ResourceKey.m_135788_(new ResourceLocation("minecraft", name)); }
    }
}
