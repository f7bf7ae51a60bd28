// Stand-in for Minecraft 1.20.1's EnchantmentHelper: reads/writes the "Enchantments" (books: "StoredEnchantments") NBT lists.
package net.minecraft.world.item.enchantment;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    @Nullable public static ResourceLocation idOf(Enchantment e) {
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(e);
        if (id != null) return id;
        for (Map.Entry<ResourceLocation, Enchantment> x : Enchantments.BUILT_IN.entrySet()) if (x.getValue() == e) return x.getKey();
        return null;
    }
    @Nullable public static Enchantment byId(@Nullable ResourceLocation id) {
        if (id == null) return null;
        Enchantment e = Enchantments.BUILT_IN.get(id);
        return e != null ? e : ForgeRegistries.ENCHANTMENTS.containsKey(id) ? ForgeRegistries.ENCHANTMENTS.getValue(id) : null;
    }
    public static CompoundTag m_182443_(@Nullable ResourceLocation id, int level) {
        CompoundTag t = new CompoundTag(); t.m_128359_("id", String.valueOf(id)); t.m_128365_("lvl", NumericTag.of(2, (short) level)); return t;
    }
    private static String key(ItemStack s) { return s.m_150930_(Items.f_42690_) ? "StoredEnchantments" : "Enchantments"; }
    public static Map<Enchantment, Integer> m_44882_(ListTag list) {
        Map<Enchantment, Integer> m = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) { CompoundTag t = list.m_128728_(i); Enchantment e = byId(ResourceLocation.m_135820_(t.m_128461_("id"))); if (e != null) m.put(e, t.m_128451_("lvl")); }
        return m;
    }
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        return stack.m_41783_() == null ? new LinkedHashMap<>() : m_44882_(stack.m_41783_().m_128437_(key(stack), 10));
    }
    public static void m_44865_(Map<Enchantment, Integer> map, ItemStack stack) {
        ListTag l = new ListTag();
        map.forEach((e, lvl) -> { if (e != null) l.add(m_182443_(idOf(e), lvl)); });
        // For a StoredEnchantments stack this replaces that list and removes it when empty, while
        // Minecraft merges into a book's stored list and removes only Enchantments.
        if (l.isEmpty()) { if (stack.m_41783_() != null) stack.m_41783_().m_128473_(key(stack)); }
        else stack.m_41784_().m_128365_(key(stack), l);
    }
    public static int m_44843_(Enchantment e, ItemStack stack) {
        if (stack.m_41619_()) return 0;
        ResourceLocation id = idOf(e); ListTag l = stack.m_41785_();
        // Exact string match, so a stored id lacking its namespace misses here, while Minecraft
        // parses the stored id first.
        for (int i = 0; i < l.size(); i++) { CompoundTag t = l.m_128728_(i); if (String.valueOf(id).equals(t.m_128461_("id"))) return Math.max(0, Math.min(255, t.m_128451_("lvl"))); }
        return 0;
    }
    public static int m_44836_(Enchantment e, LivingEntity entity) {
        int best = 0; for (EquipmentSlot s : e.f_44671_) best = Math.max(best, m_44843_(e, entity.m_6844_(s))); return best;
    }
    public static float m_44833_(ItemStack stack, MobType type) {
        float f = 0; for (Map.Entry<Enchantment, Integer> x : m_44831_(stack).entrySet()) f += x.getKey().m_7335_(x.getValue(), type); return f;
    }
    public static void m_44823_(@Nullable LivingEntity user, @Nullable Entity attacker) {
        if (user != null) for (EquipmentSlot s : EquipmentSlot.values()) m_44831_(user.m_6844_(s)).forEach((e, lvl) -> e.m_7675_(user, attacker, lvl));
    }
    public static void m_44896_(@Nullable LivingEntity user, @Nullable Entity target) {
        if (user != null) for (EquipmentSlot s : EquipmentSlot.values()) m_44831_(user.m_6844_(s)).forEach((e, lvl) -> e.m_7677_(user, target, lvl));
    }
    public static boolean m_44938_(LivingEntity entity) { return m_44836_(Enchantments.FROST_WALKER, entity) > 0; }
}
