// Stand-in for Minecraft's KeyMapping: a name bound to one key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final InputConstants.Key key;

    public KeyMapping(String name, int keyCode, String category) { key = InputConstants.getKey(keyCode, 0); }

    public boolean isActiveAndMatches(InputConstants.Key pressed) { return key.equals(pressed); }
}
