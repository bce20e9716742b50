// Stand-in for Minecraft's LevelHeightAccessor: the build height range (the game's -64..320).
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    default int getHeight() { return 384; }
}
