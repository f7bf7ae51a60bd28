/*
 * Registers the refreshPermanentFoodEffect command, which removes the three persistent
 * "Consumed..." flags from players so those foods are no longer marked as eaten. Run without
 * arguments, it targets the source's own entity; with a targets selector, it handles every
 * selected entity. Both paths go through refreshEffect, which counts the players it clears and
 * sends feedback.
 */
package synoto.enigmatic.delicacy.contents.objects;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.google.common.collect.ImmutableList;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class FoodEffectRefreshCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        // The requires check with level 2 gates both forms of the command, so a source that fails
        // it can run neither.
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.m_82127_("refreshPermanentFoodEffect").requires((commandSourceStack) -> commandSourceStack.m_6761_(2))
                .executes((context) -> refreshEffect(context.getSource(), ImmutableList.of(context.getSource().m_81374_())))
                .then(Commands.m_82129_("targets", EntityArgument.m_91460_())
                        .executes((context) -> refreshEffect(context.getSource(), EntityArgument.m_91461_(context, "targets")))
                );

        dispatcher.register(command);
    }

    /**
     * Returns how many players had their flags removed; non-player entities are skipped and not
     * counted.
     */
    private static int refreshEffect(CommandSourceStack source, Collection<? extends Entity> entities) {
        int successCnt = 0;
        // An empty component stands in until the first player's name is captured; a name is shown
        // only when exactly one player target was handled.
        Component name = Component.m_237119_();
        for (Entity entity : entities) {
            if (entity instanceof Player player) {
                SuperpositionHandler.removePersistentTag(player, "ConsumedBloodyCustard");
                SuperpositionHandler.removePersistentTag(player, "ConsumedStickyPie");
                SuperpositionHandler.removePersistentTag(player, "ConsumedPassionFriedRice");
                if (successCnt == 0) name = entity.m_5446_();
                ++successCnt;
            }
        }

        // A single target that is a player gives the single message with its name, and a single
        // non-player target gives no message. Any other count, for example three entities of which
        // two are players, gives the multiple message with 2.
        if (entities.size() == 1) {
            if (successCnt == 1) {
                // Copied into a final local because the feedback lambda can only capture
                // effectively final variables.
                final var finalName = name;
                source.m_288197_(() -> Component.m_237110_("commands.enigmaticdelicacy.refreshEffect.success.single", finalName), true);
            }
        } else {
            final var result = successCnt;
            source.m_288197_(() -> Component.m_237110_("commands.enigmaticdelicacy.refreshEffect.success.multiple", result), true);
        }

        return successCnt;
    }
}
