/*
 * Runs a twelve-button control panel in which each button sends a short redstone-link pulse on a
 * frequency chosen by items. Each button owns three slots. The first two items form the button's
 * link frequency pair and the third is only returned as a display stack. pressButton starts a
 * countdown, asks Create's link network handler to re-read that button's strength and powers the
 * block. tick counts the countdown down, refreshes the network when it ends, and clears POWERED
 * once no button is still pulsing. Links join the network in initialize and leave it in remove.
 * Editing a frequency slot takes the link out and puts it back, so the network files it under the
 * new items.
 */
package com.calritix.betterutils.blockentity;

import com.calritix.betterutils.ModBlockEntityTypes;
import com.calritix.betterutils.block.ContraptionControlsBlock;
import com.calritix.betterutils.menu.ContraptionControlsMenu;
import com.simibubi.create.Create;
import com.simibubi.create.content.redstone.link.IRedstoneLinkable;
import com.simibubi.create.content.redstone.link.RedstoneLinkNetworkHandler;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.createmod.catnip.data.Couple;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ContraptionControlsBlockEntity extends SmartBlockEntity implements MenuProvider {
    public static final int BUTTON_COUNT = 12;
    public static final int SLOTS_PER_BUTTON = 3;
    /**
     * Twelve buttons times three slots gives 36 slots. Button b, offset o maps to slot b*3+o, so
     * button 4's display slot is 4*3+2 = 14.
     */
    public static final int SLOT_COUNT = BUTTON_COUNT * SLOTS_PER_BUTTON;
    /**
     * A press keeps a button transmitting for this many server ticks. Pressing again mid-pulse
     * resets the count rather than adding to it.
     */
    public static final int PULSE_TICKS = 20;

    /**
     * The buttons form a grid three wide and four deep. X starts step 2.25 (4.70, 6.95, 9.20) and
     * Z starts step the same amount. Every box is 2 wide in X and Z and spans Y 2.5 to 3.5. Each
     * spec's index equals its array position.
     */
    public static final ButtonSpec[] BUTTONS = new ButtonSpec[] {
        new ButtonSpec(0, 4.70D, 2.5D, 3.70D, 6.70D, 3.5D, 5.70D),
        new ButtonSpec(1, 6.95D, 2.5D, 3.70D, 8.95D, 3.5D, 5.70D),
        new ButtonSpec(2, 9.20D, 2.5D, 3.70D, 11.20D, 3.5D, 5.70D),
        new ButtonSpec(3, 4.70D, 2.5D, 5.95D, 6.70D, 3.5D, 7.95D),
        new ButtonSpec(4, 6.95D, 2.5D, 5.95D, 8.95D, 3.5D, 7.95D),
        new ButtonSpec(5, 9.20D, 2.5D, 5.95D, 11.20D, 3.5D, 7.95D),
        new ButtonSpec(6, 4.70D, 2.5D, 8.20D, 6.70D, 3.5D, 10.20D),
        new ButtonSpec(7, 6.95D, 2.5D, 8.20D, 8.95D, 3.5D, 10.20D),
        new ButtonSpec(8, 9.20D, 2.5D, 8.20D, 11.20D, 3.5D, 10.20D),
        new ButtonSpec(9, 4.70D, 2.5D, 10.45D, 6.70D, 3.5D, 12.45D),
        new ButtonSpec(10, 6.95D, 2.5D, 10.45D, 8.95D, 3.5D, 12.45D),
        new ButtonSpec(11, 9.20D, 2.5D, 10.45D, 11.20D, 3.5D, 12.45D)
    };

    /**
     * Each button has one link object, created in the constructor and reused for the life of the
     * block entity. Network add, remove and update calls therefore always refer to the same
     * objects.
     */
    private final ButtonLink[] links = new ButtonLink[BUTTON_COUNT];
    /**
     * Remaining pulse ticks per button. A value above zero means the button transmits strength 15
     * and reports itself active.
     */
    private final int[] pulseTicks = new int[BUTTON_COUNT];
    /**
     * This list is replaced wholesale in read. Code must not keep a reference to it across a load.
     */
    private NonNullList<ItemStack> items = NonNullList.withSize(SLOT_COUNT, ItemStack.EMPTY);
    /**
     * Set while the links are registered. It makes adding and removing them idempotent, and it
     * stops per-slot re-keying before the first registration.
     */
    private boolean networkLoaded;
    /**
     * Defaults to -1 and is only stored and returned here.
     */
    private int contraptionEntityId = -1;

    public ContraptionControlsBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntityTypes.CONTRAPTION_CONTROLS.get(), pos, state);
        for (int button = 0; button < BUTTON_COUNT; button++)
            links[button] = new ButtonLink(button);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    /**
     * Out-of-range indices and client-side calls do nothing, so only the server starts pulses.
     */
    public void pressButton(int button) {
        if (button < 0 || button >= BUTTON_COUNT || level == null || level.isClientSide)
            return;

        pulseTicks[button] = PULSE_TICKS;
        // The countdown is set before the update so that getTransmittedStrength already reads 15
        // when the handler polls the link.
        Create.REDSTONE_LINK_NETWORK_HANDLER.updateNetworkOf(level, links[button]);
        // Passing true skips the scan of other buttons, because this press is known to be active.
        updatePoweredState(true);
        // Clients read pulseTicks through isButtonActive, so the new pulse is synced at once.
        sendData();
        setChanged();
    }

    @Override
    public void tick() {
        super.tick();
        if (level == null || level.isClientSide)
            return;

        boolean changed = false;
        // Example: a press sets 20. Each server tick lowers it by one, and on the tick it reaches
        // 0 the network re-reads strength 0 and the POWERED flag is recomputed.
        for (int button = 0; button < pulseTicks.length; button++) {
            if (pulseTicks[button] > 0) {
                pulseTicks[button]--;
                if (pulseTicks[button] == 0) {
                    Create.REDSTONE_LINK_NETWORK_HANDLER.updateNetworkOf(level, links[button]);
                    updatePoweredState(false);
                }
                // This is marked changed on every decrement, not only at zero. While any pulse
                // runs, a sync goes out each tick and the client's countdowns stay current.
                changed = true;
            }
        }
        if (changed)
            sendData();
    }

    @Override
    public void initialize() {
        super.initialize();
        // Registration waits until initialize, after the level is set. Links added here are keyed
        // by whatever items are already loaded.
        addToNetworks();
    }

    @Override
    public void remove() {
        // Links leave the network before the base removal runs, while level is still available.
        removeFromNetworks();
        super.remove();
    }

    private void addToNetworks() {
        if (networkLoaded || level == null || level.isClientSide)
            return;
        for (ButtonLink link : links)
            Create.REDSTONE_LINK_NETWORK_HANDLER.addToNetwork(level, link);
        networkLoaded = true;
    }

    private void removeFromNetworks() {
        if (!networkLoaded || level == null || level.isClientSide)
            return;
        for (ButtonLink link : links)
            Create.REDSTONE_LINK_NETWORK_HANDLER.removeFromNetwork(level, link);
        networkLoaded = false;
    }

    /**
     * Offset 2 is the display slot. An out-of-range button yields an empty stack rather than an
     * exception.
     */
    public ItemStack getDisplayStack(int button) {
        if (button < 0 || button >= BUTTON_COUNT)
            return ItemStack.EMPTY;
        return items.get(slot(button, 2));
    }

    public boolean isButtonActive(int button) {
        return button >= 0 && button < BUTTON_COUNT && pulseTicks[button] > 0;
    }

    public void setContraptionEntityId(int contraptionEntityId) {
        this.contraptionEntityId = contraptionEntityId;
    }

    public int getContraptionEntityId() {
        return contraptionEntityId;
    }

    /**
     * Called with true on a press and false when a pulse ends. For false, all buttons are scanned
     * so one pulse ending does not unpower the block while another is still running. The block
     * state is only written when POWERED actually changes, which avoids redundant block updates.
     */
    private void updatePoweredState(boolean activeEvent) {
        if (level == null || level.isClientSide)
            return;

        boolean active = activeEvent;
        if (!active) {
            for (int pulseTick : pulseTicks) {
                if (pulseTick > 0) {
                    active = true;
                    break;
                }
            }
        }

        BlockState state = getBlockState();
        if (state.getValue(ContraptionControlsBlock.POWERED) != active)
            level.setBlock(worldPosition, state.setValue(ContraptionControlsBlock.POWERED, active), Block.UPDATE_ALL);
    }

    private static int slot(int button, int offset) {
        return button * SLOTS_PER_BUTTON + offset;
    }

    @Override
    public void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        // Pulse countdowns are written into client packets too, so clients can show which buttons
        // are active.
        ContainerHelper.saveAllItems(tag, items, registries);
        tag.putIntArray("PulseTicks", pulseTicks);
        super.write(tag, registries, clientPacket);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        // A fresh empty list of the current size (36) is used. Slots missing from the tag
        // therefore end up empty instead of keeping stale stacks.
        items = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, items, registries);
        int[] savedPulses = tag.getIntArray("PulseTicks");
        // A missing tag gives an empty array and leaves the countdowns as they were. A shorter
        // array only overwrites its leading buttons, and a longer one is cut to 12.
        System.arraycopy(savedPulses, 0, pulseTicks, 0, Math.min(savedPulses.length, pulseTicks.length));
        super.read(tag, registries, clientPacket);
    }

    public int getContainerSize() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    public ItemStack getItem(int index) {
        return items.get(index);
    }

    /**
     * The link is removed before the slot changes and re-added after it, so the network files it
     * under the new frequency. Only the save flag is raised; no client sync is sent.
     */
    public ItemStack removeItem(int index, int count) {
        updateNetworkForSlot(index, false);
        ItemStack stack = ContainerHelper.removeItem(items, index, count);
        updateNetworkForSlot(index, true);
        if (!stack.isEmpty())
            setChanged();
        return stack;
    }

    /**
     * Re-keys the link like removeItem but marks nothing changed and sends nothing.
     */
    public ItemStack removeItemNoUpdate(int index) {
        updateNetworkForSlot(index, false);
        ItemStack stack = ContainerHelper.takeItem(items, index);
        updateNetworkForSlot(index, true);
        return stack;
    }

    public void setItem(int index, ItemStack stack) {
        updateNetworkForSlot(index, false);
        // Each slot holds at most one item. A stack of 64 is stored as a copy of 1, and an empty
        // stack stays at count 0.
        items.set(index, stack.copyWithCount(Math.min(stack.getCount(), 1)));
        updateNetworkForSlot(index, true);
        setChanged();
        sendData();
    }

    /**
     * Example: index 7 gives button 2, offset 1, a frequency slot, so its link is re-keyed. Index
     * 8 is offset 2, a display slot, so nothing happens. This is also skipped before the links are
     * registered, so loading items cannot add links twice.
     */
    private void updateNetworkForSlot(int index, boolean addLink) {
        int button = index / SLOTS_PER_BUTTON;
        int offset = index % SLOTS_PER_BUTTON;
        if (button < 0 || button >= BUTTON_COUNT || offset == 2 || level == null || level.isClientSide
            || !networkLoaded)
            return;

        if (addLink)
            Create.REDSTONE_LINK_NETWORK_HANDLER.addToNetwork(level, links[button]);
        else
            Create.REDSTONE_LINK_NETWORK_HANDLER.removeFromNetwork(level, links[button]);
    }

    /**
     * All links leave the network first, while they are still keyed by the old items. Re-adding
     * them afterwards files every link under the now-empty frequencies.
     */
    public void clearContent() {
        removeFromNetworks();
        items.clear();
        addToNetworks();
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("gui.betterutils.contraption_controls.title");
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new ContraptionControlsMenu(containerId, inventory, this);
    }

    /**
     * contains pads the box by 0.15 on every axis. containsDisplayFootprint pads X and Z by 0.45
     * and reaches 0.75 below and 1.25 above. For button 0 that gives x 4.25 to 7.15 and y 1.75 to
     * 4.75.
     */
    public record ButtonSpec(int index, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        public boolean contains(Vec3 hit) {
            double padding = 0.15D;
            return hit.x >= minX - padding && hit.x <= maxX + padding
                && hit.y >= minY - padding && hit.y <= maxY + padding
                && hit.z >= minZ - padding && hit.z <= maxZ + padding;
        }

        public boolean containsDisplayFootprint(Vec3 hit) {
            double footprintPadding = 0.45D;
            return hit.x >= minX - footprintPadding && hit.x <= maxX + footprintPadding
                && hit.z >= minZ - footprintPadding && hit.z <= maxZ + footprintPadding
                && hit.y >= minY - 0.75D && hit.y <= maxY + 1.25D;
        }

        public double centerX() {
            return (minX + maxX) / 2.0D;
        }

        public double centerY() {
            return (minY + maxY) / 2.0D;
        }

        public double centerZ() {
            return (minZ + maxZ) / 2.0D;
        }
    }

    /**
     * A transmit-only link: it never listens and ignores any strength it receives.
     */
    private class ButtonLink implements IRedstoneLinkable {
        private final int button;

        private ButtonLink(int button) {
            this.button = button;
        }

        @Override
        public int getTransmittedStrength() {
            return pulseTicks[button] > 0 ? 15 : 0;
        }

        @Override
        public void setReceivedStrength(int power) {
        }

        @Override
        public boolean isListening() {
            return false;
        }

        @Override
        public boolean isAlive() {
            // The link counts as dead once another block entity occupies the position, so the
            // handler can drop stale entries.
            return !isRemoved() && level != null && level.isLoaded(worldPosition)
                && level.getBlockEntity(worldPosition) == ContraptionControlsBlockEntity.this;
        }

        @Override
        public Couple<RedstoneLinkNetworkHandler.Frequency> getNetworkKey() {
            // The key is read from the items on every call. That is why slot edits must remove and
            // re-add the link instead of only changing the item.
            return Couple.create(
                RedstoneLinkNetworkHandler.Frequency.of(items.get(slot(button, 0))),
                RedstoneLinkNetworkHandler.Frequency.of(items.get(slot(button, 1)))
            );
        }

        @Override
        public BlockPos getLocation() {
            return worldPosition;
        }
    }
}
