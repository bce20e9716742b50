package com.calritix.betterutils.blockentity;

import com.calritix.betterutils.ModBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

/**
 * The shared block entity of the four upgraded barrels: 27 slots saved like a vanilla barrel's,
 * so a casing upgrade can load a vanilla barrel's contents straight into it.
 */
public class BetterUtilsBarrelBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * 27 slots are the three nine-slot rows that ChestMenu.threeRows shows.
     */
    private static final int SIZE = 27;

    private NonNullList<ItemStack> items = NonNullList.withSize(SIZE, ItemStack.EMPTY);
    // One wrapper for the block entity's life, so every capability query hands out the same one.
    private final IItemHandler itemHandler = new InvWrapper(this);

    public BetterUtilsBarrelBlockEntity(BlockPos pos, BlockState state) {
        // The four barrel tiers share the single BARREL type. The block state tells the tiers
        // apart.
        super(ModBlockEntityTypes.BARREL.get(), pos, state);
    }

    public IItemHandler getItemHandler() {
        return itemHandler;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // The superclass writes its own fields first. The items or the loot table follow in the
        // same tag.
        super.saveAdditional(tag, registries);
        // A barrel that still has an unrolled loot table saves the table instead of its items.
        if (!trySaveLootTable(tag))
            ContainerHelper.saveAllItems(tag, items, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Rebuilt so slots missing from the tag read as empty.
        items = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
        // With a loot table present, the slots stay empty until the table is rolled.
        if (!tryLoadLootTable(tag))
            ContainerHelper.loadAllItems(tag, items, registries);
    }

    @Override
    public int getContainerSize() {
        return SIZE;
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return items;
    }

    @Override
    protected void setItems(NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    protected Component getDefaultName() {
        // The menu title names the barrel's tier, e.g. "Brass Barrel".
        return getBlockState().getBlock().getName();
    }

    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        // The three-row menu needs at least 27 slots in the container, so SIZE and this call must
        // change together.
        return ChestMenu.threeRows(containerId, inventory, this);
    }
}
