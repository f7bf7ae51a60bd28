// Stand-in for Minecraft 1.20.1's EntityType: factory, category, size and flags, built through Builder (with Forge's extras).
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class EntityType<T extends Entity> {
    /**
     * These types are never registered; vanilla registers each under its id.
     */
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    public static final EntityType<ExperienceOrb> f_20570_ = Builder.<ExperienceOrb>m_20704_(ExperienceOrb::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("experience_orb");
    public static final EntityType<EnderMan> f_20566_ = Builder.<EnderMan>m_20704_(EnderMan::new, MobCategory.MONSTER).m_20699_(0.6F, 2.9F).m_20712_("enderman");
    public static final EntityType<Shulker> f_20521_ = Builder.<Shulker>m_20704_(Shulker::new, MobCategory.MONSTER).m_20699_(1.0F, 1.0F).m_20719_().m_20712_("shulker");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    final float width, height;
    final boolean fireImmune;
    private final String id;
    final int trackingRange, updateInterval;
    final boolean velocityUpdates;
    final BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;

    private EntityType(Builder<T> b, String id) {
        factory = b.factory; category = b.category; width = b.width; height = b.height; fireImmune = b.fireImmune; this.id = id;
        trackingRange = b.trackingRange; updateInterval = b.updateInterval; velocityUpdates = b.velocityUpdates; clientFactory = b.clientFactory;
    }

    String name() { int i = id.indexOf(':'); return id.substring(i + 1); }
    @Override public String toString() { return "EntityType[" + id + "]"; }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;
        private boolean fireImmune, velocityUpdates = true;
        private int trackingRange = 5, updateInterval = 3;
        private BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; }
        public Builder<T> m_20702_(int range) { trackingRange = range; return this; }
        public Builder<T> m_20719_() { fireImmune = true; return this; }
        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> f) { clientFactory = f; return this; }
        public Builder<T> setUpdateInterval(int i) { updateInterval = i; return this; }
        public Builder<T> setShouldReceiveVelocityUpdates(boolean b) { velocityUpdates = b; return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(this, id); }
    }
}
