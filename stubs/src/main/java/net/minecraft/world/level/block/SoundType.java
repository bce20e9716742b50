// Stand-in for Minecraft's SoundType: sounds are not played, so only the kinds.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType WOOD = new SoundType(), STONE = new SoundType(), METAL = new SoundType();
}
