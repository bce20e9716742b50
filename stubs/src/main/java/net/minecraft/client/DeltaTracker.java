// Stand-in for Minecraft's net.minecraft.client.DeltaTracker: the partial tick the stand-in sets.
package net.minecraft.client;

public class DeltaTracker {
    public float partialTick;

    public float getGameTimeDeltaPartialTick(boolean runsNormally) { return partialTick; }
}
