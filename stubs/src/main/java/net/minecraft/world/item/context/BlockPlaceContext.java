// Stand-in for Minecraft's BlockPlaceContext: placing a block next to a clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext use) { super(use.player, use.hand, use.hit); }

    /**
     * Minecraft keeps a replaceable clicked position.
     */
    @Override public BlockPos getClickedPos() { return hit.getBlockPos().relative(hit.getDirection()); }
}
