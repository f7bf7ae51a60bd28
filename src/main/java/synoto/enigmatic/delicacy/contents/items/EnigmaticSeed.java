package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightBlocks;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.Rarity;

/**
 * Plants the enigmatic bush; it is also the item the bush's block stands for.
 */
public class EnigmaticSeed extends ItemNameBlockItem {
    public EnigmaticSeed() {
        super(EnigmaticDelightBlocks.ENIGMATIC_BUSH, new Item.Properties().m_41497_(Rarity.UNCOMMON));
    }
}
