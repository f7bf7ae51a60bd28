/*
 * Rare food whose effect outlasts the meal. Eating it on the server sets a persistent player flag
 * and plays a sound. MODIFIERS holds the bonus for flagged players: a fixed-UUID modifier adding 4
 * to one attribute.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

/**
 * Eaten by a server player, it sets the persistent "ConsumedBloodyCustard" flag, which
 * EnigmaticFruit reads every player tick to keep MODIFIERS on the player and heal it slowly.
 */
public class BloodyCustard extends ConsumableItem {
    /**
     * Immutable and built once in the static block. The fixed UUID lets the same modifier be
     * recognised and removed again instead of being added a second time.
     */
    public static final Multimap<Attribute, AttributeModifier> MODIFIERS;

    static {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22276_, new AttributeModifier(UUID.fromString("6a1f4b3e-27c5-4d0e-9b8a-5c2d7e9f1a34"), "Bloody Custard Modifier", 4.0D, AttributeModifier.Operation.ADDITION));
        MODIFIERS = builder.build();
    }

    public BloodyCustard() {
        super(ModItems.foodItem(EnigmaticFoods.BLOODY_CUSTARD.m_38767_()).m_41497_(Rarity.RARE), true);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity consumer) {
        // On the client, and for consumers that are not players, the flag and sound are skipped.
        // The flag is only ever set to true here.
        if (consumer instanceof ServerPlayer player) {
            SuperpositionHandler.setPersistentBoolean(player, "ConsumedBloodyCustard", true);
            // A null player argument plays the sound to everyone nearby, the eater included.
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11736_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        return super.m_5922_(stack, level, consumer);
    }
}
