// Stand-in for Forge's NetworkRegistry: builds named SimpleChannels (a name may be used once).
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version = () -> "1";
        private Predicate<String> clientAccepted = v -> true, serverAccepted = v -> true;

        private ChannelBuilder(ResourceLocation name) { this.name = name; }

        public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }
        public ChannelBuilder networkProtocolVersion(Supplier<String> v) { version = v; return this; }
        public ChannelBuilder clientAcceptedVersions(Predicate<String> p) { clientAccepted = p; return this; }
        public ChannelBuilder serverAcceptedVersions(Predicate<String> p) { serverAccepted = p; return this; }
        /**
         * Both predicates are tested here against this channel's own version, while Forge tests
         * them against the remote side's version at connection.
         */
        public SimpleChannel simpleChannel() {
            String v = version.get();
            return SimpleChannel.create(name, v, clientAccepted.test(v) && serverAccepted.test(v));
        }
    }
}
