// Stand-in for Forge's SimpleChannel: send encodes into a FriendlyByteBuf, decodes and runs the handler in-process; log lists deliveries.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public record Sent(PacketDistributor<?> distributor, Object target, Object message, Object received) {}
    private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    private final ResourceLocation name;
    private final String version;
    private final boolean accepted;
    private final Map<Class<?>, Codec<?>> byType = new HashMap<>();
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
    public final List<Sent> log = new CopyOnWriteArrayList<>();

    private SimpleChannel(ResourceLocation name, String version, boolean accepted) { this.name = name; this.version = version; this.accepted = accepted; }

    public static synchronized SimpleChannel create(ResourceLocation name, String version, boolean accepted) {
        if (CHANNELS.containsKey(name)) throw new IllegalArgumentException("Network channel " + name + " already registered.");
        SimpleChannel c = new SimpleChannel(name, version, accepted);
        CHANNELS.put(name, c);
        return c;
    }
    public static synchronized SimpleChannel byName(ResourceLocation name) { return CHANNELS.get(name); }

    public synchronized <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Duplicate message index " + index + " on channel " + name);
        Codec<MSG> c = new Codec<>(index, encoder, decoder, messageConsumer);
        byIndex.put(index, c);
        byType.put(messageType, c);
    }

    @SuppressWarnings("unchecked")
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        Codec<MSG> c;
        synchronized (this) { c = (Codec<MSG>) byType.get(message.getClass()); }
        if (c == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        Object to = target.resolve();
        // A channel whose version checks failed drops every message silently here, whereas Forge
        // refuses the connection on a version mismatch.
        if (!accepted) return;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(c.index());
        c.encoder().accept(message, buf);
        Codec<Object> in;
        synchronized (this) { in = (Codec<Object>) byIndex.get(buf.m_130242_()); }
        Object received = in.decoder().apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(target.getDirection(), null);
        log.add(new Sent(target.getDistributor(), to, message, received));
        // The handler runs at once on the sending thread, with a null sender in its context,
        // unlike Forge, which handles the packet on the receiving side and gives server-bound
        // handlers the sending player.
        in.handler().accept(received, () -> ctx);
    }
}
