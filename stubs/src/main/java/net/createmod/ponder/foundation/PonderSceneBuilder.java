// Stand-in for Ponder's PonderSceneBuilder: world instructions act on the scene's
// level at once; every instruction is recorded as a step at the scene's current tick.
package net.createmod.ponder.foundation;

import java.util.function.Consumer;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.element.*;
import net.createmod.ponder.api.scene.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.*;

public class PonderSceneBuilder implements SceneBuilder {
    // Flag 2: no neighbour updates, so an instruction changes only the positions it names.
    private static final int FLAGS = 2;
    protected final PonderScene scene;
    private final PonderWorldInstructions world = new PonderWorldInstructions();
    private final PonderOverlayInstructions overlay = new PonderOverlayInstructions();
    private final PonderEffectInstructions effects = new PonderEffectInstructions();

    public PonderSceneBuilder(PonderScene scene) {
        this.scene = scene;
    }

    @Override
    public PonderScene getScene() {
        return scene;
    }

    public PonderWorldInstructions world() {
        return world;
    }

    public PonderOverlayInstructions overlay() {
        return overlay;
    }

    public PonderEffectInstructions effects() {
        return effects;
    }

    public void title(String sceneId, String title) {
        scene.id = sceneId;
        scene.title = title;
    }

    public void configureBasePlate(int xOffset, int zOffset, int basePlateSize) {
        scene.basePlateX = xOffset;
        scene.basePlateZ = zOffset;
        scene.basePlateSize = basePlateSize;
    }

    public void scaleSceneView(float factor) {
        scene.addStep("scaleSceneView", factor);
    }

    public void setSceneOffsetY(float yOffset) {
        scene.addStep("setSceneOffsetY", yOffset);
    }

    public void rotateCameraY(float degrees) {
        scene.addStep("rotateCameraY", degrees);
    }

    /**
     * Only moves the tick that later steps are stamped with, and nothing waits, whereas in Ponder
     * idle pauses playback.
     */
    public void idle(int ticks) {
        scene.totalTicks += ticks;
    }

    public class PonderWorldInstructions {
        /**
         * Only recorded: every block in the level stays present, whereas Ponder keeps a section
         * hidden until it is shown.
         */
        public void showSection(Selection selection, Direction fadeInDirection) {
            scene.addStep("showSection", selection, fadeInDirection);
        }

        /**
         * spawnParticles is ignored, whereas Ponder spawns block-break particles when it is true.
         */
        public void setBlocks(Selection selection, BlockState state, boolean spawnParticles) {
            scene.addStep("setBlocks", selection, state);
            for (BlockPos pos : selection)
                scene.world.setBlock(pos, state, FLAGS);
        }

        public <T extends BlockEntity> void modifyBlockEntity(BlockPos pos, Class<T> type, Consumer<T> modifier) {
            scene.addStep("modifyBlockEntity", pos, type.getSimpleName());
            if (type.isInstance(scene.world.getBlockEntity(pos)))
                modifier.accept(type.cast(scene.world.getBlockEntity(pos)));
        }

        // Flips POWERED, and a redstone POWER between 0 and 15, at exactly the selected positions.
        public void toggleRedstonePower(Selection selection) {
            scene.addStep("toggleRedstonePower", selection);
            for (BlockPos pos : selection) {
                BlockState state = scene.world.getBlockState(pos);
                if (state.hasProperty(BlockStateProperties.POWERED))
                    state = state.setValue(BlockStateProperties.POWERED, !state.getValue(BlockStateProperties.POWERED));
                if (state.hasProperty(BlockStateProperties.POWER))
                    state = state.setValue(BlockStateProperties.POWER, state.getValue(BlockStateProperties.POWER) == 0 ? 15 : 0);
                scene.world.setBlock(pos, state, FLAGS);
            }
        }
    }

    public class PonderOverlayInstructions {
        public TextElementBuilder showText(int duration) {
            TextElementBuilder text = new TextElementBuilder(scene, duration);
            scene.texts.add(text);
            scene.addStep("showText", text);
            return text;
        }

        public TextElementBuilder showOutlineWithText(Selection selection, int duration) {
            scene.addStep("showOutline", selection, duration);
            return showText(duration);
        }

        /**
         * The slot is dropped, whereas Ponder uses it as a key so that a later outline with the
         * same slot replaces this one.
         */
        public void showOutline(PonderPalette color, Object slot, Selection selection, int duration) {
            scene.addStep("showOutline", color, selection, duration);
        }

        public void chaseBoundingBoxOutline(PonderPalette color, Object slot, AABB boundingBox, int duration) {
            scene.addStep("chaseBoundingBoxOutline", color, boundingBox, duration);
        }

        /**
         * The duration is ignored, whereas Ponder removes the controls hint once the duration
         * ends.
         */
        public InputElementBuilder showControls(Vec3 sceneSpace, Pointing direction, int duration) {
            InputElementBuilder input = new InputElementBuilder();
            scene.addStep("showControls", sceneSpace, direction, input);
            return input;
        }
    }

    public class PonderEffectInstructions {
        public void indicateSuccess(BlockPos pos) {
            scene.addStep("indicateSuccess", pos);
        }

        public void indicateRedstone(BlockPos pos) {
            scene.addStep("indicateRedstone", pos);
        }
    }
}
