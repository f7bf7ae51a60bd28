/*
 * Defines an epic food item for server players. When one eats it, every enderman and shulker the
 * area query returns near them gets a persistent "ELTeleportBlock" value of 240 and a burst of
 * particles. The effect runs in affectConsumer after the superclass has applied its own effects,
 * and the tooltip shows only lore or the holdShift prompt.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.EnigmaticFoods;

import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.registry.ModItems;

public class StuffedAstralPotato extends ConsumableItem {

    public StuffedAstralPotato() {
        super(ModItems.foodItem(EnigmaticFoods.STUFFED_ASTRAL_POTATO.m_38767_()).m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        // Adds either the single astralPotato1 lore line or the holdShift prompt; the base tooltip
        // is never added here.
        if (Screen.m_96638_())
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.astralPotato1");
        else
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
    }

    @Override
    public void affectConsumer(ItemStack stack, Level world, LivingEntity consumer) {
        // The superclass runs first, so the normal food effects apply whether or not any entity is
        // affected.
        super.affectConsumer(stack, world, consumer);
        if (consumer instanceof ServerPlayer player) {
            // The query is built from the player with the value 4.5, and only the entities it
            // returns are checked.
            List<Entity> entities = world.m_45933_(player, player.m_20191_().m_82400_(4.5));
            for (Entity entity : entities) {
                if (entity instanceof EnderMan || entity instanceof Shulker) {
                    ((ServerLevel) world).m_8767_(ParticleTypes.f_123799_, entity.m_20185_(), entity.m_20227_(0.5), entity.m_20189_(), 24, entity.m_20205_(), entity.m_20206_(), entity.m_20205_(), 0.1);
                    // The value is overwritten, not added to, so eating another potato resets it
                    // to 240 instead of stacking.
                    entity.getPersistentData().m_128405_("ELTeleportBlock", 240);
                }
            }
        }
    }
}
