// Stand-in for Minecraft 1.20.1's Player: inventory, food, abilities, cooldowns, xp, stats, attack with CriticalHitEvent, tick with PlayerTickEvent.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.Event;

/**
 * Ties the player's inventory, food, abilities and cooldowns to a reduced attack, experience
 * handling and tick. Unlike the game, the name is always "Player", and every non-main-hand slot,
 * armour included, reads and writes the offhand. Attacks only scale damage by charge and apply a
 * critical-hit event and enchantment hooks, with no sweep, knockback or sprint effect. The
 * critical check also skips the game's water, ladder, blindness and riding tests. Experience posts
 * an XpChange event first, and levels cost the game's tiered amounts: level 20 needs 37 + 5·5 = 62
 * points.
 */
public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private int f_36110_;
    public int f_36078_, f_36079_;
    public float f_36080_;
    public AbstractContainerMenu f_36096_;
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    public final Set<Recipe<?>> knownRecipes = new HashSet<>();

    public Player(Level level) {
        super(EntityType.f_20532_, level);
        m_21051_(Attributes.f_22279_).m_22100_(0.1);
        m_21051_(Attributes.f_22281_).m_22100_(1.0);
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_7500_() { return abilities.f_35937_; }
    public int m_36318_() { return f_36110_; }
    @Override public Component m_5446_() { return Component.m_237113_("Player"); }
    public OptionalInt m_5893_(MenuProvider provider) { return OptionalInt.empty(); }
    public boolean m_36298_(BlockState state) { return !state.m_60834_() || inventory.m_36056_().m_41720_().m_8096_(state); }
    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }
    public int m_7281_(Collection<Recipe<?>> recipes) { int n = 0; for (Recipe<?> r : recipes) if (knownRecipes.add(r)) n++; return n; }
    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    @Override public ItemStack m_6844_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : inventory.f_35976_.get(0); }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.f_35974_.set(inventory.f_35977_, stack); else inventory.f_35976_.set(0, stack);
    }

    @Override public ItemStack m_5584_(Level level, ItemStack stack) {
        foodData.eat(stack.m_41720_(), stack, this);
        m_36246_(Stats.f_12982_.m_12902_(stack.m_41720_()));
        return super.m_5584_(level, stack);
    }

    public int m_36323_() { return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2; }

    public void m_6756_(int xp) {
        PlayerXpEvent.XpChange ev = new PlayerXpEvent.XpChange(this, xp);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        xp = ev.getAmount();
        f_36080_ += (float) xp / m_36323_();
        f_36079_ = (int) Math.max(0, Math.min(Integer.MAX_VALUE, (long) f_36079_ + xp));
        while (f_36080_ < 0) {
            float f = f_36080_ * m_36323_();
            boolean had = f_36078_ > 0;
            m_6749_(-1);
            f_36080_ = had ? 1 + f / m_36323_() : 0;
        }
        while (f_36080_ >= 1) {
            f_36080_ = (f_36080_ - 1) * m_36323_();
            m_6749_(1);
            f_36080_ /= m_36323_();
        }
    }

    public void m_6749_(int levels) {
        f_36078_ += levels;
        if (f_36078_ < 0) { f_36078_ = 0; f_36080_ = 0; f_36079_ = 0; }
    }

    public float m_36333_() { return (float) (20.0 / m_21051_(Attributes.f_22283_).m_22135_()); }
    public float m_36403_(float partial) { return Math.max(0, Math.min(1, (f_20922_ + partial) / m_36333_())); }
    public void m_36334_() { f_20922_ = 0; }

    public void m_5706_(Entity target) {
        float dmg = (float) m_21051_(Attributes.f_22281_).m_22135_();
        float bonus = EnchantmentHelper.m_44833_(m_21205_(), target instanceof LivingEntity l ? l.m_6336_() : MobType.f_21640_);
        float scale = m_36403_(0.5F);
        dmg *= 0.2F + scale * scale * 0.8F;
        bonus *= scale;
        m_36334_();
        if (dmg <= 0 && bonus <= 0) return;
        boolean vanillaCrit = scale > 0.9F && f_19789_ > 0 && !m_20096_() && target instanceof LivingEntity;
        CriticalHitEvent ev = new CriticalHitEvent(this, target, vanillaCrit ? 1.5F : 1.0F, vanillaCrit);
        MinecraftForge.EVENT_BUS.post(ev);
        if (ev.getResult() == Event.Result.ALLOW || vanillaCrit && ev.getResult() == Event.Result.DEFAULT) dmg *= ev.getDamageModifier();
        if (!target.m_6469_(m_269291_().m_269075_(this), dmg + bonus)) return;
        if (target instanceof LivingEntity l) { l.m_6703_(this); EnchantmentHelper.m_44823_(l, this); }
        EnchantmentHelper.m_44896_(this, target);
    }

    @Override public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        inventory.m_36068_();
        for (Entity e : m_9236_().m_45933_(this, m_20191_().m_82377_(1, 0.5, 1))) e.m_6123_(this);
        cooldowns.m_41518_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
