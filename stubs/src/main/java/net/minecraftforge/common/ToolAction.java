// Stand-in for Forge's ToolAction: an interned named tool action.
package net.minecraftforge.common;

import java.util.*;

public final class ToolAction {
    private static final Map<String, ToolAction> ACTIONS = new HashMap<>();
    private final String name;
    private ToolAction(String name) { this.name = name; }
    public static synchronized ToolAction get(String name) { return ACTIONS.computeIfAbsent(name, ToolAction::new); }
    public String name() { return name; }
    @Override public String toString() { return "ToolAction[" + name + "]"; }
}
