// Stand-in for Enigmatic Legacy's SuperpositionHandler: curio, inventory and persistent-data helpers.
package com.aizistral.enigmaticlegacy.handlers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.phys.AABB;
import top.theillusivec4.curios.api.CuriosApi;

public class SuperpositionHandler {
    public static final String CURSED_TAG = "StandInCursedOne", WORTHY_TAG = "StandInWorthyOne";

    public static boolean hasCurio(LivingEntity entity, Item item) {
        return getCurioStack(entity, item) != null;
    }

    public static ItemStack getCurioStack(LivingEntity entity, Item item) {
        for (ItemStack stack : CuriosApi.getEquipped(entity))
            if (!stack.m_41619_() && stack.m_41720_() == item) return stack;
        return null;
    }

    public static void destroyCurio(LivingEntity entity, Item item) {
        ItemStack stack = getCurioStack(entity, item);
        if (stack != null) CuriosApi.unequip(entity, stack);
    }

    public static boolean hasItem(Player player, Item item) {
        return !findItem(player, item).m_41619_();
    }

    public static ItemStack findItem(Player player, Item item) {
        var inv = player.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_() == item) return stack;
        }
        return ItemStack.f_41583_;
    }

    public static boolean getPersistentBoolean(Player player, String key, boolean def) {
        CompoundTag tag = player.getPersistentData();
        return tag.m_128441_(key) ? tag.m_128471_(key) : def;
    }

    public static void setPersistentBoolean(Player player, String key, boolean value) {
        player.getPersistentData().m_128379_(key, value);
    }

    public static int getPersistentInteger(Player player, String key, int def) {
        CompoundTag tag = player.getPersistentData();
        return tag.m_128441_(key) ? tag.m_128451_(key) : def;
    }

    public static void setPersistentInteger(Player player, String key, int value) {
        player.getPersistentData().m_128405_(key, value);
    }

    public static void removePersistentTag(Player player, String key) {
        player.getPersistentData().m_128473_(key);
    }

    /**
     * A player counts as cursed here either when wearing the cursed ring as a curio or when the
     * persistent flag under CURSED_TAG is true; Enigmatic Legacy itself checks only the worn ring.
     */
    public static boolean isTheCursedOne(Player player) {
        return hasCurio(player, EnigmaticItems.CURSED_RING) || getPersistentBoolean(player, CURSED_TAG, false);
    }

    /**
     * Worthiness in this stub is a stored persistent flag; in Enigmatic Legacy it follows from how
     * much of the player's time was spent bearing the cursed ring.
     */
    public static boolean isTheWorthyOne(Player player) {
        return isTheCursedOne(player) && getPersistentBoolean(player, WORTHY_TAG, false);
    }

    public static float getMissingHealthPool(Player player) {
        float max = player.m_21233_();
        return max <= 0 ? 0F : (max - Math.min(player.m_21223_(), max)) / max;
    }

    public static AABB getBoundingBoxAroundEntity(Entity entity, double radius) {
        return new AABB(entity.m_20185_() - radius, entity.m_20186_() - radius, entity.m_20189_() - radius,
                entity.m_20185_() + radius, entity.m_20186_() + radius, entity.m_20189_() + radius);
    }

    public static List<LivingEntity> getObservedEntities(Player player, Level level, float radius, int distance, boolean stopWhenFound) {
        List<LivingEntity> found = new ArrayList<>();
        double yaw = Math.toRadians(player.m_146908_()), pitch = Math.toRadians(player.m_146909_());
        double lx = -Math.sin(yaw) * Math.cos(pitch), ly = -Math.sin(pitch), lz = Math.cos(yaw) * Math.cos(pitch);
        for (int step = 1; step <= distance; step++) {
            double x = player.m_20185_() + lx * step, y = player.m_20188_() + ly * step, z = player.m_20189_() + lz * step;
            for (LivingEntity e : level.m_45976_(LivingEntity.class, new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius)))
                if (e != player && !found.contains(e)) found.add(e);
            if (stopWhenFound && !found.isEmpty()) break;
        }
        return found;
    }

    public static Collection<ResourceLocation> getOverworldDungeons() {
        List<ResourceLocation> list = new ArrayList<>();
        for (String id : new String[] { "simple_dungeon", "abandoned_mineshaft", "desert_pyramid", "jungle_temple", "stronghold_corridor",
                "stronghold_crossing", "stronghold_library", "woodland_mansion", "underwater_ruin_big", "ancient_city", "pillager_outpost" })
            list.add(new ResourceLocation("minecraft", "chests/" + id));
        return list;
    }

    public static LootPool constructLootPool(String name, float minRolls, float maxRolls, LootPoolEntryContainer.Builder<?>... entries) {
        return new LootPool(name, minRolls, maxRolls, List.of(entries));
    }

    public static void unlockSpecialSlot(String slot, Player player) {
        UUID id = UUID.nameUUIDFromBytes(("enigmaticlegacy:" + slot).getBytes());
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> handler.getStacksHandler(slot).ifPresent(stacks -> {
            if (!stacks.getModifiers().containsKey(id))
                stacks.addPermanentModifier(new AttributeModifier(id, "enigmaticlegacy:" + slot + "_slot", 1, AttributeModifier.Operation.ADDITION));
        }));
    }
}
