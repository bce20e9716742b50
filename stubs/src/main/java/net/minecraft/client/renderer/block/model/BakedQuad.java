// Stand-in for Minecraft's BakedQuad: four corner
// positions (x, y, z each) and the face the quad belongs to.
package net.minecraft.client.renderer.block.model;

import net.minecraft.core.Direction;

public record BakedQuad(float[] positions, Direction direction) {}
