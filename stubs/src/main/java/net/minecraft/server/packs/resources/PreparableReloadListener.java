// Stand-in for Minecraft's PreparableReloadListener: something run on resource reload.
package net.minecraft.server.packs.resources;

/**
 * Declares no reload method, unlike Minecraft's.
 */
public interface PreparableReloadListener {

}
