// Stand-in for Create's CreateSceneBuilder: Ponder's builder
// plus Create's instructions, acting on the scene's level and recorded as steps.
package com.simibubi.create.foundation.ponder;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.trains.display.FlapDisplayBlockEntity;

import net.createmod.ponder.api.scene.*;
import net.createmod.ponder.foundation.PonderSceneBuilder;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class CreateSceneBuilder extends PonderSceneBuilder {
    private final WorldInstructions world = new WorldInstructions();
    private final EffectInstructions effects = new EffectInstructions();

    public CreateSceneBuilder(SceneBuilder baseSceneBuilder) { super(baseSceneBuilder.getScene()); }

    @Override
    public WorldInstructions world() { return world; }

    @Override
    public EffectInstructions effects() { return effects; }

    public class WorldInstructions extends PonderWorldInstructions {
        public void setKineticSpeed(Selection selection, float speed) {
            // The step is recorded and the speed is set on the level at once; in Create the
            // instruction is queued and takes effect only when the scene plays it.
            scene.addStep("setKineticSpeed", selection, speed);
            for (BlockPos pos : selection)
                if (scene.getWorld().getBlockEntity(pos) instanceof KineticBlockEntity be)
                    be.setSpeed(speed);
        }

        public void setDisplayBoardText(BlockPos pos, int line, Component text) {
            scene.addStep("setDisplayBoardText", pos, line, text.getString());
            if (scene.getWorld().getBlockEntity(pos) instanceof FlapDisplayBlockEntity be)
                be.applyTextManually(line, text);
        }

        public void flashDisplayLink(BlockPos pos) { scene.addStep("flashDisplayLink", pos); }

        /**
         * Only recorded; no item is put on the belt, unlike Create.
         */
        public void createItemOnBeltLike(BlockPos pos, Direction side, ItemStack stack) { scene.addStep("createItemOnBeltLike", pos, side, stack.copy()); }

        public void removeItemsFromBelt(BlockPos pos) { scene.addStep("removeItemsFromBelt", pos); }
    }

    public class EffectInstructions extends PonderEffectInstructions {
        public void rotationSpeedIndicator(BlockPos pos) { scene.addStep("rotationSpeedIndicator", pos); }
    }
}
