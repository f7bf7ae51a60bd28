// Stand-in for Minecraft 1.20.1's MenuType: a menu kind (made from a Forge factory with extra data).
package net.minecraft.world.inventory;

import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    public MenuType(IContainerFactory<T> factory) { }
}
