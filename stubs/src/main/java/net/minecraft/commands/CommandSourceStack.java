// Stand-in for Minecraft 1.20.1's CommandSourceStack: who runs a command (entity, level, permission) and the feedback it got.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class CommandSourceStack {
    @Nullable private final Entity entity; @Nullable private final Level level; private final int permission;
    public final List<Component> successes = new ArrayList<>(), failures = new ArrayList<>();

    public CommandSourceStack(@Nullable Entity entity, @Nullable Level level, int permissionLevel) { this.entity = entity; this.level = level; this.permission = permissionLevel; }
    public CommandSourceStack(Entity entity, int permissionLevel) { this(entity, entity.m_9236_(), permissionLevel); }

    @Nullable public Level level() { return level != null ? level : entity != null ? entity.m_9236_() : null; }
    public boolean m_6761_(int level) { return permission >= level; }
    @Nullable public Entity m_81373_() { return entity; }
    public Entity m_81374_() throws CommandSyntaxException {
        if (entity == null) throw new CommandSyntaxException(Component.m_237115_("permissions.requires.entity"));
        return entity;
    }
    /**
     * Only records the message and ignores broadcastToOps in this stub, unlike Minecraft, which
     * also relays the message to operators when that flag is set.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { successes.add(message.get()); }
}
