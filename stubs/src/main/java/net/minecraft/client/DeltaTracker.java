// Stand-in for Minecraft's DeltaTracker: the partial tick the stand-in sets.
package net.minecraft.client;

public class DeltaTracker {
    public float partialTick;

    public float getGameTimeDeltaPartialTick(boolean runsNormally) { return partialTick; }
}
