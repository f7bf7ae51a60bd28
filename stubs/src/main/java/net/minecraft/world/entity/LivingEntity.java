// Stand-in for Minecraft 1.20.1's LivingEntity: health via attributes, absorption, damage/heal/death with Forge events, effects, hands and item use.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final EnumMap<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health, absorption, lastHurt;
    private boolean dead, effectsDirty;
    private int effectColor;
    private LivingEntity lastHurtByMob;
    private Player lastHurtByPlayer;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    protected int f_20922_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    public LivingEntity self() { return this; }
    public AttributeMap m_21204_() { return attributes; }
    public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); }
    public MobType m_6336_() { return MobType.f_21640_; }

    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    public float m_21233_() { return (float) attributes.m_22181_(Attributes.f_22276_); }
    public float m_6103_() { return absorption; }
    public void m_7911_(float a) { absorption = Math.max(0, a); }
    public boolean m_21224_() { return health <= 0; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0; }
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public void m_6703_(LivingEntity e) { lastHurtByMob = e; }
    public void m_6598_(Player p) { lastHurtByPlayer = p; }

    public void m_5634_(float amount) {
        LivingHealEvent ev = new LivingHealEvent(this, amount);
        amount = MinecraftForge.EVENT_BUS.post(ev) ? 0 : ev.getAmount();
        if (amount > 0 && health > 0) m_21153_(health + amount);
    }

    @Override public boolean m_6469_(DamageSource src, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, src, amount))) return false;
        if (m_213877_() || m_9236_().f_46443_ || m_21224_() || dead) return false;
        if (src.m_7639_() instanceof LivingEntity l) lastHurtByMob = l;
        if (src.m_7639_() instanceof Player p) lastHurtByPlayer = p;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            m_6475_(src, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            m_6475_(src, amount);
        }
        if (m_21224_()) m_6667_(src);
        return true;
    }

    protected void m_6475_(DamageSource src, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, src, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0) return;
        MobEffectInstance res = effects.get(MobEffects.f_19606_);
        // Only resistance reduces damage here; vanilla also applies armour and protection
        // enchantments first.
        if (res != null) amount = Math.max(amount * (25 - (res.m_19564_() + 1) * 5) / 25F, 0);
        float left = Math.max(amount - absorption, 0);
        m_7911_(absorption - (amount - left));
        LivingDamageEvent dmg = new LivingDamageEvent(this, src, left);
        left = MinecraftForge.EVENT_BUS.post(dmg) ? 0 : dmg.getAmount();
        if (left != 0) m_21153_(health - left);
    }

    public void m_6667_(DamageSource src) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, src))) return;
        // Only the flag is set; vanilla also drops loot, credits the killer and broadcasts the
        // death.
        dead = true;
    }

    @Override public void m_6074_() { m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE); }

    public void m_147240_(double strength, double x, double z) {
        // Knockback resistance and Forge's knockback event are skipped here, unlike vanilla.
        if (strength <= 0) return;
        Vec3 v = m_20184_(), k = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(v.f_82479_ / 2 - k.f_82479_, m_20096_() ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_, v.f_82481_ / 2 - k.f_82481_);
    }

    public boolean m_7292_(MobEffectInstance e) { return m_147207_(e, null); }

    public boolean m_147207_(MobEffectInstance e, Entity source) {
        if (!m_7301_(e)) return false;
        // Forge posts MobEffectEvent.Added before adding or merging; this stub posts none.
        MobEffectInstance old = effects.get(e.m_19544_());
        if (old == null) {
            effects.put(e.m_19544_(), e);
            onEffectAdded(e);
            return true;
        }
        if (old.m_19558_(e)) { onEffectUpdated(old); return true; }
        return false;
    }

    public boolean m_7301_(MobEffectInstance e) {
        MobEffectEvent.Applicable ev = new MobEffectEvent.Applicable(this, e);
        MinecraftForge.EVENT_BUS.post(ev);
        return ev.getResult() != net.minecraftforge.eventbus.api.Event.Result.DENY;
    }

    public void m_147215_(MobEffectInstance e, Entity source) {
        if (!m_7301_(e)) return;
        MobEffectInstance old = effects.put(e.m_19544_(), e);
        if (old == null) onEffectAdded(e);
        else { old.m_19544_().m_6386_(this, attributes, old.m_19564_()); onEffectAdded(e); }
    }

    private void onEffectAdded(MobEffectInstance e) { effectsDirty = true; if (!m_9236_().f_46443_) e.m_19544_().m_6385_(this, attributes, e.m_19564_()); }
    private void onEffectUpdated(MobEffectInstance e) {
        effectsDirty = true;
        if (!m_9236_().f_46443_) { e.m_19544_().m_6386_(this, attributes, e.m_19564_()); e.m_19544_().m_6385_(this, attributes, e.m_19564_()); }
    }
    private void onEffectRemoved(MobEffectInstance e) { effectsDirty = true; if (!m_9236_().f_46443_) e.m_19544_().m_6386_(this, attributes, e.m_19564_()); }

    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }
    public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

    public boolean m_21195_(MobEffect e) {
        if (MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, e))) return false;
        MobEffectInstance i = effects.remove(e);
        if (i == null) return false;
        onEffectRemoved(i);
        return true;
    }

    public boolean m_21219_() {
        if (m_9236_().f_46443_) return false;
        boolean any = false;
        for (MobEffectInstance i : new ArrayList<>(effects.values())) {
            if (MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, i))) continue;
            effects.remove(i.m_19544_());
            onEffectRemoved(i);
            any = true;
        }
        return any;
    }

    protected void m_21217_() {
        for (MobEffect e : new ArrayList<>(effects.keySet())) {
            MobEffectInstance i = effects.get(e);
            // Forge posts MobEffectEvent.Expired before removing an ended effect, and cancelling
            // it keeps the effect; this stub posts none.
            if (i != null && !i.m_19552_(this) && !m_9236_().f_46443_ && effects.get(e) == i) {
                effects.remove(e);
                onEffectRemoved(i);
            }
        }
        if (effectsDirty && !m_9236_().f_46443_) {
            effectsDirty = false;
            int c = 0, n = 0;
            // Only the first visible effect's colour counts here; vanilla averages the colours of
            // all visible effects, weighted by amplifier.
            for (MobEffectInstance i : effects.values()) if (i.m_19572_()) { c = n++ == 0 ? i.m_19544_().m_19484_() : c; }
            PotionColorCalculationEvent ev = new PotionColorCalculationEvent(this, c, n == 0, effects.values());
            MinecraftForge.EVENT_BUS.post(ev);
            effectColor = ev.getColor();
        }
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    /**
     * Empty here; vanilla starts the arm swing and, on a server, sends it to watching players.
     */
    public void m_21190_(InteractionHand hand) {}
    public SoundEvent m_7866_(ItemStack stack) { return stack.m_41720_().m_6023_(); }

    public InteractionHand m_7655_() { return usedHand; }
    public boolean m_6117_() { return !f_20935_.m_41619_(); }
    public int m_21212_() { return f_20936_; }
    public void m_5810_() { f_20935_ = ItemStack.f_41583_; f_20936_ = 0; }
    public void m_21253_() { if (m_6117_()) f_20935_.m_41674_(m_9236_(), this, f_20936_); m_5810_(); }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        LivingEntityUseItemEvent.Start ev = new LivingEntityUseItemEvent.Start(this, stack, stack.m_41720_().m_8105_(stack));
        int duration = MinecraftForge.EVENT_BUS.post(ev) ? -1 : ev.getDuration();
        if (duration <= 0) return;
        f_20935_ = stack;
        f_20936_ = duration;
        usedHand = hand;
    }

    public void m_8095_() {
        if (!m_6117_()) return;
        ItemStack used = f_20935_, copy = used.m_41777_();
        ItemStack result = used.m_41671_(m_9236_(), this);
        LivingEntityUseItemEvent.Finish ev = new LivingEntityUseItemEvent.Finish(this, copy, f_20936_, result);
        MinecraftForge.EVENT_BUS.post(ev);
        result = ev.getResultStack();
        if (result != used) m_21008_(usedHand, result);
        m_5810_();
    }

    protected void updateUsingItem() {
        if (!m_6117_()) return;
        // Requires the very same stack object; vanilla accepts the same item and adopts the held
        // stack, and Forge also posts a use-tick event.
        if (m_21120_(usedHand) != f_20935_) { m_5810_(); return; }
        if (f_20936_ > 0) f_20935_.m_41720_().m_5929_(m_9236_(), this, f_20935_, f_20936_);
        if (--f_20936_ == 0 && !m_9236_().f_46443_) m_8095_();
    }

    public ItemStack m_5584_(Level level, ItemStack stack) {
        if (stack.m_41614_()) {
            FoodProperties food = stack.getFoodProperties(this);
            if (food != null && !level.f_46443_) for (Map.Entry<MobEffectInstance, Float> p : food.m_38749_())
                if (p.getKey() != null && f_19796_.m_188501_() < p.getValue()) m_7292_(new MobEffectInstance(p.getKey()));
            if (!(this instanceof Player pl) || !pl.m_150110_().f_35937_) stack.m_41774_(1);
        }
        return stack;
    }

    /**
     * Vanilla's tick also runs movement, AI and death handling, none of which happen here.
     */
    @Override public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        if (!m_21224_()) m_21217_();
        updateUsingItem();
        f_20922_++;
    }
}
