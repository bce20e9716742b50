/*
 * Server-side handler that opens the contraption controls menu for a block riding on a Create
 * contraption. The client sends the contraption entity id and the block's local position. The
 * handler checks the entity, the player's reach and the block type, then loads the items saved in
 * that block's NBT into a new ContraptionControlsBlockEntity. It opens ContraptionControlsMenu on
 * that block entity and writes the same id and position into the menu-opening buffer. That buffer
 * is sent to the client along with the open request, so the client's copy of the menu gets the
 * same values.
 */
package com.calritix.betterutils.network;

import com.calritix.betterutils.BetterUtils;
import com.calritix.betterutils.ModBlocks;
import com.calritix.betterutils.blockentity.ContraptionControlsBlockEntity;
import com.calritix.betterutils.menu.ContraptionControlsMenu;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ContraptionControlsOpenMenuPacket(int contraptionEntityId, BlockPos localPos) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ContraptionControlsOpenMenuPacket> TYPE =
            new CustomPacketPayload.Type<>(BetterUtils.id("contraption_controls_open_menu"));

    /**
     * The wire layout is an int for the entity id followed by the block position. The order of the
     * pairs in the codec fixes the byte order, and the constructor receives the fields in that
     * order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ContraptionControlsOpenMenuPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.INT, ContraptionControlsOpenMenuPacket::contraptionEntityId,
                    BlockPos.STREAM_CODEC, ContraptionControlsOpenMenuPacket::localPos,
                    ContraptionControlsOpenMenuPacket::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ContraptionControlsOpenMenuPacket packet, IPayloadContext ctx) {
        // enqueueWork moves the handling off the network thread onto the main server thread, where
        // the level and its entities may be read.
        ctx.enqueueWork(() -> {
            if (ctx.player() instanceof ServerPlayer player) {
                Entity entity = player.level().getEntity(packet.contraptionEntityId);
                // An unknown id gives null, and a non-contraption entity fails the pattern match;
                // both end the request silently.
                if (!(entity instanceof AbstractContraptionEntity contraptionEntity)) return;
                // The 3.0 is extra distance allowed on top of the player's entity interaction
                // range. It is measured to the contraption entity, not to the block itself.
                if (!player.canInteractWithEntity(contraptionEntity, 3.0)) return;

                StructureTemplate.StructureBlockInfo info =
                        contraptionEntity.getContraption().getBlocks().get(packet.localPos);
                if (info == null || !info.state().is(ModBlocks.CONTRAPTION_CONTROLS.get())) return;

                // The list starts as SLOT_COUNT empty stacks, so slots missing from the NBT stay
                // empty. When the block has no NBT at all, every slot stays empty.
                NonNullList<ItemStack> items = NonNullList.withSize(ContraptionControlsBlockEntity.SLOT_COUNT, ItemStack.EMPTY);
                CompoundTag nbt = info.nbt();
                if (nbt != null) {
                    ContainerHelper.loadAllItems(nbt, items, player.registryAccess());
                }

                // Stand-in block entity holding the items stored in the contraption's block NBT
                ContraptionControlsBlockEntity tempBe = new ContraptionControlsBlockEntity(packet.localPos, info.state());
                // Each saved stack is copied into the new block entity by index, so the menu opens
                // on a container holding the saved items.
                for (int i = 0; i < items.size(); i++) {
                    tempBe.setItem(i, items.get(i));
                }

                // The menu factory captures the block entity together with the contraption id and
                // local position. The second argument writes the extra data that goes to the
                // client.
                player.openMenu(new SimpleMenuProvider(
                        (id, inv, p) -> new ContraptionControlsMenu(id, inv, tempBe,
                                packet.contraptionEntityId, packet.localPos),
                        Component.translatable("gui.betterutils.contraption_controls.title")),
                        (RegistryFriendlyByteBuf buf) -> {
                            buf.writeVarInt(packet.contraptionEntityId);
                            buf.writeBlockPos(packet.localPos);
                        });
            }
        });
    }
}
