// Stand-in for Curios' ICurioStacksHandler: one slot type; size = base + ADDITION modifiers.
package top.theillusivec4.curios.api.type.inventory;

import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public interface ICurioStacksHandler {
    int getSlots();
    Map<UUID, AttributeModifier> getModifiers();
    void addPermanentModifier(AttributeModifier modifier);
}
