// Stand-in for NeoForge's IQuadTransformer: makes transformed copies of quads.
package net.neoforged.neoforge.client.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;

@FunctionalInterface
public interface IQuadTransformer {
    BakedQuad process(BakedQuad quad);

    default List<BakedQuad> process(List<BakedQuad> quads) { return quads.stream().map(this::process).toList(); }
}
