// Stand-in for Forge's TickEvent: client and player tick phases.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public enum Type { CLIENT, PLAYER }
    public enum Phase { START, END }
    public final Type type;
    public final Phase phase;

    /**
     * Sets no logical side, which Forge's tick events also carry.
     */
    public TickEvent(Type type, Phase phase) { this.type = type; this.phase = phase; }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(Type.CLIENT, phase); }
    }

    public static class PlayerTickEvent extends TickEvent {
        public final Player player;
        public PlayerTickEvent(Phase phase, Player player) { super(Type.PLAYER, phase); this.player = player; }
    }
}
