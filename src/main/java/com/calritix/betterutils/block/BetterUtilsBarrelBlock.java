package com.calritix.betterutils.block;

import com.calritix.betterutils.blockentity.BetterUtilsBarrelBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A barrel (FACING, OPEN) holding a BetterUtilsBarrelBlockEntity; staying a BarrelBlock keeps the
 * casing upgrades working on it too.
 */
public class BetterUtilsBarrelBlock extends BarrelBlock {
    public BetterUtilsBarrelBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // All four barrel tiers build the same block entity class.
        return new BetterUtilsBarrelBlockEntity(pos, state);
    }

    /**
     * The vanilla barrel only opens its own block entity type, so the menu is opened here.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hitResult) {
        // The menu opens only on the server. The client still reports success so the hand swings,
        // even when the block entity is of another type.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof BetterUtilsBarrelBlockEntity barrel)
            player.openMenu(barrel);
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
