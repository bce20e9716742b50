/*
 * Server-side handler that renames the name tag in a player's hand. The client sends which hand to
 * use and the new text. If that hand holds a name tag, the text is trimmed of surrounding
 * whitespace and becomes the stack's custom name. When nothing is left after trimming, the custom
 * name is removed instead.
 */
package com.calritix.betterutils.network;

import com.calritix.betterutils.BetterUtils;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record NametagEditorPacket(boolean mainHand, String name) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<NametagEditorPacket> TYPE =
            new CustomPacketPayload.Type<>(BetterUtils.id("nametag_editor"));

    public static final StreamCodec<RegistryFriendlyByteBuf, NametagEditorPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, NametagEditorPacket::mainHand,
                    ByteBufCodecs.stringUtf8(256), NametagEditorPacket::name,
                    NametagEditorPacket::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(NametagEditorPacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) {
                return;
            }

            // Only the hand choice comes from the packet. The item is read from the server's own
            // view of that hand, so a stack that is not a name tag stops the edit.
            InteractionHand hand = packet.mainHand() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
            ItemStack stack = player.getItemInHand(hand);
            if (!stack.is(Items.NAME_TAG)) {
                return;
            }

            // For example, "  Tag  " becomes "Tag". A name made only of spaces trims to empty,
            // which removes the custom name and leaves the item's default name.
            String trimmed = packet.name().trim();
            if (trimmed.isEmpty()) {
                stack.remove(DataComponents.CUSTOM_NAME);
            } else {
                stack.set(DataComponents.CUSTOM_NAME, Component.literal(trimmed));
            }
        });
    }
}
