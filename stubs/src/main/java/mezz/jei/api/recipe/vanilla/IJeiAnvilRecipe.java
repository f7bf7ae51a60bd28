// Stand-in for JEI's IJeiAnvilRecipe: left/right inputs, outputs and uid.
package mezz.jei.api.recipe.vanilla;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IJeiAnvilRecipe {
    List<ItemStack> getLeftInputs();
    List<ItemStack> getRightInputs();
    List<ItemStack> getOutputs();
    ResourceLocation getUid();
}
