package synoto.enigmatic.delicacy.contents.blocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;

/**
 * Block item of the mod's blocks, with a rarity and, where given, a maximum stack size.
 */
public class DefaultBlockItem extends BlockItem {
    public DefaultBlockItem(Block block) {
        this(block, Rarity.COMMON);
    }

    public DefaultBlockItem(Block block, Rarity rarity) {
        super(block, new Item.Properties().m_41497_(rarity));
    }

    public DefaultBlockItem(Block block, Rarity rarity, int maxStackSize) {
        super(block, new Item.Properties().m_41497_(rarity).m_41487_(maxStackSize));
    }
}
