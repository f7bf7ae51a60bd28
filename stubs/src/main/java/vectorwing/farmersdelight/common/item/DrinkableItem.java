// Stand-in for Farmer's Delight's DrinkableItem: a ConsumableItem drunk over 32 ticks.
package vectorwing.farmersdelight.common.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class DrinkableItem extends ConsumableItem {
    public DrinkableItem(Properties properties) { super(properties, false); }

    public int m_8105_(ItemStack stack) { return 32; }

    public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }

    /**
     * Starts drinking even food that a full player cannot eat, unlike Farmer's Delight.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }
}
