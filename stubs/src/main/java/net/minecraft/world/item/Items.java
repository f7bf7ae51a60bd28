// Stand-in for Minecraft 1.20.1's Items: the vanilla items the program and tests name (ids "minecraft:<field name>" unless the data names them); bone meal grows bonemealable blocks.
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    private static final Map<ResourceLocation, Item> BUILT_IN = new LinkedHashMap<>();
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_42399_ = reg("bowl", new Item(new Item.Properties()));
    public static final Item f_42417_ = reg("f_42417_", new Item(new Item.Properties()));
    public static final Item f_42446_ = reg("f_42446_", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42447_ = reg("f_42447_", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42499_ = reg("f_42499_", new Item(new Item.Properties()) {
        @Override public InteractionResult m_6225_(UseOnContext c) {
            Level level = c.m_43725_(); BlockPos pos = c.m_8083_(); BlockState s = level.m_8055_(pos);
            if (!(s.m_60734_() instanceof BonemealableBlock b) || !b.m_7370_(level, pos, s, level.f_46443_)) return InteractionResult.PASS;
            if (level instanceof ServerLevel sl && b.m_214167_(level, level.f_46441_, pos, s)) b.m_214148_(sl, level.f_46441_, pos, s);
            // Unlike Minecraft's bone meal, the stack shrinks on the client as well, no particle
            // level event is sent, and there is no fallback to growing water plants on an adjacent
            // water block.
            c.m_43722_().m_41774_(1);
            return InteractionResult.m_19078_(level.f_46443_);
        }
    });
    public static final Item f_42574_ = reg("shears", new Item(new Item.Properties()));
    public static final Item f_42385_ = reg("f_42385_", new Item(new Item.Properties()) { @Override public boolean m_8096_(BlockState s) { return s.m_204336_(BlockTags.f_144282_); } });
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
