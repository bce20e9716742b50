package com.calritix.betterutils.chaindrive;

import com.mojang.math.Axis;
import com.mojang.math.Transformation;
import com.simibubi.create.AllBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.model.BakedModelWrapper;
import net.neoforged.neoforge.client.model.IQuadTransformer;
import net.neoforged.neoforge.client.model.QuadTransformers;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;

/**
 * Turns the chain conveyor's baked block models for each FACING the same way
 * ChainConveyorVisualMixin turns the wheel guard, so the casing matches the instanced parts.
 */
public final class ChainConveyorModelFixup {
    private ChainConveyorModelFixup() {
    }

    /**
     * Swaps the baked models in place for every turned state. Each bake starts from stock models
     * again, so no model is wrapped twice.
     */
    public static void onModifyBakingResult(ModelEvent.ModifyBakingResult event) {
        Map<ModelResourceLocation, BakedModel> models = event.getModels();
        for (BlockState state : AllBlocks.CHAIN_CONVEYOR.get().getStateDefinition().getPossibleStates()) {
            // DOWN is the stock orientation, and states without FACING have nothing to turn.
            if (!state.hasProperty(BlockStateProperties.FACING))
                continue;
            Direction facing = state.getValue(BlockStateProperties.FACING);
            if (facing == Direction.DOWN)
                continue;

            ModelResourceLocation location = BlockModelShaper.stateToModelLocation(state);
            BakedModel model = models.get(location);
            // A state with no baked model is left as it is.
            if (model != null)
                models.put(location, new TurnedModel(model, rotationFor(facing)));
        }
    }

    /**
     * The same angles and axes as the wheel guard in ChainConveyorVisualMixin.setupGuards.
     */
    private static Quaternionf rotationFor(Direction facing) {
        return switch (facing) {
            // UP is a half turn about X from the stock DOWN model. The walls turn a quarter about
            // X for north and south, and about Z for east and west.
            case UP -> Axis.XP.rotationDegrees(180);
            case NORTH -> Axis.XP.rotationDegrees(90);
            case SOUTH -> Axis.XP.rotationDegrees(270);
            case EAST -> Axis.ZP.rotationDegrees(90);
            case WEST -> Axis.ZP.rotationDegrees(270);
            // DOWN is skipped before this switch, so the identity here only covers it for
            // completeness.
            default -> new Quaternionf();
        };
    }

    /**
     * Wraps the stock model and hands out its quads turned by one fixed rotation.
     */
    private static final class TurnedModel extends BakedModelWrapper<BakedModel> {
        private final IQuadTransformer transformer;

        private TurnedModel(BakedModel original, Quaternionf rotation) {
            super(original);
            // A Transformation turns about the origin; blockCenterToCorner moves the pivot to the
            // block centre, like rotateCenteredDegrees.
            transformer = QuadTransformers.applying(new Transformation(null, rotation, null, null).blockCenterToCorner());
        }

        @Override
        public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource rand,
                ModelData data, @Nullable RenderType renderType) {
            // Turning moves faces onto other sides, so the stock cull sides no longer fit; every
            // quad is handed out once, unculled, with the side-less ones.
            if (side != null)
                return List.of();
            // The quads are gathered into a new list, so the original model's lists stay
            // unchanged.
            List<BakedQuad> quads = new ArrayList<>(originalModel.getQuads(state, null, rand, data, renderType));
            // The six cull sides are added to the side-less quads, so every quad appears once.
            for (Direction direction : Direction.values())
                quads.addAll(originalModel.getQuads(state, direction, rand, data, renderType));
            return transformer.process(quads);
        }
    }
}
