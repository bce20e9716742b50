// Stand-in for Ponder's PonderPalette: the named colours of outlines and texts.
package net.createmod.ponder.api;

/**
 * Names only here; Ponder's entries each also carry a colour.
 */
public enum PonderPalette {
    WHITE, RED, GREEN, BLUE, INPUT, OUTPUT, MEDIUM
}
