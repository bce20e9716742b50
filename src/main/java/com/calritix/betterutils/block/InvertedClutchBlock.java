/*
 * Create's clutch block, changed only so that its block entity type is the mod's inverted clutch
 * type; everything else is inherited from ClutchBlock.
 */
package com.calritix.betterutils.block;

import com.calritix.betterutils.ModBlockEntityTypes;
import com.simibubi.create.content.kinetics.transmission.ClutchBlock;
import com.simibubi.create.content.kinetics.transmission.SplitShaftBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Create's clutch (AXIS, POWERED); the inversion lives in InvertedClutchBlockEntity.
 */
public class InvertedClutchBlock extends ClutchBlock {
    public InvertedClutchBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntityType<? extends SplitShaftBlockEntity> getBlockEntityType() {
        // The deferred type is looked up on each call, not in the constructor, so the block can be
        // built before block entity types are registered.
        return ModBlockEntityTypes.INVERTED_CLUTCH.get();
    }
}
