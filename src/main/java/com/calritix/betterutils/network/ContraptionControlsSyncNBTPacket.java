/*
 * Client-side handler that replaces the saved NBT of one block inside a Create contraption with a
 * tag sent from the server. It finds the contraption entity in the client level and builds a new
 * StructureBlockInfo with the old position and state but the new tag. It stores that info under
 * the same local position and then calls resetClientContraption on the contraption.
 */
package com.calritix.betterutils.network;

import com.calritix.betterutils.BetterUtils;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ContraptionControlsSyncNBTPacket(int contraptionEntityId, BlockPos localPos, CompoundTag tag) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ContraptionControlsSyncNBTPacket> TYPE =
            new CustomPacketPayload.Type<>(BetterUtils.id("contraption_controls_sync_nbt"));

    /**
     * The tag travels as a full compound after the entity id and position, and the codec's pair
     * order fixes that wire order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ContraptionControlsSyncNBTPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.INT, ContraptionControlsSyncNBTPacket::contraptionEntityId,
                    BlockPos.STREAM_CODEC, ContraptionControlsSyncNBTPacket::localPos,
                    ByteBufCodecs.COMPOUND_TAG, ContraptionControlsSyncNBTPacket::tag,
                    ContraptionControlsSyncNBTPacket::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ContraptionControlsSyncNBTPacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            // The entity is looked up in the client's current level. An id that resolves to
            // nothing, or to something other than a contraption entity, is ignored.
            Entity entity = Minecraft.getInstance().level.getEntity(packet.contraptionEntityId);
            if (entity instanceof AbstractContraptionEntity ace) {
                StructureTemplate.StructureBlockInfo info = ace.getContraption().getBlocks().get(packet.localPos);
                // A position missing from the block map is ignored rather than added, so this
                // packet only changes blocks the contraption already holds.
                if (info == null) return;
                // StructureBlockInfo is a record, so the tag is swapped by building a new one and
                // putting it back under the same key.
                StructureTemplate.StructureBlockInfo newInfo = new StructureTemplate.StructureBlockInfo(
                        info.pos(), info.state(), packet.tag);
                ace.getContraption().getBlocks().put(packet.localPos, newInfo);
                // The reset runs after the map update, so it sees the block with its new tag.
                ace.getContraption().resetClientContraption();
            }
        });
    }
}
