// Stand-in for Minecraft 1.20.1's SimpleContainerData: an int array.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
    private final int[] ints;
    public SimpleContainerData(int size) { ints = new int[size]; }
    public int m_6413_(int i) { return ints[i]; }
    public void m_8050_(int i, int v) { ints[i] = v; }
    public int m_6499_() { return ints.length; }
}
