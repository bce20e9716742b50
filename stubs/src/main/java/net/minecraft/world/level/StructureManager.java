// Stand-in for Minecraft's net.minecraft.world.level.StructureManager: the stand-in generates no structures.
package net.minecraft.world.level;

public class StructureManager {
}
