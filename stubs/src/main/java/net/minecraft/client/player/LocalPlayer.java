// Stand-in for Minecraft 1.20.1's LocalPlayer: the client's player in a ClientLevel; spectator mode is a settable field.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public boolean spectator;

    public LocalPlayer(ClientLevel level) { super(level); }

    @Override
    public boolean m_5833_() { return spectator; }
}
