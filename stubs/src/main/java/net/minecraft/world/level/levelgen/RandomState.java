// Stand-in for Minecraft's net.minecraft.world.level.levelgen.RandomState: no noise is generated.
package net.minecraft.world.level.levelgen;

public class RandomState {
}
