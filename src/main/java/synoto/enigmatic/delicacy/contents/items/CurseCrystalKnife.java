package synoto.enigmatic.delicacy.contents.items;

import com.aizistral.enigmaticlegacy.api.materials.EnigmaticMaterials;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import vectorwing.farmersdelight.common.item.KnifeItem;

/**
 * Made on the anvil from the curse blade and a cursed soul fragment. Kills made with it in the
 * main hand are counted on the stack with the souls they bring (CurseBlade.SoulHelper).
 */
public class CurseCrystalKnife extends KnifeItem {
    public CurseCrystalKnife() {
        super(EnigmaticMaterials.FORBIDDEN_AXE, 3, -2.2f, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
    }
}
