// Stand-in for Create's BlockEntityBehaviour: a part of a SmartBlockEntity ticking with it.
package com.simibubi.create.foundation.blockEntity.behaviour;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

public abstract class BlockEntityBehaviour {
    public final SmartBlockEntity blockEntity;

    public BlockEntityBehaviour(SmartBlockEntity be) { blockEntity = be; }

    public void initialize() {}

    public void tick() {}
}
