// Stand-in for Create's ShaftBlock.
package com.simibubi.create.content.kinetics.simpleRelays;

import com.simibubi.create.content.kinetics.base.RotatedPillarKineticBlock;

public class ShaftBlock extends RotatedPillarKineticBlock {
    public ShaftBlock(Properties properties) { super(properties); }
}
