// Stand-in for Brigadier's CommandSyntaxException: a command failure carrying a message (and input position).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message; private final String input; private final int cursor;
    public CommandSyntaxException(Message message) { this(message, null, -1); }
    public CommandSyntaxException(Message message, String input, int cursor) { super(message.getString(), null, false, false); this.message = message; this.input = input; this.cursor = cursor; }
    public Message getRawMessage() { return message; }
    /**
     * Brigadier prints only up to ten characters before the cursor, then <--[HERE].
     */
    @Override public String getMessage() { return message.getString() + (input == null ? "" : " at position " + cursor + ": " + input); }
}
