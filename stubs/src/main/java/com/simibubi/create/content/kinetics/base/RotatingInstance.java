// Stand-in for Create's RotatingInstance.
package com.simibubi.create.content.kinetics.base;

import dev.engine_room.flywheel.api.instance.InstanceType;
import dev.engine_room.flywheel.lib.instance.AbstractInstance;

import net.minecraft.core.Direction;

import org.joml.Quaternionf;

// A model spinning about an axis: its static orientation and its speed.
public class RotatingInstance extends AbstractInstance {
    public static final InstanceType<RotatingInstance> TYPE = RotatingInstance::new;

    public final Quaternionf rotation = new Quaternionf();
    public Direction.Axis rotationAxis = Direction.Axis.Y;
    public float rotationalSpeed;

    public RotatingInstance setup(Direction.Axis axis, float speed) {
        rotationAxis = axis;
        rotationalSpeed = speed;
        return this;
    }

    // Turns the model so what pointed at `from` points at `to`, on top of the current rotation.
    public RotatingInstance rotateToFace(Direction from, Direction to) {
        rotation.mul(new Quaternionf().rotationTo(from.getStepX(), from.getStepY(), from.getStepZ(), to.getStepX(), to.getStepY(), to.getStepZ()));
        return this;
    }
}
