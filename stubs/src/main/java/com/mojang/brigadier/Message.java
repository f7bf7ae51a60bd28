// Stand-in for Brigadier's Message: a user-facing message.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
