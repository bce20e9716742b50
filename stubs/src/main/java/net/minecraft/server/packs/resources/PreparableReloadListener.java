// Stand-in for Minecraft's PreparableReloadListener: something run on resource reload.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    /** Runs the reload at once (the game splits it into background and main-thread halves). */
    void onReload(ResourceManager manager);
}
