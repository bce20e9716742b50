// Stand-in for Create's AllKeys.
package com.simibubi.create;

import java.util.*;

public class AllKeys {
    // Mouse buttons held down, set by the stand-in client's input.
    public static final Set<Integer> MOUSE_BUTTONS_DOWN = new HashSet<>();

    public static boolean isMouseButtonDown(int button) { return MOUSE_BUTTONS_DOWN.contains(button); }
}
