// Stand-in for NeoForge's PayloadRegistrar: records each payload's
// codec, handler and direction; the loopback PacketDistributor looks them up here.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public enum Flow { TO_SERVER, TO_CLIENT, BIDIRECTIONAL }

    public record Registration<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, Flow flow, String version) {
        public boolean toServer() { return flow != Flow.TO_CLIENT; }

        public boolean toClient() { return flow != Flow.TO_SERVER; }
    }

    private static final Map<ResourceLocation, Registration<?>> REGISTERED = new LinkedHashMap<>();

    /**
     * The version is only stored here; NeoForge compares payload versions between client and
     * server when they connect.
     */
    private final String version;

    public PayloadRegistrar(String version) { this.version = version; }

    /**
     * No NeoForge counterpart: the loopback PacketDistributor reads this shared static map to find
     * each payload's codec, handler and direction.
     */
    public static Map<ResourceLocation, Registration<?>> registered() { return Collections.unmodifiableMap(REGISTERED); }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(new Registration<>(type, codec, handler, Flow.TO_SERVER, version));
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(new Registration<>(type, codec, handler, Flow.TO_CLIENT, version));
    }

    private PayloadRegistrar add(Registration<?> registration) {
        ResourceLocation id = registration.type().id();
        if (REGISTERED.putIfAbsent(id, registration) != null) {
            throw new IllegalStateException("Payload " + id + " registered twice");
        }
        return this;
    }
}
