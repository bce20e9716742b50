// Stand-in for Mojang's InputConstants: keys, and which keys are held
// (there is no keyboard: a test puts key codes into DOWN).
package com.mojang.blaze3d.platform;

import java.util.*;

public class InputConstants {
    public static final int KEY_RETURN = 257;
    public static final Set<Integer> DOWN = new HashSet<>();

    /**
     * The window is ignored and only DOWN is read. In Minecraft, this asks GLFW for the key's
     * state in that window.
     */
    public static boolean isKeyDown(long window, int key) { return DOWN.contains(key); }

    public static Key getKey(int keyCode, int scanCode) {
        return keyCode == -1 ? new Key(Type.SCANCODE, scanCode) : new Key(Type.KEYSYM, keyCode);
    }

    public enum Type { KEYSYM, SCANCODE }

    public record Key(Type type, int value) {}
}
