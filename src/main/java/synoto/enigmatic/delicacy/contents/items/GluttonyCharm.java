/*
 * Defines a cursed, betrayed curio whose bonuses grow with the fraction that
 * SuperDelightHandler.getMissingFoodProperty reports for the wearer. onConfig fills four static
 * Omniconfig parameters, and every other method reads them, so config must be loaded before any
 * tooltip, tick or event runs. curioTick reapplies a speed modifier built fresh each tick, and
 * onUnequip passes back a map with the same key to remove it. The instance registers itself on the
 * Forge event bus, then scales damage taken and dealt and cancels one damage type. The tooltip
 * shows the per-percent rates and, for the stack actually worn, the current totals.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.addon.api.items.IBetrayed;
import synoto.enigmatic.addon.contents.items.BlessRing;
import synoto.enigmatic.addon.handlers.SuperAddonHandler;
import synoto.enigmatic.addon.registries.EnigmaticAddonItems;
import synoto.enigmatic.delicacy.handlers.SuperDelightHandler;

import com.aizistral.enigmaticlegacy.api.generic.SubscribeConfig;
import com.aizistral.enigmaticlegacy.api.items.ICursed;
import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.generic.ItemBaseCurio;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;
import com.aizistral.omniconfig.wrappers.Omniconfig;
import com.aizistral.omniconfig.wrappers.OmniconfigWrapper;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import top.theillusivec4.curios.api.SlotContext;

public class GluttonyCharm extends ItemBaseCurio implements ICursed, IBetrayed {
    /**
     * These four rates are assigned only in onConfig and are read through getValue everywhere
     * else. Each is read as a percent per missing percent of food.
     */
    public static Omniconfig.DoubleParameter attackDamage;
    public static Omniconfig.DoubleParameter critModifier;
    public static Omniconfig.DoubleParameter movementSpeed;
    public static Omniconfig.DoubleParameter damageResistance;

    public GluttonyCharm() {
        super(getDefaultProperties()
                .m_41497_(Rarity.EPIC)
                .m_41486_()
        );
        // Registering this instance is what routes LivingAttackEvent and LivingHurtEvent to
        // onAttacked and onEntityHurt. Every constructed instance registers itself, so each one
        // would handle the events again.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeConfig
    public static void onConfig(OmniconfigWrapper builder) {
        // pushPrefix and popPrefix bracket the four keys so they share the VoracityEmblem prefix.
        // With the defaults, a completely missing food pool gives +40% damage and +25% speed, and
        // halves incoming damage.
        builder.pushPrefix("VoracityEmblem");
        attackDamage = builder.comment("Damage increase provided by Emblem of Boundless Voracity for each missing percent of food. Measured as percentage.")
                .getDouble("DamageBoost", 0.4D);
        critModifier = builder.comment("Crit modifier increase provided by Emblem of Bloodstained Valor for each missing percent of food. Measured as percentage.")
                .getDouble("CritModifier", 1.25D);
        movementSpeed = builder.comment("Movement speed increase provided by Emblem of Bloodstained Valor for each missing percent of food. Measured as percentage.")
                .getDouble("SpeedBoost", 0.25D);
        damageResistance = builder.comment("Damage resistance provided by Emblem of Bloodstained Valor for each missing percent of food. Measured as percentage.")
                .getDouble("ResistanceBoost", 0.5D);
        builder.popPrefix();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(final ItemStack stack, @Nullable final Level worldIn, final List<Component> list, final TooltipFlag flagIn) {
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");

        // The raw rates appear only when Screen.m_96638_() is true; otherwise only the holdShift
        // line is added. minimizeNumber formats each value before the percent sign is appended.
        if (Screen.m_96638_()) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.berserk_charm1", ChatFormatting.GOLD,
                    minimizeNumber(attackDamage.getValue()) + "%");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.gluttonyCharm2", ChatFormatting.GOLD,
                    minimizeNumber(critModifier.getValue()) + "%");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.berserk_charm3", ChatFormatting.GOLD,
                    minimizeNumber(movementSpeed.getValue()) + "%");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.berserk_charm4", ChatFormatting.GOLD,
                    minimizeNumber(damageResistance.getValue()) + "%");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.gluttonyCharm5");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.gluttonyCharm6");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.gluttonyCharm7");
        } else
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");

        // Totals are added only when f_91074_ is non-null and the curio stack found on it is this
        // exact stack object, compared by reference. Any other copy of the item gets no totals.
        if (Minecraft.m_91087_().f_91074_ != null && SuperpositionHandler.getCurioStack(Minecraft.m_91087_().f_91074_, this) == stack) {
            float missingPool = SuperDelightHandler.getMissingFoodProperty(Minecraft.m_91087_().f_91074_);
            // The fraction becomes a whole percent by truncation: 0.456 gives 45, and with
            // DamageBoost 0.4 the damage line reads 18.00%. onEntityHurt uses the unrounded
            // fraction instead.
            int percentage = (int) (missingPool * 100.0f);

            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.berserk_charm7");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.berserk_charm8", ChatFormatting.GOLD, String.format("%.2f%%",
                    (percentage * attackDamage.getValue())));
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.gluttonyCharm2", ChatFormatting.GOLD, String.format("%.2f%%",
                    percentage * critModifier.getValue()));
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.berserk_charm10", ChatFormatting.GOLD, String.format("%.2f%%",
                    percentage * movementSpeed.getValue()));
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.berserk_charm11", ChatFormatting.GOLD, String.format("%.2f%%",
                    percentage * damageResistance.getValue()));
        }

        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
        // This closing blank line and the cursed-only notice are added whether or not the detailed
        // section was shown.
        ItemLoreHelper.indicateCursedOnesOnly(list);
    }

    @Override
    public CreativeModeTab getCreativeTab() {
        return null;
    }

    /**
     * missingFoodPool holds the food fraction. With a fraction of 0.6 and
     * SpeedBoost 0.25, the modifier is 0.15 with MULTIPLY_BASE. The UUID stays fixed so that the
     * map built here on each tick and the map built on unequip name the same modifier.
     */
    private Multimap<Attribute, AttributeModifier> createAttributeMap(Player player) {
        Multimap<Attribute, AttributeModifier> attributesDefault = HashMultimap.create();

        float missingFoodPool = SuperDelightHandler.getMissingFoodProperty(player);

        attributesDefault.put(Attributes.f_22279_, new AttributeModifier(UUID.fromString("e7749ac9-aa82-49c0-9cd6-8867b9bd13a3"), "enigmaticdelicacy:speed_modifier",
                missingFoodPool * movementSpeed.getValue(), AttributeModifier.Operation.MULTIPLY_BASE));
        return attributesDefault;
    }

    @Override
    public void curioTick(SlotContext context, ItemStack itemStack) {
        // The map is rebuilt every tick, so the amount follows the fraction as it changes. Wearers
        // that are not players get nothing.
        if (context.entity() instanceof Player player)
            player.m_21204_().m_22178_(this.createAttributeMap(player));
    }

    @Override
    public void onUnequip(SlotContext context, ItemStack newStack, ItemStack stack) {
        // The map is rebuilt with the current fraction. Its amount may differ from the last
        // tick's, but its attribute and UUID match what curioTick applied.
        if (context.entity() instanceof Player player)
            player.m_21204_().m_22161_(this.createAttributeMap(player));
    }

    @Override
    public boolean canEquip(SlotContext context, ItemStack stack) {
        // Equipping needs the base check, a Player wearer, SuperAddonHandler.isOKOne, and no
        // forbidden fruit eaten. Any wearer that is not a player is refused.
        if (super.canEquip(context, stack) && context.entity() instanceof Player player)
            return SuperAddonHandler.isOKOne(player) && !EnigmaticItems.FORBIDDEN_FRUIT.haveConsumedFruit(player);
        return false;
    }

    @SubscribeEvent
    public void onAttacked(LivingAttackEvent event) {
        // This applies to any living wearer, not only players. An attack whose source is of type
        // DamageTypes.f_268441_ is cancelled outright, before the hurt stage.
        if (SuperpositionHandler.hasCurio(event.getEntity(), this)) {
            if (event.getSource().m_276093_(DamageTypes.f_268441_))
                event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onEntityHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player && SuperpositionHandler.hasCurio(player, this)) {
            // With a fraction of 0.6 and ResistanceBoost 0.5, resistance is 0.3, or 0.15 if
            // HELL_BLADE_CHARM is also worn. A 10-damage hit then becomes 7 or 8.5.
            float resistance = SuperDelightHandler.getMissingFoodProperty(player) * (float) damageResistance.getValue();
            if (SuperpositionHandler.hasCurio(player, EnigmaticAddonItems.HELL_BLADE_CHARM)) resistance *= 0.5F;
            event.setAmount(event.getAmount() * (1F - resistance));
            // Every hit the wearer takes adds 2 betrayal.
            BlessRing.Helper.addBetrayal(player, 2);
        }

        // This block runs independently of the one above. If attacker and victim both wear the
        // charm, the amount is first reduced and then raised, and both gain betrayal. With a
        // fraction of 0.5 and DamageBoost 0.4, damage is multiplied by 1.2.
        if (event.getSource().m_7639_() instanceof Player player && SuperpositionHandler.hasCurio(player, this)) {
            BlessRing.Helper.addBetrayal(player, 2);
            event.setAmount(event.getAmount() * (1F + SuperDelightHandler.getMissingFoodProperty(player) * (float) attackDamage.getValue()));
        }
    }
}
