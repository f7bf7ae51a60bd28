/*
 * Defines a rare bowl food whose properties come from EnigmaticFoods.PASSION_FRIED_RICE, with an
 * extra effect added when the mynethersdelight mod is loaded. When a server player eats it, the
 * player gets a persistent flag and a sound plays before the parent consumption logic runs. Two
 * fixed-UUID modifiers are exposed as a shared immutable map.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class PassionFriedRice extends ConsumableItem {
    /**
     * The static block builds this once, and it is immutable afterwards. It holds +0.1
     * MULTIPLY_BASE on f_22281_ and +0.05 MULTIPLY_TOTAL on f_22283_, each under a fixed UUID, so
     * whoever applies them can remove them by that same identity.
     */
    public static final Multimap<Attribute, AttributeModifier> MODIFIERS;

    static {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(UUID.fromString("394bbc79-ff25-4ec8-ab39-1817f5101af9"),
                "Passion Modifier", 0.1D, AttributeModifier.Operation.MULTIPLY_BASE));
        builder.put(Attributes.f_22283_, new AttributeModifier(UUID.fromString("ad9dc4ee-6463-48e0-9925-acff80739074"),
                "Passion Modifier", 0.05D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        MODIFIERS = builder.build();
    }

    public PassionFriedRice() {
        super(ModItems.bowlFoodItem(getCompatFoodProperties().m_38767_()).m_41497_(Rarity.RARE), true);
    }

    private static FoodProperties.Builder getCompatFoodProperties() {
        // This is the EnigmaticFoods builder object itself, not a copy, so the effect below is
        // added to that shared builder. The constructor is its only caller here.
        FoodProperties.Builder builder = EnigmaticFoods.PASSION_FRIED_RICE;

        if (ModList.get().isLoaded("mynethersdelight")) {
            // The lookup happens once, when the constructor runs. The supplier wraps the captured
            // effect in a new instance lasting 9600 ticks (eight minutes at 20 ticks per second),
            // with chance 1.0.
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("mynethersdelight:b_pungent"));
            builder.effect(() -> new MobEffectInstance(effect, 9600), 1.0F);
        }

        return builder;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> list, TooltipFlag flagIn) {
        // The parent tooltip is added only in the detailed view, after the passionFriedRice line.
        // Otherwise only the holdShift prompt appears.
        if (Screen.m_96638_()) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.passionFriedRice");
            super.m_7373_(stack, worldIn, list, flagIn);
        } else {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity consumer) {
        // Only server-side players are marked. ConsumedPassionFriedRice is set to true and is
        // never cleared here, and SoundEvents.f_11736_ plays in SoundSource.PLAYERS at volume and
        // pitch 1.
        if (consumer instanceof ServerPlayer player) {
            SuperpositionHandler.setPersistentBoolean(player, "ConsumedPassionFriedRice", true);
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11736_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        // The parent's consumption handling, and the stack it returns, still apply to every
        // consumer, marked or not.
        return super.m_5922_(stack, level, consumer);
    }
}
