// Stand-in for Farmer's Delight's KnifeItem: a tiered tool (durability from the tier; attack damage kept).
package vectorwing.farmersdelight.common.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class KnifeItem extends Item {
    public final float attackDamage;

    public KnifeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties.m_41499_(tier.m_6609_()));
        this.attackDamage = attackDamage + tier.m_6631_();
    }
}
