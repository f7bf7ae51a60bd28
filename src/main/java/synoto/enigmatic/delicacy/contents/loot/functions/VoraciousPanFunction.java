/*
 * Loot function that, when the loot context holds a voracious pan block entity, swaps the rolled
 * stack for the pan's own item and writes the pan's fuel onto it as the kill-count component. It
 * is built only from the shared loot conditions, so the codec and the builder carry no settings of
 * their own.
 */
package synoto.enigmatic.delicacy.contents.loot.functions;

import synoto.enigmatic.delicacy.EnigmaticDelicacy;
import synoto.enigmatic.delicacy.contents.block.entity.VoraciousPanEntity;
import synoto.enigmatic.delicacy.registries.DelicacyComponents;
import synoto.enigmatic.delicacy.registries.DelicacyLoots;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class VoraciousPanFunction extends LootItemConditionalFunction {
    public static final ResourceLocation ID = EnigmaticDelicacy.location("voracious_pan");
    /**
     * Reads and writes only the common conditions list; nothing else is serialized for this
     * function.
     */
    public static final MapCodec<VoraciousPanFunction> CODEC = RecordCodecBuilder.mapCodec(instance ->
            commonFields(instance).apply(instance, VoraciousPanFunction::new));

    private VoraciousPanFunction(List<LootItemCondition> pPredicate) {
        super(pPredicate);
    }

    public static LootItemConditionalFunction.Builder<?> builder() {
        return simpleBuilder(VoraciousPanFunction::new);
    }

    /**
     * Without a pan block entity in the context, for example when the block entity parameter is
     * absent, the input stack is returned unchanged.
     */
    protected ItemStack run(ItemStack stack, LootContext context) {
        if (context.getParamOrNull(LootContextParams.BLOCK_ENTITY) instanceof VoraciousPanEntity entity) {
            stack = entity.getPanItem();
            // The pan's fuel value is stored on the stack that replaces the rolled item, so that
            // stack carries the count with it.
            stack.set(DelicacyComponents.KILL_COUNT, entity.getFuel());
        }
        return stack;
    }

    @Override
    public LootItemFunctionType<VoraciousPanFunction> getType() {
        return DelicacyLoots.VORACIOUS_PAN.get();
    }
}
