// Stand-in for Minecraft's SoundSource: sound volume categories.
package net.minecraft.sounds;

/**
 * Only BLOCKS; Minecraft has more categories.
 */
public enum SoundSource { BLOCKS }
