// Stand-in for Curios' ICurioStacksHandler: one slot type; size = base + ADDITION modifiers.
package top.theillusivec4.curios.api.type.inventory;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

public interface ICurioStacksHandler {
    int getSlots();
    List<ItemStack> getStacks();
    Map<UUID, AttributeModifier> getModifiers();
    void addPermanentModifier(AttributeModifier modifier);
    void removeModifier(UUID uuid);
}
