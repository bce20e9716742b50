/*
 * Registers the mod's four custom payloads on the mod event bus when NeoForge fires
 * RegisterPayloadHandlersEvent. Each payload type is paired with its stream codec and its handler.
 */
package com.calritix.betterutils.network;

import com.calritix.betterutils.BetterUtils;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = BetterUtils.MODID, bus = EventBusSubscriber.Bus.MOD)
public final class ModNetwork {
    /**
     * The private constructor keeps the class from being built; it only holds the static event
     * listener.
     */
    private ModNetwork() {
    }

    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(BetterUtils.MODID);
        // The first three payloads are client-to-server requests handled on the server. The sync
        // payload is the only one sent from server to client, so its handler runs on the client.
        registrar.playToServer(NametagEditorPacket.TYPE, NametagEditorPacket.STREAM_CODEC, NametagEditorPacket::handle);
        registrar.playToServer(ContraptionControlsPressPacket.TYPE, ContraptionControlsPressPacket.STREAM_CODEC, ContraptionControlsPressPacket::handle);
        registrar.playToServer(ContraptionControlsOpenMenuPacket.TYPE, ContraptionControlsOpenMenuPacket.STREAM_CODEC, ContraptionControlsOpenMenuPacket::handle);
        registrar.playToClient(ContraptionControlsSyncNBTPacket.TYPE, ContraptionControlsSyncNBTPacket.STREAM_CODEC, ContraptionControlsSyncNBTPacket::handle);
    }
}
