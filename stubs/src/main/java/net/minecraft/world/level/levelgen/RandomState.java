// Stand-in for Minecraft's RandomState: no noise is generated.
package net.minecraft.world.level.levelgen;

public class RandomState {
}
