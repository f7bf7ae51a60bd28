/*
 * Declares tag keys in the "enigmaticdelicacy" namespace, one for blocks and four for items. Only
 * the keys are created here; which entries belong to each tag is decided by tag data, not by this
 * code.
 */
package synoto.enigmatic.delicacy.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class EnigmaticDelightTags {
    /**
     * The block tag and ASTRAL_LOGS_ITEM share the path "astral_logs" but are separate keys for
     * separate registries. Each one needs its own tag data, and filling one does not fill the
     * other.
     */
    public static final TagKey<Block> ASTRAL_LOGS = BlockTags.create(new ResourceLocation("enigmaticdelicacy", "astral_logs"));

    public static final TagKey<Item> ASTRAL_LOGS_ITEM = ItemTags.create(new ResourceLocation("enigmaticdelicacy", "astral_logs"));
    public static final TagKey<Item> CELESTIAL_FRUIT_FOOD = ItemTags.create(new ResourceLocation("enigmaticdelicacy", "celestial_fruit_food"));
    public static final TagKey<Item> CURSED_SOUL_CRYSTAL = ItemTags.create(new ResourceLocation("enigmaticdelicacy", "cursed_soul_crystal"));
    public static final TagKey<Item> ENIGMATIC_FRUITS = ItemTags.create(new ResourceLocation("enigmaticdelicacy", "enigmatic_fruits"));
}
