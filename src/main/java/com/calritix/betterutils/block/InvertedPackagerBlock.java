package com.calritix.betterutils.block;

import com.simibubi.create.content.logistics.packager.PackagerBlock;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;

import java.util.function.Supplier;

import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Create's packager block with the block entity swapped for an inverted one; the packager and the
 * re-packager differ only in the type passed in.
 */
public class InvertedPackagerBlock extends PackagerBlock {
    /**
     * Held as a supplier and read only when a block entity is made, since registration may not
     * have run when the block is built.
     */
    private final Supplier<? extends BlockEntityType<? extends PackagerBlockEntity>> type;

    public InvertedPackagerBlock(Properties properties,
            Supplier<? extends BlockEntityType<? extends PackagerBlockEntity>> type) {
        super(properties);
        this.type = type;
    }

    @Override
    public BlockEntityType<? extends PackagerBlockEntity> getBlockEntityType() {
        return type.get();
    }
}
