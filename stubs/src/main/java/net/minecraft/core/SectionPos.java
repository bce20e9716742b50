// Stand-in for Minecraft's SectionPos: 16-block cube coordinates packed into a long.
package net.minecraft.core;

public final class SectionPos {
    /** 22 bits x, 22 bits z, 20 bits y. */
    public static long asLong(int x, int y, int z) { return ((long) x & 0x3FFFFFL) << 42 | (long) y & 0xFFFFFL | ((long) z & 0x3FFFFFL) << 20; }
    public static long asLong(BlockPos pos) { return asLong(pos.getX() >> 4, pos.getY() >> 4, pos.getZ() >> 4); }
}
