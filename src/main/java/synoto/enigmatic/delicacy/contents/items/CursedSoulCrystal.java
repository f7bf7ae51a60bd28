/*
 * Defines one item class used for both the whole and the broken cursed soul crystal, told apart by
 * which registry item a stack matches. The tooltip shows soul progress only for broken stacks.
 * m_6883_ turns a broken stack into a whole crystal once its soul amount reaches its threshold,
 * with both values read through CurseBlade.SoulHelper.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.registries.EnigmaticDelightItems;

import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.generic.ItemBase;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;

public class CursedSoulCrystal extends ItemBase {

    public CursedSoulCrystal(int maxStackSize) {
        // maxStackSize is passed to m_41487_, so each registered variant can set its own value.
        super(ItemBase.getDefaultProperties().m_41497_(Rarity.EPIC).m_41487_(maxStackSize));
        MinecraftForge.EVENT_BUS.register(this);
    }

    public CreativeModeTab getCreativeTab() {
        return null;
    }

    public boolean m_5812_(ItemStack stack) {
        // True only for CURSED_SOUL_CRYSTAL stacks, so broken crystals return false.
        return stack.m_150930_(EnigmaticDelightItems.CURSED_SOUL_CRYSTAL);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> list, TooltipFlag flagIn) {
        if (Screen.m_96638_()) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.CursedSoulCrystal1");
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.CursedSoulCrystal2");
        } else {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
        }
        // Soul progress is added for broken crystals whether or not m_96638_ is true.
        if (stack.m_150930_(EnigmaticDelightItems.BROKEN_CURSED_SOUL_CRYSTAL)) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticdelicacy.curseCrystalSoulAmountPercent", ChatFormatting.LIGHT_PURPLE,
                    CurseBlade.SoulHelper.getSoulAmount(stack), CurseBlade.SoulHelper.getSoulThreshold(stack));
        }
    }

    // A broken crystal that has gathered enough souls turns into a whole one
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // A threshold of 0 converts even an empty broken crystal; with a threshold of 100, an
        // amount of 100 converts and 99 does not.
        int threshold = CurseBlade.SoulHelper.getSoulThreshold(stack);
        int amount = CurseBlade.SoulHelper.getSoulAmount(stack);
        if (amount >= threshold && stack.m_150930_(EnigmaticDelightItems.BROKEN_CURSED_SOUL_CRYSTAL) && entity instanceof Player player) {
            // Only one crystal is removed per call and the rest of the stack keeps its soul data,
            // so a larger broken stack converts one more on each later call while the condition
            // holds.
            stack.m_41774_(1);
            player.m_36356_(EnigmaticDelightItems.CURSED_SOUL_CRYSTAL.m_7968_());
        }
    }
}
