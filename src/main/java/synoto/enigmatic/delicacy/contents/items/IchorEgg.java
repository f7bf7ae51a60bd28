/*
 * Throws an ichor egg from the hand: a use plays the throw sound on both sides, spawns a
 * ThrownIchorEgg only on the server, and shrinks the held stack by one unless the player's
 * f_35937_ ability is set.
 */
package synoto.enigmatic.delicacy.contents.items;

import synoto.enigmatic.delicacy.contents.entities.ThrownIchorEgg;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Thrown like an egg; the thrown ThrownIchorEgg does the work on impact.
 */
public class IchorEgg extends Item {
    public IchorEgg() {
        super(new Item.Properties().m_41497_(Rarity.RARE).m_41487_(16));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // A null player lets everyone nearby hear it, the thrower included; the pitch is 0.4 / (r
        // * 0.4 + 0.8) for a random r in [0, 1), so it runs from 0.5 at r = 0 down to about 0.33.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11877_, SoundSource.PLAYERS, 0.5F, 0.4F / (level.f_46441_.m_188501_() * 0.4F + 0.8F));
        if (!level.f_46443_) {
            ThrownIchorEgg egg = new ThrownIchorEgg(level, player);
            egg.m_37446_(stack);
            // Launched along the player's pitch and yaw at speed 1.5 with spread 1.0.
            egg.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(egg);
        }
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        // Success on the client, consume on the server, with the possibly shrunk stack.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
