// Stand-in for Minecraft 1.20.1's Entity: position, motion, box, level, tick count, persistent data and Forge capabilities.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    /**
     * One instance is shared by all entities here; vanilla takes damage sources from the entity's
     * level.
     */
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private float xRot, yRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    /**
     * Entities start on the ground here; vanilla's flag starts false.
     */
    private boolean removed, shiftKeyDown, onGround = true;
    private final UUID uuid;
    private CompoundTag persistentData;
    private final List<ICapabilityProvider> capabilities = new ArrayList<>();
    private final List<Runnable> capListeners = new ArrayList<>();
    private boolean capsValid = true;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    public int f_19797_;
    public int f_19802_;
    public float f_19789_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        uuid = new UUID(f_19796_.m_188505_(), f_19796_.m_188505_());
        f_19804_ = new SynchedEntityData(this);
        m_8097_();
        AttachCapabilitiesEvent<Entity> ev = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(ev);
        capabilities.addAll(ev.getCapabilities().values());
        capListeners.addAll(ev.getListeners());
    }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public void m_284535_(Level level) { this.level = level; }
    public UUID m_20148_() { return uuid; }
    public RandomSource m_217043_() { return f_19796_; }
    public DamageSources m_269291_() { return DAMAGE_SOURCES; }
    /**
     * Gives the type's bare id as literal text; vanilla uses a custom name if one is set, else the
     * type's translated name.
     */
    public Component m_5446_() { return Component.m_237113_(type.name()); }
    public boolean m_7306_(Entity e) { return this == e; }
    public boolean m_5825_() { return type.fireImmune; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20227_(double scale) { return y + m_20206_() * scale; }
    public double m_20188_() { return y + m_20206_() * 0.85; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20275_(double x, double y, double z) { double a = this.x - x, b = this.y - y, c = this.z - z; return a * a + b * b + c * c; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float m_20205_() { return type.width; }
    public float m_20206_() { return type.height; }
    public AABB m_20191_() { double w = m_20205_() / 2; return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w); }
    public float m_146909_() { return xRot; }
    public float m_146908_() { return yRot; }
    public void m_146926_(float r) { xRot = r; }
    public void m_146922_(float r) { yRot = r; }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean g) { onGround = g; }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public boolean m_6047_() { return shiftKeyDown; }
    public void m_20260_(boolean b) { shiftKeyDown = b; }
    public boolean m_5833_() { return false; }

    public boolean m_6469_(DamageSource src, float amount) { return false; }
    public void m_6074_() { m_146870_(); }
    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }
    /**
     * Plays nothing here; vanilla plays the sound at the entity unless it is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {}
    /**
     * Does nothing here; vanilla emits the event at the entity's position.
     */
    public void m_146850_(GameEvent event) {}
    public void m_7822_(byte id) {}
    public void m_6123_(net.minecraft.world.entity.player.Player player) {}

    public void m_8119_() {
        f_19797_++;
        if (f_19802_ > 0) f_19802_--;
    }

    public CompoundTag getPersistentData() { return persistentData == null ? persistentData = new CompoundTag() : persistentData; }

    @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (capsValid) for (ICapabilityProvider p : capabilities) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }
    public void reviveCaps() { capsValid = true; }
    public void invalidateCaps() { capsValid = false; capListeners.forEach(Runnable::run); }
}
