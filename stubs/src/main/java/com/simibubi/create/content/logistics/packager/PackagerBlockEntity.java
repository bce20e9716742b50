// Stand-in for Create's PackagerBlockEntity.
package com.simibubi.create.content.logistics.packager;

import com.simibubi.create.*;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

// Packs up to 9 stacks of the container behind it (opposite FACING) into a package addressed to
// signBasedAddress, and holds it in `inventory` (one slot, take-out only) until taken.
public class PackagerBlockEntity extends SmartBlockEntity {
    public String signBasedAddress = "";
    public final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) { return false; }
    };
    private boolean wasPowered;

    public PackagerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    /**
     * This stub adds no behaviours; Create's packager registers behaviours here, among them the
     * one that reaches the inventory it packs from.
     */
    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {}

    public ItemStack getHeldBox() { return inventory.getStackInSlot(0); }

    @Override
    public void initialize() {
        super.initialize();
        recheckIfLinksPresent();
    }

    // In redstone mode a package goes on each rising edge of power, otherwise on every lazy tick.
    @Override
    public void lazyTick() {
        if (level.isClientSide())
            return;
        boolean powered = getBlockState().getValue(PackagerBlock.POWERED);
        if (!redstoneModeActive() || powered && !wasPowered) {
            updateSignAddress();
            attemptToSend(null);
        }
        wasPowered = powered;
    }

    public boolean redstoneModeActive() { return true; }

    // Stock links are not part of the stand-in.
    public void recheckIfLinksPresent() {}

    // The tray stands out half a block while a package waits.
    public float getTrayOffset(float partialTicks) { return getHeldBox().isEmpty() ? 0 : .5f; }

    // The address: the non-blank lines (joined by spaces) of the first adjacent sign side with any.
    public void updateSignAddress() {
        signBasedAddress = "";
        for (Direction side : Direction.values())
            if (level.getBlockEntity(worldPosition.relative(side)) instanceof SignBlockEntity sign)
                for (boolean front : new boolean[] {true, false}) {
                    List<String> lines = Arrays.stream(sign.getText(front).getMessages(false)).map(Component::getString)
                        .filter(s -> !s.isBlank()).map(String::trim).toList();
                    if (!lines.isEmpty()) {
                        signBasedAddress = String.join(" ", lines);
                        return;
                    }
                }
    }

    public void attemptToSend(List<?> queuedRequests) {
        if (level == null || level.isClientSide() || !getHeldBox().isEmpty())
            return;
        List<ItemStack> items = new ArrayList<>();
        if (level.getBlockEntity(worldPosition.relative(getBlockState().getValue(PackagerBlock.FACING).getOpposite())) instanceof Container c) {
            for (int i = 0; i < c.getContainerSize() && items.size() < 9; i++)
                if (canPack(c.getItem(i)))
                    items.add(c.removeItemNoUpdate(i));
            c.setChanged();
        }
        if (items.isEmpty())
            return;
        inventory.setStackInSlot(0, createPackage(items));
        notifyUpdate();
    }

    protected boolean canPack(ItemStack stack) { return !stack.isEmpty(); }

    protected ItemStack createPackage(List<ItemStack> contents) {
        ItemStack box = AllItems.PACKAGE.asStack();
        box.set(AllDataComponents.PACKAGE_CONTENTS, ItemContainerContents.fromItems(contents));
        box.set(AllDataComponents.PACKAGE_ADDRESS, signBasedAddress);
        return box;
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        tag.putString("SignAddress", signBasedAddress);
        if (!getHeldBox().isEmpty())
            tag.put("HeldBox", getHeldBox().save(registries));
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        signBasedAddress = tag.getString("SignAddress");
        inventory.setStackInSlot(0, ItemStack.parseOptional(registries, tag.getCompound("HeldBox")));
    }
}
