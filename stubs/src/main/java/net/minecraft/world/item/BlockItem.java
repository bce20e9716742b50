// Stand-in for Minecraft's BlockItem: the item of a block; using it on a block places it.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }
    @Override public String getDescriptionId() { return block.getDescriptionId(); }

    /** The block's placement state goes into the free position next to the clicked face; one item is used up. */
    @Override public InteractionResult useOn(UseOnContext useOn) {
        BlockPlaceContext context = new BlockPlaceContext(useOn);
        Level level = context.getLevel();
        // Only air is replaced here; Minecraft also places into replaceable blocks such as grass.
        BlockState state = level.getBlockState(context.getClickedPos()).isAir() ? block.getStateForPlacement(context) : null;
        if (state == null) return InteractionResult.FAIL;
        level.setBlock(context.getClickedPos(), state, 11);
        block.setPlacedBy(level, context.getClickedPos(), state, context.getPlayer(), context.getItemInHand());
        context.getItemInHand().consume(1, context.getPlayer());
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
