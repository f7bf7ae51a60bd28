// Stand-in for the Enigmatic Addons' AbstractSpear: a thrown arrow-like projectile carrying its item.
package synoto.enigmatic.addon.contents.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractSpear extends AbstractArrow {
    protected final Item spearItem;

    protected AbstractSpear(EntityType<? extends AbstractSpear> type, Level level, Item item) {
        super(type, level);
        this.spearItem = item;
    }

    protected AbstractSpear(EntityType<? extends AbstractSpear> type, LivingEntity owner, Level level, Item item) {
        super(type, owner, level);
        this.spearItem = item;
    }

    public boolean isFoil() {
        return false;
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(spearItem);
    }
}
