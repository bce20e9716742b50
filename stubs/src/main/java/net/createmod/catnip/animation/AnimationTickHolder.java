// Stand-in for Catnip's AnimationTickHolder: animation time is the level's game time.
package net.createmod.catnip.animation;

import net.minecraft.world.level.Level;

public final class AnimationTickHolder {
    public static float partialTicks;

    public static int getTicks(Level level) {
        return level == null ? 0 : (int) level.getGameTime();
    }

    public static float getRenderTime(Level level) {
        return getTicks(level) + partialTicks;
    }
}
