// Stand-in for the Enigmatic Addons' SuperAddonHandler: player checks, damage sources, capability/item/loot helpers.
package synoto.enigmatic.addon.handlers;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class SuperAddonHandler {
    public static final String ABYSS_BOOST_TAG = "StandInAbyssBoost";

    public static boolean isOKOne(Player player) {
        return SuperpositionHandler.isTheCursedOne(player);
    }

    public static boolean isAbyssBoost(Player player) {
        return SuperpositionHandler.isTheWorthyOne(player) && SuperpositionHandler.getPersistentBoolean(player, ABYSS_BOOST_TAG, false);
    }

    public static DamageSource simpleSource(LivingEntity entity, ResourceKey<DamageType> type) {
        return new DamageSource(type);
    }

    public static DamageSource damageSource(LivingEntity entity, ResourceKey<DamageType> type, Entity attacker) {
        return new DamageSource(type, attacker, attacker);
    }

    public static <T> LazyOptional<T> getCapability(Entity entity, Capability<T> capability) {
        return entity.getCapability(capability, null);
    }

    public static ItemStack getItem(Player player, Item item) {
        return SuperpositionHandler.findItem(player, item);
    }

    public static LootPoolEntryContainer.Builder<?> createOptionalLootEntry(Item item, int weight) {
        return new LootPoolEntryContainer.Builder<>(item, OmniconfigAddonHandler.isItemEnabled(item) ? weight : 0);
    }
}
