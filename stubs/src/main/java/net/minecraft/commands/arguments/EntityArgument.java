// Stand-in for Minecraft 1.20.1's EntityArgument: reads a selector word (@a, @p, @s or a player name).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static EntityArgument m_91460_() { return new EntityArgument(); }
    public static Collection<? extends Entity> m_91461_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
        Collection<? extends Entity> found = ctx.getArgument(name, EntitySelector.class).m_121160_(ctx.getSource());
        if (found.isEmpty()) throw new CommandSyntaxException(Component.m_237115_("argument.entity.notfound.entity"));
        return found;
    }
    @Override public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        String text = reader.getString().substring(start, reader.getCursor());
        // Only @a, @p, @s or a bare name up to the next space is accepted here; Minecraft also
        // takes @e, @r and bracketed options, which throw in this stub.
        if (text.isEmpty() || (text.startsWith("@") && !text.matches("@[aps]")))
            throw new CommandSyntaxException(Component.m_237115_("argument.entity.invalid"), reader.getString(), start);
        return new EntitySelector(text);
    }
}
