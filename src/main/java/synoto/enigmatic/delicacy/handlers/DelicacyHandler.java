/*
 * Reports whether a stack's forbidden component is present and true; empty stacks or stacks
 * lacking it count as not forbidden.
 */
package synoto.enigmatic.delicacy.handlers;

import synoto.enigmatic.delicacy.registries.DelicacyComponents;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public interface DelicacyHandler {

    static boolean isForbiddenItem(@NotNull ItemStack stack) {
        return !stack.isEmpty() && stack.has(DelicacyComponents.FORBIDDEN) && stack.getOrDefault(DelicacyComponents.FORBIDDEN, false);
    }

}
