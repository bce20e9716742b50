// Stand-in for NeoForge's PacketDistributor: a loopback. Each payload is encoded
// with its registered STREAM_CODEC, decoded again and handed to its handler with the receiving side's player.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    // A joined client: its player on the server and its own player on the client.
    public record Connection(ServerPlayer server, Player client) {}

    private static final List<Connection> CONNECTIONS = new CopyOnWriteArrayList<>();

    // Called by whoever starts a client session on the integrated server; the stand-in runs one
    // client, so a new session replaces the last one.
    public static void connect(ServerPlayer server, Player client) {
        CONNECTIONS.clear();
        CONNECTIONS.add(new Connection(server, client));
    }

    // The stand-in runs a single client, so "the server" is the first connection's server side.
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        if (CONNECTIONS.isEmpty()) throw new IllegalStateException("No client is connected to a server");
        deliver(CONNECTIONS.getFirst().server(), true, payload, payloads);
    }

    // Every connected player in the entity's level counts as tracking it (no view distance here).
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (Connection c : CONNECTIONS) {
            if (c.server() != entity && c.server().level() == entity.level()) deliver(c.client(), false, payload, payloads);
        }
    }

    private static void deliver(Player receiver, boolean toServer, CustomPacketPayload payload, CustomPacketPayload[] more) {
        deliver(payload, receiver, toServer);
        for (CustomPacketPayload p : more) deliver(p, receiver, toServer);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload, Player receiver, boolean toServer) {
        ResourceLocation id = payload.type().id();
        PayloadRegistrar.Registration<T> reg = (PayloadRegistrar.Registration<T>) PayloadRegistrar.registered().get(id);
        if (reg == null || !(toServer ? reg.toServer() : reg.toClient())) {
            throw new IllegalStateException("Payload " + id + " is not registered to go to the " + (toServer ? "server" : "client"));
        }
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), receiver.registryAccess());
        reg.codec().encode(buf, payload);
        T decoded = reg.codec().decode(buf);
        // The handler runs before the send returns here; NeoForge sends over the connection and
        // handles the payload later.
        reg.handler().handle(decoded, () -> receiver);
    }
}
