// Stand-in for Forge's PacketDistributor: PLAYER and NEAR targets; the argument is resolved when sent.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>("PLAYER", NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>("NEAR", NetworkDirection.PLAY_TO_CLIENT);

    private final String name;
    private final NetworkDirection direction;

    private PacketDistributor(String name, NetworkDirection direction) { this.name = name; this.direction = direction; }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(this, input); }
    @Override public String toString() { return name; }

    public static final class TargetPoint {
        public final double x, y, z, r2;
        public final ResourceKey<Level> dim;
        /**
         * The excluded player is ignored in this stub, while Forge leaves that player out of the
         * NEAR target's recipients.
         */
        public TargetPoint(ServerPlayer excluded, double x, double y, double z, double r2, ResourceKey<Level> dim) { this.x = x; this.y = y; this.z = z; this.r2 = r2; this.dim = dim; }
        public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) { this(null, x, y, z, r2, dim); }
        @Override public String toString() { return "TargetPoint[" + x + ", " + y + ", " + z + ", r=" + r2 + ", " + dim + "]"; }
    }

    public static class PacketTarget {
        private final PacketDistributor<?> distributor;
        private final Supplier<?> input;
        PacketTarget(PacketDistributor<?> distributor, Supplier<?> input) { this.distributor = distributor; this.input = input; }
        public PacketDistributor<?> getDistributor() { return distributor; }
        public NetworkDirection getDirection() { return distributor.direction; }
        public Object resolve() { return input.get(); }
        @Override public String toString() { return distributor.toString(); }
    }
}
