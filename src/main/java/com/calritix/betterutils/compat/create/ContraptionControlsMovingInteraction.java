/*
 * Handles a player using this block while it rides on a moving Create contraption. On the server
 * it only reports the interaction as handled; on the client it passes the player, the
 * contraption-local position and the entity to ContraptionControlsClientInteraction.handle and
 * returns that result.
 */
package com.calritix.betterutils.compat.create;

import com.calritix.betterutils.client.ContraptionControlsClientInteraction;
import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class ContraptionControlsMovingInteraction extends MovingInteractionBehaviour {
    @Override
    public boolean handlePlayerInteraction(Player player, InteractionHand activeHand, BlockPos localPos, AbstractContraptionEntity contraptionEntity) {
        if (!contraptionEntity.level().isClientSide())
            return true;
        return ContraptionControlsClientInteraction.handle(player, localPos, contraptionEntity);
    }
}
