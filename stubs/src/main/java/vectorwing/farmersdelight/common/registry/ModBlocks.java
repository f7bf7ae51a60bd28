// Stand-in for Farmer's Delight's ModBlocks: each block is built once on first get() and registered under farmersdelight:<name>.
package vectorwing.farmersdelight.common.registry;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import vectorwing.farmersdelight.common.block.*;

public class ModBlocks {
    public static final RegistryObject<Block> RICH_SOIL = reg(ForgeRegistries.BLOCKS, "farmersdelight:rich_soil", () -> new RichSoilBlock(Properties.m_60926_(Blocks.f_50493_).m_60977_()));
    public static final RegistryObject<Block> RICH_SOIL_FARMLAND = reg(ForgeRegistries.BLOCKS, "farmersdelight:rich_soil_farmland", () -> new RichSoilFarmlandBlock(Properties.m_60926_(Blocks.f_50093_)));
    public static final RegistryObject<Block> ORGANIC_COMPOST = reg(ForgeRegistries.BLOCKS, "farmersdelight:organic_compost", () -> new OrganicCompostBlock(Properties.m_60926_(Blocks.f_50493_)));
    public static final RegistryObject<Block> BROWN_MUSHROOM_COLONY = reg(ForgeRegistries.BLOCKS, "farmersdelight:brown_mushroom_colony", () -> new MushroomColonyBlock(Properties.m_60926_(Blocks.f_50072_)));
    public static final RegistryObject<Block> RED_MUSHROOM_COLONY = reg(ForgeRegistries.BLOCKS, "farmersdelight:red_mushroom_colony", () -> new MushroomColonyBlock(Properties.m_60926_(Blocks.f_50073_)));

    @SuppressWarnings("unchecked")
    public static <V, T extends V> RegistryObject<T> reg(IForgeRegistry<V> registry, String id, Supplier<T> factory) {
        ResourceLocation name = new ResourceLocation(id);
        return RegistryObject.of(name, () -> {
            V old = registry.getValue(name);
            if (old != null) return (T) old;
            T value = factory.get();
            registry.register(name, value);
            return value;
        });
    }
}
