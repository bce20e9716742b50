/*
 * Handles a player's click on contraption controls that ride on a moving contraption. Sneaking
 * asks the server to open the controls menu. Otherwise the player's reach ray is moved into the
 * contraption's local space to find the button hit, and a hit plays a click sound locally and
 * sends a press packet. The return value reports whether the click was consumed.
 */
package com.calritix.betterutils.client;

import com.calritix.betterutils.block.ContraptionControlsBlock;
import com.calritix.betterutils.network.ContraptionControlsOpenMenuPacket;
import com.calritix.betterutils.network.ContraptionControlsPressPacket;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public final class ContraptionControlsClientInteraction {
    private ContraptionControlsClientInteraction() {
    }

    public static boolean handle(Player player, BlockPos localPos, AbstractContraptionEntity contraptionEntity) {
        if (player.isShiftKeyDown()) {
            PacketDistributor.sendToServer(new ContraptionControlsOpenMenuPacket(contraptionEntity.getId(), localPos));
            return true;
        }

        // A position with no block in the contraption returns false.
        var info = contraptionEntity.getContraption().getBlocks().get(localPos);
        if (info == null) {
            return false;
        }
        BlockState state = info.state();

        // The ray runs from the eye along the view vector for the player's block interaction
        // range. Both ends are converted to local space at the current partial tick, so it matches
        // the drawn contraption, then made relative to the block's lower corner for
        // getButtonAlong.
        float partialTicks = Minecraft.getInstance().getTimer().getGameTimeDeltaPartialTick(false);
        Vec3 eye = player.getEyePosition(partialTicks);
        Vec3 end = eye.add(player.getViewVector(partialTicks).scale(player.blockInteractionRange()));
        Vec3 localEye = contraptionEntity.toLocalVector(eye, partialTicks);
        Vec3 localEnd = contraptionEntity.toLocalVector(end, partialTicks);
        Vec3 localBlockOrigin = Vec3.atLowerCornerOf(localPos);
        int button = ContraptionControlsBlock.getButtonAlong(state, localEye.subtract(localBlockOrigin),
                localEnd.subtract(localBlockOrigin));
        // A negative index means the ray missed every button.
        if (button < 0) {
            return false;
        }

        // The sound plays only on this client, at the block's bottom center mapped back to world
        // space. The server learns of the press through the packet.
        Vec3 globalPos = contraptionEntity.toGlobalVector(Vec3.atBottomCenterOf(localPos), 1.0F);
        player.level().playLocalSound(
                globalPos.x,
                globalPos.y,
                globalPos.z,
                SoundEvents.STONE_BUTTON_CLICK_ON,
                SoundSource.BLOCKS,
                1.0F,
                1.0F,
                false
        );
        PacketDistributor.sendToServer(new ContraptionControlsPressPacket(contraptionEntity.getId(), localPos, button));
        return true;
    }
}
