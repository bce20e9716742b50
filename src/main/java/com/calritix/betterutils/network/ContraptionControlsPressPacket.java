/*
 * Server-side handler for pressing one button on a contraption controls block carried by a Create
 * contraption. It checks the button index, the entity, the player's reach and the block type, then
 * reads the block's saved items from its contraption NBT. It works out where the block currently
 * sits in the world from its local position. ContraptionControlsPulseHandler then pulses there for
 * PULSE_TICKS, using that button's first two slot items plus the contraption id and local
 * position.
 */
package com.calritix.betterutils.network;

import com.calritix.betterutils.BetterUtils;
import com.calritix.betterutils.ModBlocks;
import com.calritix.betterutils.blockentity.ContraptionControlsBlockEntity;
import com.calritix.betterutils.handler.ContraptionControlsPulseHandler;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ContraptionControlsPressPacket(int contraptionEntityId, BlockPos localPos, int button) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ContraptionControlsPressPacket> TYPE =
            new CustomPacketPayload.Type<>(BetterUtils.id("contraption_controls_press"));

    public static final StreamCodec<RegistryFriendlyByteBuf, ContraptionControlsPressPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.INT, ContraptionControlsPressPacket::contraptionEntityId,
                    BlockPos.STREAM_CODEC, ContraptionControlsPressPacket::localPos,
                    ByteBufCodecs.INT, ContraptionControlsPressPacket::button,
                    ContraptionControlsPressPacket::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ContraptionControlsPressPacket packet, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            // The button index comes from the client, so values outside 0 to BUTTON_COUNT - 1 are
            // rejected before any entity or slot lookup.
            if (packet.button < 0 || packet.button >= ContraptionControlsBlockEntity.BUTTON_COUNT) return;

            Entity entity = player.level().getEntity(packet.contraptionEntityId);
            if (!(entity instanceof AbstractContraptionEntity contraptionEntity)) return;
            // The reach check allows 3.0 extra distance on top of the player's entity interaction
            // range, measured to the contraption entity.
            if (!player.canInteractWithEntity(contraptionEntity, 3.0)) return;

            StructureTemplate.StructureBlockInfo info =
                    contraptionEntity.getContraption().getBlocks().get(packet.localPos);
            // A position outside the contraption gives null. A block of another type is refused as
            // well, so only contraption controls blocks can be pulsed.
            if (info == null || !info.state().is(ModBlocks.CONTRAPTION_CONTROLS.get())) return;

            // When the block has no NBT, every slot stays empty, and the pulse receives two empty
            // stacks.
            NonNullList<ItemStack> items = NonNullList.withSize(ContraptionControlsBlockEntity.SLOT_COUNT, ItemStack.EMPTY);
            CompoundTag nbt = info.nbt();
            if (nbt != null) {
                ContainerHelper.loadAllItems(nbt, items, player.registryAccess());
            }

            // Each button uses three slots; the first two are passed to the pulse
            int slot = packet.button * ContraptionControlsBlockEntity.SLOTS_PER_BUTTON;
            // The centre of the local block is moved into world space with toGlobalVector at
            // partial tick 1.0. BlockPos.containing then floors it to the world block the moving
            // contraption currently covers.
            Vec3 localCenter = Vec3.atCenterOf(packet.localPos);
            BlockPos worldPos = BlockPos.containing(contraptionEntity.toGlobalVector(localCenter, 1.0F));
            // With three slots per button, as the comment above states, button 2 gives slot 6, so
            // the pulse gets stacks 6 and 7.
            ContraptionControlsPulseHandler.pulse(
                    player.level(),
                    worldPos,
                    items.get(slot),
                    items.get(slot + 1),
                    ContraptionControlsBlockEntity.PULSE_TICKS,
                    packet.contraptionEntityId(),
                    packet.localPos()
            );
        });
    }
}
