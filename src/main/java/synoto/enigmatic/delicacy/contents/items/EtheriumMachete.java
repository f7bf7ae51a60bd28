package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.entities.ThrownEtheriumMachete;

import com.aizistral.enigmaticlegacy.api.materials.EnigmaticMaterials;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import vectorwing.farmersdelight.common.item.KnifeItem;

/**
 * A machete that is drawn back like a trident and thrown on release: the thrown copy
 * (ThrownEtheriumMachete) hits and vanishes, while the machete stays in hand, worn by one use and
 * cooling down.
 */
public class EtheriumMachete extends KnifeItem {
    public EtheriumMachete() {
        super(EnigmaticMaterials.ETHERIUM, 3, -2.0f, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.SPEAR;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Thrown only when drawn back for at least 10 ticks.
        if (this.m_8105_(stack) - timeLeft < 10 || level.f_46443_) return;
        ThrownEtheriumMachete machete = new ThrownEtheriumMachete(entity, level, stack);
        machete.m_37251_(entity, entity.m_146909_(), entity.m_146908_(), 0.0F, 2.5F, 1.0F);
        level.m_7967_(machete);
        stack.m_41622_(1, entity, consumer -> consumer.m_21190_(entity.m_7655_()));
        if (entity instanceof Player player) player.m_36335_().m_41524_(this, 20);
    }
}
