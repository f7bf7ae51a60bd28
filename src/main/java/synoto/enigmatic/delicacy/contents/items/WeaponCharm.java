/*
 * A Curios charm item that, while worn, multiplies the wearer's attack damage by an amount set in
 * config as whole percent. onConfig registers that value, and getModifiers builds a one-entry
 * modifier map from its current value on each call. curioTick applies the map every tick and
 * onUnequip removes it, both keyed by one fixed UUID. The tooltip adds either the detailed line or
 * a hold-shift hint, chosen by a static Screen check.
 */
package synoto.enigmatic.delicacy.contents.items;

import com.aizistral.enigmaticlegacy.api.generic.SubscribeConfig;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.generic.ItemBaseCurio;
import com.aizistral.omniconfig.wrappers.Omniconfig;
import com.aizistral.omniconfig.wrappers.OmniconfigWrapper;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Worn as a charm it raises attack damage; its critical-hit and weakness rules live in
 * EnigmaticDelightEventHandler.
 */
public class WeaponCharm extends ItemBaseCurio {
    /**
     * Static, so every charm shares one value. It stays null until onConfig runs, so getModifiers
     * needs config loaded first.
     */
    public static Omniconfig.IntParameter damageModifier;

    public WeaponCharm() {
        // Starts from the base curio's default properties and sets the rarity to RARE.
        super(getDefaultProperties().m_41497_(Rarity.RARE));
    }

    @SubscribeConfig
    public static void onConfig(OmniconfigWrapper builder) {
        // Groups the DamageModifier key under WeaponCharm, and popPrefix closes that group again.
        builder.pushPrefix("WeaponCharm");
        // Whole percent. The default 8 becomes a 0.08 multiplier in getModifiers.
        damageModifier = builder.comment("Attack damage increase provided by Glory of Weapon Master. Measured as percentage.")
                .min(0).max(20).getInt("DamageModifier", 8);
        builder.popPrefix();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> list, TooltipFlag flagIn) {
        // This line is added first on both branches.
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
        if (Screen.m_96638_()) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.weaponCharm");
        } else ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
    }

    /**
     * The map is rebuilt from the config each tick, so a changed value takes effect on the next
     * tick.
     */
    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // Same UUID every tick, so the modifier is replaced, not stacked.
        slotContext.entity().m_21204_().m_22178_(this.getModifiers());
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        // Removal finds the modifier by the same fixed UUID that curioTick applied.
        slotContext.entity().m_21204_().m_22161_(this.getModifiers());
    }

    /**
     * The top config value of 20 gives 0.20, so total attack damage becomes 1.2 times.
     */
    public Multimap<Attribute, AttributeModifier> getModifiers() {
        Multimap<Attribute, AttributeModifier> attributes = HashMultimap.create();
        // MULTIPLY_TOTAL scales the final attack damage: 8 gives 1.08 times the total.
        attributes.put(Attributes.f_22281_, new AttributeModifier(UUID.fromString("5c4e2f18-9d3a-4b7e-a1f6-3e8d2c9b7a50"),
                "Weapon Charm Modifier", 0.01F * damageModifier.getValue(), AttributeModifier.Operation.MULTIPLY_TOTAL));
        return attributes;
    }
}
