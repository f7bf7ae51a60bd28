package synoto.enigmatic.delicacy.contents.items;

import com.aizistral.enigmaticlegacy.items.generic.ItemBaseCurio;

import net.minecraft.world.item.Rarity;

/**
 * A ring worn in its curio slot; it has no rules of its own.
 */
public class CurseCrystalRing extends ItemBaseCurio {
    public CurseCrystalRing() {
        super(ItemBaseCurio.getDefaultProperties().m_41486_().m_41497_(Rarity.EPIC));
    }
}
