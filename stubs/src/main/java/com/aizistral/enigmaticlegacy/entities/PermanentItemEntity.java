// Stand-in for Enigmatic Legacy's PermanentItemEntity: an item entity with an owner and a pickup delay.
package com.aizistral.enigmaticlegacy.entities;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PermanentItemEntity extends Entity {
    public static final EntityType<PermanentItemEntity> TYPE = EntityType.Builder.<PermanentItemEntity>m_20704_(PermanentItemEntity::new, MobCategory.MISC)
            .m_20699_(0.25F, 0.25F).m_20712_("enigmaticlegacy:permanent_item_entity");
    private ItemStack stack = ItemStack.f_41583_;
    private UUID ownerId;
    private int pickupDelay;
    private boolean flag;

    public PermanentItemEntity(EntityType<? extends PermanentItemEntity> type, Level level) {
        super(type, level);
    }

    public PermanentItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(TYPE, level);
        this.m_6034_(x, y, z);
        this.stack = stack;
    }

    public ItemStack getItem() { return stack; }
    public void setOwnerId(UUID ownerId) { this.ownerId = ownerId; }
    /**
     * The delay is only stored in this stub; nothing counts it down or hands the item over on
     * touch, unlike Enigmatic Legacy's entity, which lets its owner pick the item up.
     */
    public void setPickupDelay(int delay) { this.pickupDelay = delay; }
    public void m_146915_(boolean flag) { this.flag = flag; }
}
