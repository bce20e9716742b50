// Stand-in for Minecraft's Mth: the maths helpers the code calls.
package net.minecraft.util;

public final class Mth {
    public static final float RAD_TO_DEG = 57.295776F;

    public static int floor(double v) { return (int) Math.floor(v); }
    /**
     * Exact; Minecraft's Mth.atan2 approximates.
     */
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
}
