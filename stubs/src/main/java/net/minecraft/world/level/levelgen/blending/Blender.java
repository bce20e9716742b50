// Stand-in for Minecraft's Blender: nothing is blended.
package net.minecraft.world.level.levelgen.blending;

public class Blender {
    public static Blender empty() { return new Blender(); }
}
