// Stand-in for Farmer's Delight's ChanceResult: an output stack with a chance (fortune adds 10% per level).
package vectorwing.farmersdelight.common.crafting.ingredient;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class ChanceResult {
    private final ItemStack stack;
    private final float chance;

    public ChanceResult(ItemStack stack, float chance) { this.stack = stack; this.chance = chance; }

    public ItemStack getStack() { return stack; }

    public float getChance() { return chance; }

    public ItemStack rollOutput(RandomSource random, int fortuneLevel) {
        int count = 0;
        for (int i = 0; i < stack.m_41613_(); i++) if (random.m_188501_() < chance + fortuneLevel * 0.1F) count++;
        if (count == 0) return ItemStack.f_41583_;
        ItemStack out = stack.m_41777_();
        out.m_41764_(count);
        return out;
    }
}
