// Stand-in for Create's AbstractContraptionEntity.
package com.simibubi.create.content.contraptions;

import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.minecraft.world.phys.Vec3;

// Carries a contraption: local (0,0,0) sits at the entity's position, turned by its yaw about it.
public class AbstractContraptionEntity extends Entity {
    protected Contraption contraption = new Contraption();

    public AbstractContraptionEntity(EntityType<?> type, Level level) { super(type, level); }

    public Contraption getContraption() { return contraption; }

    public void setBlock(BlockPos localPos, StructureBlockInfo newInfo) {
        contraption.getBlocks().put(localPos, newInfo);
        contraption.resetClientContraption();
    }

    /**
     * partialTicks is ignored and only the yaw about the entity's position is applied, while
     * Create's entities interpolate and use their full rotation.
     */
    public Vec3 toGlobalVector(Vec3 localVec, float partialTicks) {
        return localVec.yRot((float) Math.toRadians(-getYRot())).add(position());
    }

    public Vec3 toLocalVector(Vec3 globalVec, float partialTicks) {
        return globalVec.subtract(position()).yRot((float) Math.toRadians(getYRot()));
    }

    // A click goes to the behaviour registered for the first carried block along the player's reach.
    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        Vec3 eye = player.getEyePosition(1);
        Vec3 from = toLocalVector(eye, 1), to = toLocalVector(eye.add(player.getViewVector(1).scale(player.blockInteractionRange())), 1);
        // Samples 101 evenly spaced points along the reach rather than tracing the ray exactly.
        for (int i = 0; i <= 100; i++) {
            BlockPos local = BlockPos.containing(from.lerp(to, i / 100.0));
            StructureBlockInfo info = contraption.getBlocks().get(local);
            if (info == null)
                continue;
            MovingInteractionBehaviour behaviour = MovingInteractionBehaviour.REGISTRY.get(info.state().getBlock());
            return behaviour != null && behaviour.handlePlayerInteraction(player, hand, local, this) ? InteractionResult.SUCCESS : InteractionResult.PASS;
        }
        return InteractionResult.PASS;
    }
}
