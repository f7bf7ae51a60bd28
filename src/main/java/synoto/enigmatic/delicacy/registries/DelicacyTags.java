/*
 * Declares tag keys for items and blocks. A key only names a tag; which items or blocks belong to
 * it is set by data files. Item keys use either the shared "c" namespace or the mod's own
 * namespace, while block keys are built through EnigmaticDelicacy.location. Items and Blocks both
 * declare ASTRAL_LOGS at the same path, so an item tag and a block tag can be paired. Interface
 * fields are implicitly public, static and final.
 */
package synoto.enigmatic.delicacy.registries;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public interface DelicacyTags {
    interface Items {
        /**
         * The "c" namespace holds common tags shared between mods, so other mods' fruit can join
         * these tags.
         */
        TagKey<Item> FOODS_ASTRAL_FRUIT = register("c", "foods/astral_fruit");
        TagKey<Item> FOODS_FORBIDDEN_FRUIT = register("c", "foods/forbidden_fruit");
        TagKey<Item> ASTRAL_LOGS = register("astral_logs");
        TagKey<Item> COLORED_ENIGMATIC_FRUITS = register("colored_enigmatic_fruits");
        TagKey<Item> SOUL_DEVOURING_CURSE_ENCHANTABLE = register("enchantable/soul_devouring_curse");

        /**
         * This single-argument overload fixes the namespace to "enigmaticdelicacy".
         */
        private static TagKey<Item> register(String name) {
            return register("enigmaticdelicacy", name);
        }

        private static TagKey<Item> register(String modid, String name) {
            return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(modid, name));
        }
    }

    interface Blocks {
        TagKey<Block> ASTRAL_LOGS = register("astral_logs");

        private static TagKey<Block> register(String name) {
            // The namespace here comes from EnigmaticDelicacy.location rather than a string
            // literal.
            return TagKey.create(Registries.BLOCK, EnigmaticDelicacy.location(name));
        }
    }
}
