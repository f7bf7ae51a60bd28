// Stand-in for Farmer's Delight's ModItems: property helpers and the FD items the program names (built once on first get()).
package vectorwing.farmersdelight.common.registry;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import vectorwing.farmersdelight.common.item.DrinkableItem;

public class ModItems {
    public static final RegistryObject<Item> RICH_SOIL = ModBlocks.reg(ForgeRegistries.ITEMS, "farmersdelight:rich_soil", () -> new BlockItem(ModBlocks.RICH_SOIL.get(), basicItem()));
    /**
     * Farmer's Delight makes this a MilkBottleItem that acts on the drinker's effects; here
     * drinking does nothing beyond using up the bottle.
     */
    public static final RegistryObject<Item> MILK_BOTTLE = ModBlocks.reg(ForgeRegistries.ITEMS, "farmersdelight:milk_bottle", () -> new DrinkableItem(drinkItem()));

    public static Item.Properties basicItem() { return new Item.Properties(); }

    public static Item.Properties foodItem(FoodProperties food) { return new Item.Properties().m_41489_(food); }

    public static Item.Properties bowlFoodItem(FoodProperties food) { return new Item.Properties().m_41489_(food).m_41495_(Items.f_42399_).m_41487_(16); }

    public static Item.Properties drinkItem() { return new Item.Properties().m_41495_(Items.f_42590_).m_41487_(16); }
}
