package synoto.enigmatic.delicacy.contents.items;

import com.aizistral.enigmaticlegacy.items.generic.ItemBase;

import net.minecraft.world.item.Rarity;

/**
 * Copies an enchanted item's enchantments onto a book in the crafting grid
 * (EnchantmentDuplicatorRecipe).
 */
public class EnchantmentDuplicator extends ItemBase {
    public EnchantmentDuplicator() {
        super(ItemBase.getDefaultProperties().m_41497_(Rarity.EPIC).m_41487_(1));
    }
}
