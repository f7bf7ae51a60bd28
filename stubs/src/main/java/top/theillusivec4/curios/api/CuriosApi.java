// Stand-in for Curios' API: per-entity curio slots; equip (only into a slot whose tag data/curios/tags/items/<slot>.json holds the item) and unequip run the curio hooks and modifiers; curios tick on LivingTickEvent.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public final class CuriosApi {
    public static final Map<String, Integer> SLOT_TYPES = new LinkedHashMap<>(Map.of("ring", 2, "charm", 1, "necklace", 1, "scroll", 1, "spellstone", 1, "belt", 1, "back", 1, "body", 1, "head", 1, "hands", 1));
    private static final Map<LivingEntity, Handler> INVENTORIES = new IdentityHashMap<>();

    static { MinecraftForge.EVENT_BUS.register(new Ticker()); }

    /**
     * This stub creates an inventory for any living entity on first use and keeps it in
     * INVENTORIES, whereas Curios returns the entity's own inventory capability, which is empty
     * for an entity that has none.
     */
    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        Handler h = inv(entity);
        return LazyOptional.of(() -> h);
    }

    private static synchronized Handler inv(LivingEntity e) { return INVENTORIES.computeIfAbsent(e, Handler::new); }

    public static boolean equip(LivingEntity entity, String slot, ItemStack stack) {
        Stacks s = inv(entity).get(slot);
        if (s == null || !stack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("curios", slot)))) return false;
        for (int i = 0; i < s.getSlots(); i++) {
            if (!s.stack(i).m_41619_()) continue;
            SlotContext ctx = new SlotContext(slot, entity, i, false, true);
            if (stack.m_41720_() instanceof ICurioItem c && !c.canEquip(ctx, stack)) return false;
            s.stacks.set(i, stack);
            if (stack.m_41720_() instanceof ICurioItem c) {
                c.onEquip(ctx, ItemStack.f_41583_, stack);
                entity.m_21204_().m_22178_(c.getAttributeModifiers(ctx, uuid(slot, i), stack));
            }
            return true;
        }
        return false;
    }

    public static boolean unequip(LivingEntity entity, ItemStack stack) {
        for (Stacks s : inv(entity).slots.values())
            for (int i = 0; i < s.stacks.size(); i++)
                if (s.stacks.get(i) == stack) {
                    s.stacks.set(i, ItemStack.f_41583_);
                    if (stack.m_41720_() instanceof ICurioItem c) {
                        SlotContext ctx = new SlotContext(s.id, entity, i, false, true);
                        entity.m_21204_().m_22161_(c.getAttributeModifiers(ctx, uuid(s.id, i), stack));
                        c.onUnequip(ctx, ItemStack.f_41583_, stack);
                    }
                    return true;
                }
        return false;
    }

    public static List<ItemStack> getEquipped(LivingEntity entity) {
        List<ItemStack> out = new ArrayList<>();
        for (Stacks s : inv(entity).slots.values())
            for (int i = 0; i < s.getSlots(); i++) if (!s.stack(i).m_41619_()) out.add(s.stack(i));
        return out;
    }

    private static UUID uuid(String slot, int index) { return UUID.nameUUIDFromBytes((slot + index).getBytes()); }

    public static class Ticker {
        @SubscribeEvent
        public void onLivingTick(LivingEvent.LivingTickEvent event) {
            LivingEntity e = event.getEntity();
            Handler h;
            synchronized (CuriosApi.class) { h = INVENTORIES.get(e); }
            if (h == null) return;
            for (Stacks s : List.copyOf(h.slots.values()))
                for (int i = 0; i < s.getSlots(); i++) {
                    ItemStack st = s.stack(i);
                    if (!st.m_41619_() && st.m_41720_() instanceof ICurioItem c) c.curioTick(new SlotContext(s.id, e, i, false, true), st);
                }
        }
    }

    private static final class Handler implements ICuriosItemHandler {
        final Map<String, Stacks> slots = new LinkedHashMap<>();
        Handler(LivingEntity e) {}
        Stacks get(String id) {
            Integer base = SLOT_TYPES.get(id);
            return base == null ? slots.get(id) : slots.computeIfAbsent(id, k -> new Stacks(k, base));
        }
        @Override public Optional<ICurioStacksHandler> getStacksHandler(String id) { return Optional.ofNullable(get(id)); }
    }

    private static final class Stacks implements ICurioStacksHandler {
        final String id; final int base;
        final List<ItemStack> stacks = new ArrayList<>();
        final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
        Stacks(String id, int base) { this.id = id; this.base = base; }
        ItemStack stack(int i) { while (stacks.size() <= i) stacks.add(ItemStack.f_41583_); return stacks.get(i); }
        @Override public int getSlots() {
            double n = base;
            for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) n += m.m_22218_();
            return Math.max(0, (int) n);
        }
        @Override public Map<UUID, AttributeModifier> getModifiers() { return Collections.unmodifiableMap(modifiers); }
        @Override public void addPermanentModifier(AttributeModifier m) { modifiers.put(m.m_22209_(), m); }
    }
}
