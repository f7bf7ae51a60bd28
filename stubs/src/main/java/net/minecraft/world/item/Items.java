// Stand-in for Minecraft 1.20.1's Items: the vanilla items the program names (ids "minecraft:<field name>" unless registered).
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    private static final Map<ResourceLocation, Item> BUILT_IN = new LinkedHashMap<>();
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_42399_ = reg("f_42399_", new Item(new Item.Properties()));
    public static final Item f_42417_ = reg("f_42417_", new Item(new Item.Properties()));
    public static final Item f_42446_ = reg("f_42446_", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42447_ = reg("f_42447_", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42499_ = reg("f_42499_", new Item(new Item.Properties()));
    public static final Item f_42587_ = reg("f_42587_", new Item(new Item.Properties()));
    public static final Item f_42590_ = reg("f_42590_", new Item(new Item.Properties()));
    public static final Item f_42616_ = reg("f_42616_", new Item(new Item.Properties()));
    public static final Item f_42690_ = reg("f_42690_", new Item(new Item.Properties().m_41487_(1)) { @Override public boolean m_5812_(ItemStack s) { return true; } });

    private static Item reg(String name, Item item) { BUILT_IN.put(new ResourceLocation("minecraft", name), item); return item; }
    @Nullable public static ResourceLocation idOf(Item item) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        if (id != null) return id;
        for (Map.Entry<ResourceLocation, Item> e : BUILT_IN.entrySet()) if (e.getValue() == item) return e.getKey();
        return null;
    }
    @Nullable public static Item byId(@Nullable ResourceLocation id) {
        if (id == null) return null;
        Item i = BUILT_IN.get(id);
        return i != null ? i : ForgeRegistries.ITEMS.containsKey(id) ? ForgeRegistries.ITEMS.getValue(id) : null;
    }
}
