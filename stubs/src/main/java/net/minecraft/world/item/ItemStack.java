// Stand-in for Minecraft 1.20.1's ItemStack: item, count and NBT tag (damage and enchantments live in the tag).
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) { this(item, 1); }
    public ItemStack(@Nullable ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }
    public ItemStack(@Nullable ItemLike item, int count, @Nullable CompoundTag tag) { this(item, count); this.tag = tag == null ? null : tag.m_6426_(); }

    public static ItemStack m_41712_(CompoundTag nbt) {
        Item it = Items.byId(ResourceLocation.m_135820_(nbt.m_128461_("id")));
        if (it == null) return f_41583_;
        return new ItemStack(it, nbt.m_128445_("Count"), nbt.m_128425_("tag", 10) ? nbt.m_128469_("tag") : null);
    }
    public CompoundTag m_41739_(CompoundTag nbt) {
        ResourceLocation id = Items.idOf(m_41720_());
        nbt.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        nbt.m_128344_("Count", (byte) count);
        if (tag != null) nbt.m_128365_("tag", tag.m_6426_());
        return nbt;
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int n) { count = n; }
    public void m_41769_(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }
    public ItemStack m_41620_(int n) { int k = Math.min(n, m_41613_()); ItemStack r = m_255036_(k); m_41774_(k); return r; }
    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count, tag); }
    public ItemStack m_255036_(int n) { if (m_41619_()) return f_41583_; ItemStack c = m_41777_(); c.m_41764_(n); return c; }
    public boolean m_150930_(Item i) { return m_41720_() == i; }
    public boolean m_204117_(TagKey<Item> t) { return t.contains(Items.idOf(m_41720_())); }
    public int m_41741_() { return m_41720_().m_41459_(); }
    public boolean m_41753_() { return m_41741_() > 1 && (!m_41763_() || !m_41768_()); }

    public boolean m_41763_() { return !m_41619_() && item.m_41462_() > 0 && (tag == null || !tag.m_128471_("Unbreakable")); }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int d) { m_41784_().m_128405_("Damage", Math.max(0, d)); }
    public int m_41776_() { return m_41720_().m_41462_(); }
    /**
     * The player is ignored here, where Minecraft fires the durability-changed advancement
     * trigger; Unbreaking also skips Minecraft's extra chance that armor takes the damage anyway.
     */
    public boolean m_220157_(int amount, RandomSource random, @Nullable ServerPlayer player) {
        if (!m_41763_()) return false;
        if (amount > 0) { int unbreaking = EnchantmentHelper.m_44843_(Enchantments.UNBREAKING, this); int kept = 0;
            for (int i = 0; unbreaking > 0 && i < amount; i++) if (random.m_188503_(unbreaking + 1) > 0) kept++;
            amount -= kept; if (amount <= 0) return false; }
        int d = m_41773_() + amount; m_41721_(d); return d >= m_41776_();
    }
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || entity instanceof Player p && p.m_150110_().f_35937_ || !m_41763_()) return;
        // Minecraft also awards a player the item-broken stat when the stack breaks; this stub
        // does not.
        if (m_220157_(amount, entity.m_217043_(), entity instanceof ServerPlayer sp ? sp : null)) { onBroken.accept(entity); m_41774_(1); m_41721_(0); }
    }

    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public ListTag m_41785_() { return tag == null ? new ListTag() : tag.m_128437_("Enchantments", 10); }
    public boolean m_41793_() { return tag != null && tag.m_128425_("Enchantments", 9) && !m_41785_().isEmpty(); }
    public void m_41663_(Enchantment e, int level) {
        ListTag l = m_41784_().m_128437_("Enchantments", 10); if (!tag.m_128425_("Enchantments", 9)) tag.m_128365_("Enchantments", l);
        l.add(EnchantmentHelper.m_182443_(EnchantmentHelper.idOf(e), level));
    }
    public boolean m_41790_() { return m_41720_().m_5812_(this); }
    public boolean m_41614_() { return m_41720_().m_41472_(); }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); }
    /**
     * Minecraft first refuses adventure-mode players without a place-on tag for the block and
     * afterwards awards the item-used stat; this stub only delegates.
     */
    public InteractionResult m_41661_(UseOnContext ctx) { return m_41720_().m_6225_(ctx); }
    public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }
    public void m_41674_(Level level, LivingEntity entity, int remaining) { m_41720_().m_5551_(this, level, entity, remaining); }
    public void m_41666_(Level level, Entity entity, int slot, boolean selected) { if (!m_41619_()) m_41720_().m_6883_(this, level, entity, slot, selected); }
    /**
     * The amount is ignored; Minecraft also awards the player the item-crafted stat by that
     * amount.
     */
    public void m_41678_(Level level, Player player, int amount) { m_41720_().m_7836_(this, level, player); }

    public boolean canPerformAction(ToolAction action) { return m_41720_().canPerformAction(this, action); }
    @Nullable public FoodProperties getFoodProperties(@Nullable LivingEntity entity) { return m_41720_().getFoodProperties(this, entity); }
    public ItemStack getCraftingRemainingItem() { return m_41720_().getCraftingRemainingItem(this); }
    public boolean hasCraftingRemainingItem() { return m_41720_().hasCraftingRemainingItem(this); }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag)); }
    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
