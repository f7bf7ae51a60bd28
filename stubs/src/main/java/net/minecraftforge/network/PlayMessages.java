// Stand-in for Forge's PlayMessages: SpawnEntity is only a client-factory parameter type here.
package net.minecraftforge.network;

public class PlayMessages {
    public static class SpawnEntity {}
}
