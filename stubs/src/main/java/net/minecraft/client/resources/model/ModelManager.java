// Stand-in for Minecraft's ModelManager: the baked model map.
// There are no model files: "baking" an id gives a placeholder unit cube (one quad per face).
package net.minecraft.client.resources.model;

import java.util.*;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

public class ModelManager {
    public record Placeholder(ModelResourceLocation id) implements BakedModel {
        /**
         * Only side is read, and state, random, model data and render type are ignored.
         */
        @Override
        public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType renderType) {
            if (side == null) return List.of();
            int[] n = {side.getStepX(), side.getStepY(), side.getStepZ()};
            int a = n[0] != 0 ? 0 : n[1] != 0 ? 1 : 2;
            float[] p = new float[12];
            for (int i = 0; i < 4; i++) {
                p[i * 3 + a] = n[a] > 0 ? 1 : 0;
                p[i * 3 + (a + 1) % 3] = i / 2;
                p[i * 3 + (a + 2) % 3] = i == 1 || i == 2 ? 1 : 0;
            }
            return List.of(new BakedQuad(p, side));
        }
    }

    private final BakedModel missing = new Placeholder(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("minecraft", "missing")));
    public final Map<ModelResourceLocation, BakedModel> models = new LinkedHashMap<>();

    // The loader bakes every state's, item's and additional model before ModifyBakingResult.
    public void bake(Iterable<ModelResourceLocation> ids) {
        for (ModelResourceLocation id : ids) models.putIfAbsent(id, new Placeholder(id));
    }

    public BakedModel getModel(ModelResourceLocation id) { return models.getOrDefault(id, missing); }
    public BakedModel getMissingModel() { return missing; }
}
