// Stand-in for Brigadier's CommandDispatcher: a command tree that parses input (literals, then arguments) and runs the command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.*;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build(); root.addChild(node); return node;
    }

    /**
     * Brigadier keeps the best of all parses from the relevant children and leaves the reader
     * where that parse stopped. Here the first path that consumes all input wins, and a failed
     * parse leaves the reader at 0 with no arguments and no command.
     */
    public ParseResults<S> parse(String input, S source) {
        StringReader reader = new StringReader(input);
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        CommandContext<S> ctx = walk(root, reader, source, new LinkedHashMap<>(), errors);
        return new ParseResults<>(ctx != null ? ctx : new CommandContext<>(source, input, Map.of(), null), reader, errors);
    }

    private CommandContext<S> walk(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args, Map<CommandNode<S>, CommandSyntaxException> errors) {
        int start = reader.getCursor();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            Map<String, Object> a = new LinkedHashMap<>(args);
            try {
                if (!child.parse(reader, a)) { reader.setCursor(start); continue; }
                if (reader.canRead() && reader.peek() != ' ')
                    throw new CommandSyntaxException(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"), reader.getString(), reader.getCursor());
            } catch (CommandSyntaxException e) { errors.put(child, e); reader.setCursor(start); continue; }
            if (!reader.canRead()) return new CommandContext<>(source, reader.getString(), a, child.getCommand());
            reader.skip();
            CommandContext<S> deeper = walk(child, reader, source, a, errors);
            if (deeper != null) return deeper;
            reader.setCursor(start);
        }
        return null;
    }

    public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        StringReader r = parse.getReader();
        if (r.canRead() || r.getString().isEmpty()) {
            if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
            throw new CommandSyntaxException(new LiteralMessage(r.getString().isEmpty() ? "Unknown command" : "Unknown or incomplete command"), r.getString(), r.getCursor());
        }
        CommandContext<S> ctx = parse.getContext();
        if (ctx.getCommand() == null) throw new CommandSyntaxException(new LiteralMessage("Unknown or incomplete command"), r.getString(), r.getCursor());
        return ctx.getCommand().run(ctx);
    }
}
