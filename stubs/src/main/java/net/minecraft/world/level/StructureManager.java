// Stand-in for Minecraft's StructureManager: the stand-in generates no structures.
package net.minecraft.world.level;

public class StructureManager {
}
