// Stand-in for Minecraft 1.20.1's GameEvent: named vibration events (nothing listens).
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157806_ = new GameEvent("drink", 16);
    private final String name;

    public GameEvent(String name, int range) { this.name = name; }
}
