// Stand-in for Create's ClipboardBlock: holds a clipboard block entity.
package com.simibubi.create.content.equipment.clipboard;

import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ClipboardBlock extends Block implements IBE<ClipboardBlockEntity> {
    public ClipboardBlock(Properties properties) { super(properties); }

    @Override
    public Class<ClipboardBlockEntity> getBlockEntityClass() { return ClipboardBlockEntity.class; }

    @Override
    public BlockEntityType<? extends ClipboardBlockEntity> getBlockEntityType() { return AllBlockEntityTypes.CLIPBOARD.get(); }
}
