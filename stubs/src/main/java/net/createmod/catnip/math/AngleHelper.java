// Stand-in for Catnip's AngleHelper.
package net.createmod.catnip.math;

import net.minecraft.core.Direction;

public final class AngleHelper {
    // Yaw in degrees that turns SOUTH onto the given side (EAST 90, NORTH 180, WEST -90); 0 for UP and DOWN.
    public static float horizontalAngle(Direction facing) {
        return (float) Math.toDegrees(Math.atan2(facing.getStepX(), facing.getStepZ()));
    }

    // Pitch in degrees that, after horizontalAngle, turns SOUTH onto UP (-90) or DOWN (90).
    public static float verticalAngle(Direction facing) {
        return -90 * facing.getStepY();
    }
}
