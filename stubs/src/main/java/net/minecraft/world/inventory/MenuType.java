// Stand-in for Minecraft 1.20.1's MenuType: a menu factory (Forge factories with extra data).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;
    public MenuType(IContainerFactory<T> factory) { this.factory = factory; }
    public T m_39985_(int id, Inventory inventory) { return factory.create(id, inventory, null); }
}
