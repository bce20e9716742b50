// Stand-in for Create's DisplayLinkBlock.
package com.simibubi.create.content.redstone.displayLink;

import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

// FACING points away from the source block the link is attached to.
public class DisplayLinkBlock extends Block implements IBE<DisplayLinkBlockEntity> {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;

    public DisplayLinkBlock(Properties properties) { super(properties); }

    /**
     * Only FACING is added here; Create's display link also has a POWERED state.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }

    @Override
    public Class<DisplayLinkBlockEntity> getBlockEntityClass() { return DisplayLinkBlockEntity.class; }

    @Override
    public BlockEntityType<? extends DisplayLinkBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.DISPLAY_LINK.get(); }
}
