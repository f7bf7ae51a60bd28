package synoto.enigmatic.delicacy.contents.items;

import com.aizistral.enigmaticlegacy.items.generic.ItemBaseCurio;

import net.minecraft.world.item.Rarity;

/**
 * Protection of the Earth, worn in its curio slot; it has no rules of its own.
 */
public class EarthProtection extends ItemBaseCurio {
    public EarthProtection() {
        super(ItemBaseCurio.getDefaultProperties().m_41497_(Rarity.RARE));
    }
}
