/*
 * Base item for foods that only players under the Forbidden Fruit curse may eat. Construction
 * stores a heal amount as an integer component and flags the item FORBIDDEN. use lets only cursed
 * players start eating, and finishUsingItem heals by the stored integer. On the client, the
 * tooltip shows cursed players a scaled heal figure and shows everyone a colored cursed-only
 * notice.
 */
package synoto.enigmatic.delicacy.contents.item.generic;

import synoto.enigmatic.delicacy.registries.DelicacyComponents;
import synoto.enigmatic.delicacy.registries.DelicacyEffects;
import synoto.enigmatic.legacy.api.item.IItemHelper;
import synoto.enigmatic.legacy.contents.item.food.ForbiddenFruit;
import synoto.enigmatic.legacy.handlers.TooltipHandler;
import synoto.enigmatic.legacy.registries.EnigmaticComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import vectorwing.farmersdelight.common.item.ConsumableItem;

public class BaseForbiddenFood extends ConsumableItem {
    /**
     * The float heal is multiplied by 5 and floored into the INT component. For example, heal 1.5
     * stores 7 and heal 0.3 stores 1.
     */
    public BaseForbiddenFood(Item.Properties properties, float heal) {
        super(properties.component(EnigmaticComponents.INT, Mth.floor(5 * heal))
                .component(DelicacyComponents.FORBIDDEN, true));
    }

    /**
     * Convenience overloads fix the rarity at uncommon; the overload taking an Item also sets it
     * as the crafting remainder.
     */
    public BaseForbiddenFood(FoodProperties properties, float heal) {
        this(IItemHelper.properties().rarity(Rarity.UNCOMMON).food(properties), heal);
    }

    public BaseForbiddenFood(FoodProperties properties, Item item, float heal) {
        this(IItemHelper.properties().rarity(Rarity.UNCOMMON).food(properties).craftRemainder(item), heal);
    }

    @OnlyIn(Dist.CLIENT)
    public static void forbiddenOnly(List<Component> tooltip, ItemStack stack) {
        // Gold when the local player is cursed and dark red otherwise, so the same two lines read
        // differently for each viewer.
        ChatFormatting formatting = ForbiddenFruit.isForbiddenCursed(Minecraft.getInstance().player)
                ? ChatFormatting.GOLD : ChatFormatting.DARK_RED;
        tooltip.add(Component.translatable("tooltip.enigmaticdelicacy.forbiddenCursedOnly1").withStyle(formatting));
        tooltip.add(Component.translatable("tooltip.enigmaticdelicacy.forbiddenCursedOnly2").withStyle(formatting));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        // Only cursed viewers get the heal figure; everyone else gets just the cursed-only notice
        // below.
        if (ForbiddenFruit.isForbiddenCursed(Minecraft.getInstance().player)) {
            float heal = stack.getOrDefault(EnigmaticComponents.INT, 0);
            float modifier = 0.2f;
            MobEffectInstance effect = Minecraft.getInstance().player.getEffect(DelicacyEffects.FORBIDDEN_IMPRINT);
            // Each forbidden imprint level cuts the modifier by a further 5%, with the cut clamped
            // to 0..1. A stored 7 with amplifier 0 shows 7 × 0.2 × 0.95 = 1.33, printed as 1.3;
            // from amplifier 19 on, the figure is 0.0.
            if (effect != null) modifier *= 1.0F - Math.clamp(0.05F * (effect.getAmplifier() + 1), 0, 1);
            TooltipHandler.line(tooltip);
            TooltipHandler.line(tooltip, "tooltip.enigmaticdelicacy.enigmaticFood");
            TooltipHandler.line(tooltip, "tooltip.enigmaticdelicacy.forbiddenHeal", ChatFormatting.LIGHT_PURPLE,
                    String.format("%.1f", heal * modifier));
        }
        TooltipHandler.line(tooltip);
        forbiddenOnly(tooltip, stack);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemInHand = player.getItemInHand(hand);
        // Returning pass without calling startUsingItem keeps uncursed players from ever beginning
        // to eat.
        if (!ForbiddenFruit.isForbiddenCursed(player)) {
            return InteractionResultHolder.pass(itemInHand);
        }
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(itemInHand);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (stack.getItem() instanceof BaseForbiddenFood) {
            // The amount healed is the stored integer itself, for example 7 for heal 1.5. The
            // component is read here, before the superclass finishes the use of the stack.
            entity.heal(stack.getOrDefault(EnigmaticComponents.INT, 0));
        }
        return super.finishUsingItem(stack, level, entity);
    }
}
