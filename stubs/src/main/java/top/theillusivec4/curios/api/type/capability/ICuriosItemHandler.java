// Stand-in for Curios' ICuriosItemHandler: an entity's curio slots by slot id.
package top.theillusivec4.curios.api.type.capability;

import java.util.Optional;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public interface ICuriosItemHandler {
    Optional<ICurioStacksHandler> getStacksHandler(String identifier);
}
