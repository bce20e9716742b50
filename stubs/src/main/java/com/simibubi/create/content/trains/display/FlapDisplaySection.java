// Stand-in for Create's FlapDisplaySection.
package com.simibubi.create.content.trains.display;

import java.util.Arrays;

import net.minecraft.network.chat.Component;

// A run of flaps on a display line; `size` is its width in text units (7 per flap).
public class FlapDisplaySection {
    float size;
    boolean singleFlap, hasGap, wideFlaps;
    String[] cyclingOptions;
    boolean[] spinning;
    int spinningTicks;
    String text = "";

    public FlapDisplaySection(float width, String cycle, boolean singleFlap, boolean hasGap) {
        size = width;
        this.singleFlap = singleFlap;
        this.hasGap = hasGap;
        cyclingOptions = getFlapCycle(cycle);
        spinning = new boolean[singleFlap ? 1 : Math.max(1, (int) (width / 7))];
    }

    // The flaps whose character changes start spinning; text longer than the flaps is cut.
    public void setText(Component component) {
        String s = component.getString();
        if (!singleFlap && s.length() > spinning.length)
            s = s.substring(0, spinning.length);
        for (int i = 0; i < spinning.length; i++)
            spinning[i] = singleFlap ? !s.equals(text) : charAt(text, i) != charAt(s, i);
        text = s;
        spinningTicks = 0;
    }

    private static char charAt(String s, int i) { return i < s.length() ? s.charAt(i) : ' '; }

    // Spinning flaps settle after 20 ticks of rotation.
    public void tick(boolean running) {
        if (running && ++spinningTicks >= 20)
            Arrays.fill(spinning, false);
    }

    public float getSize() { return size; }

    public String getText() { return text; }

    public boolean renderCharsIndividually() { return !singleFlap; }

    public static String[] getFlapCycle(String key) {
        return (key.equals("numeric") ? " 0123456789" : " ABCDEFGHIJKLMNOPQRSTUVWXYZ").split("");
    }
}
