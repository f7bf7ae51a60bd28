// Stand-in for Farmer's Delight's ConsumableItem: eats (vanilla food rule), runs affectConsumer, returns the container.
package vectorwing.farmersdelight.common.item;

import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import vectorwing.farmersdelight.common.utility.ItemUtils;

public class ConsumableItem extends Item {
    private final boolean hasFoodEffectTooltip;

    public ConsumableItem(Item.Properties properties) { this(properties, false); }

    public ConsumableItem(Item.Properties properties, boolean hasFoodEffectTooltip) {
        super(properties);
        this.hasFoodEffectTooltip = hasFoodEffectTooltip;
    }

    /**
     * Unlike Farmer's Delight, a non-food item here awards no use statistic and fires no consume
     * trigger, and a container that does not fit the inventory is spawned as a still item entity
     * at the consumer's position instead of being dropped by the player.
     */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity consumer) {
        if (!level.f_46443_) this.affectConsumer(stack, level, consumer);
        ItemStack container = this.getCraftingRemainingItem(stack);
        Player player = consumer instanceof Player p ? p : null;
        boolean creative = player != null && player.m_150110_().f_35937_;
        if (stack.m_41614_()) super.m_5922_(stack, level, consumer);
        else if (player != null && !creative) stack.m_41774_(1);
        if (stack.m_41619_()) return container;
        if (player != null && !creative && !container.m_41619_() && !player.m_36356_(container))
            ItemUtils.spawnItemEntity(level, container, consumer.m_20185_(), consumer.m_20186_(), consumer.m_20189_(), 0, 0, 0);
        return stack;
    }

    public void affectConsumer(ItemStack stack, Level level, LivingEntity consumer) {}

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        FoodProperties food = this.m_41473_();
        if (!hasFoodEffectTooltip || food == null) return;
        for (var pair : food.m_38749_()) {
            MobEffectInstance e = pair.getKey();
            ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_());
            int s = e.m_19557_() / 20;
            tooltip.add(Component.m_237115_(id == null ? "effect.unknown" : "effect." + id.m_135827_() + "." + id.m_135815_()).m_130946_((e.m_19564_() > 0 ? " " + (e.m_19564_() + 1) : "") + " (" + s / 60 + ":" + String.format("%02d", s % 60) + ")")
                    .m_130940_(e.m_19544_().m_19486_() ? ChatFormatting.BLUE : ChatFormatting.RED));
        }
    }
}
