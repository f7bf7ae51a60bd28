// Stand-in for AppleSkin's FoodValuesEvent; query() computes a stack's food values and posts the event as AppleSkin does.
package squeek.appleskin.api.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import squeek.appleskin.api.food.FoodValues;

public class FoodValuesEvent extends Event {
    public final Player player;
    public FoodValues defaultFoodValues;
    public FoodValues modifiedFoodValues;

    /**
     * The item stack argument is dropped here, while AppleSkin's event keeps it as a public
     * itemStack field.
     */
    public FoodValuesEvent(Player player, ItemStack itemStack, FoodValues defaultFoodValues, FoodValues modifiedFoodValues) {
        this.player = player; this.defaultFoodValues = defaultFoodValues; this.modifiedFoodValues = modifiedFoodValues;
    }

    public static FoodValuesEvent query(Player player, ItemStack stack) {
        FoodProperties p = stack.getFoodProperties(player);
        FoodValues v = p == null ? new FoodValues(0, 0) : new FoodValues(p.m_38744_(), p.m_38745_());
        FoodValuesEvent e = new FoodValuesEvent(player, stack, v, v);
        MinecraftForge.EVENT_BUS.post(e);
        return e;
    }
}
