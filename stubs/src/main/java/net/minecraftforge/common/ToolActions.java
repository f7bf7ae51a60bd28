// Stand-in for Forge's ToolActions: the actions the program checks.
package net.minecraftforge.common;

public class ToolActions {
    public static final ToolAction AXE_STRIP = ToolAction.get("axe_strip");
    public static final ToolAction HOE_TILL = ToolAction.get("till");
    public static final ToolAction SHOVEL_DIG = ToolAction.get("shovel_dig");
}
