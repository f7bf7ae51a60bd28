/*
 * A harmful effect that applies a -0.05 MULTIPLY_BASE modifier to f_22276_, and whose
 * getCurativeItems names the CURSE_POTION default stack as the only curative item.
 */
package synoto.enigmatic.delicacy.contents.effects;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class HealthCurseEffect extends MobEffect {
    public HealthCurseEffect() {
        super(MobEffectCategory.HARMFUL, 15810330);
        this.m_19472_(Attributes.f_22276_, "557847e1-2649-4863-97fe-1151d8895766", -0.05, AttributeModifier.Operation.MULTIPLY_BASE);
    }

    public List<ItemStack> getCurativeItems() {
        // A new single-element immutable list with a fresh stack is built on every call.
        return List.of(EnigmaticDelightItems.CURSE_POTION.m_7968_());
    }
}
