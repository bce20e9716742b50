/*
 * Backs a screen that edits a grid of ghost item slots, SLOTS_PER_BUTTON for each of BUTTON_COUNT
 * buttons, on a contraption controls block, above the player's inventory. Which slots show is
 * driven by one shared field, activeButton: only the selected button's three config slots are
 * active, and the player inventory is active only while some button is selected. On opening, the
 * block entity's stacks are copied into a separate ghost inventory. saveData later writes them
 * back by one of two paths. For a placed block it writes into the block entity. For a block riding
 * a contraption entity it rewrites that block's NBT inside the contraption on the server and sends
 * the new tag to tracking players.
 */
package com.calritix.betterutils.menu;

import com.calritix.betterutils.ModBlocks;
import com.calritix.betterutils.ModMenuTypes;
import com.calritix.betterutils.blockentity.ContraptionControlsBlockEntity;
import com.calritix.betterutils.network.ContraptionControlsSyncNBTPacket;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.foundation.gui.menu.GhostItemMenu;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;
import net.neoforged.neoforge.network.PacketDistributor;

public class ContraptionControlsMenu extends GhostItemMenu<ContraptionControlsBlockEntity> {

    /** Reflective handle for Contraption.updateTags; null if it cannot be accessed. */
    private static final Field UPDATE_TAGS_FIELD = findUpdateTagsField();
    /**
     * Runs once at class load. Any failure, such as a missing class, a renamed field or denied
     * access, yields null, and saveData then skips the updateTags step instead of throwing.
     */
    private static Field findUpdateTagsField() {
        try {
            Class<?> clazz = Class.forName("com.simibubi.create.content.contraptions.Contraption");
            Field f = clazz.getDeclaredField("updateTags");
            f.setAccessible(true);
            return f;
        } catch (Exception e) {
            return null;
        }
    }

    // Panel and slot layout offsets
    public static final int WIDTH = 68;
    public static final int HEIGHT = 112;

    public static final int EDIT_PANEL_WIDTH = 83;
    public static final int EDIT_PANEL_HEIGHT = 80;
    public static final int EDIT_PANEL_X = -7;
    public static final int EDIT_PANEL_Y = -45;
    public static final int EDIT_SLOT_Y = -13;
    public static final int EDIT_SLOT_X_BASE = 9;
    public static final int EDIT_SLOT_STEP = 18;
    // Player inventory: center on full texture (176) so slots are equidistant from both borders
    private static final int TEXTURE_W = 176;
    /**
     * Traced: (68 - 176) / 2 = -54, so the 176-wide inventory texture overhangs the 68-wide panel
     * by 54 on each side.
     */
    public static final int INVENTORY_BG_X = -54; // (WIDTH - TEXTURE_W) / 2
    public static final int INVENTORY_BG_Y = 38;

    public static final int INVENTORY_SLOT_X = 8;
    public static final int INVENTORY_SLOT_Y = 18;

    private final ContainerLevelAccess access;
    /**
     * -1 means no button is selected, which deactivates every config slot and every player
     * inventory slot.
     */
    private int activeButton = -1;
    /**
     * -1 when the menu edits a placed block; 0 or more selects the contraption branch in saveData
     * and stillValid.
     */
    private final int contraptionEntityId;
    /**
     * Key into the contraption's block map; BlockPos.ZERO when the menu is not bound to a
     * contraption.
     */
    private final BlockPos contraptionLocalPos;

    /**
     * Client-side constructor: contentHolder is the detached block entity built by createOnClient,
     * so the entity id read here is the one decoded from the buffer.
     */
    public ContraptionControlsMenu(int id, Inventory inv, RegistryFriendlyByteBuf buf) {
        super(ModMenuTypes.CONTRAPTION_CONTROLS.get(), id, inv, buf);
        contraptionEntityId = contentHolder.getContraptionEntityId();
        // On the client a bound menu reuses the decoded block position as the local position; it
        // is only used by saveData, which returns early on the client.
        if (contraptionEntityId >= 0) {
            contraptionLocalPos = contentHolder.getBlockPos();
        } else {
            contraptionLocalPos = BlockPos.ZERO;
        }
        // Used only by stillValid when the menu is not bound to a contraption entity.
        access = ContainerLevelAccess.create(inv.player.level(), contentHolder.getBlockPos());
    }

    public ContraptionControlsMenu(int id, Inventory inv, ContraptionControlsBlockEntity be) {
        super(ModMenuTypes.CONTRAPTION_CONTROLS.get(), id, inv, be);
        access = ContainerLevelAccess.create(inv.player.level(), be.getBlockPos());
        contraptionEntityId = -1;
        contraptionLocalPos = BlockPos.ZERO;
    }

    /**
     * For a controls block carried on a contraption: localPos must be the block's key in the
     * contraption's block map, or saveData finds no entry and saves nothing.
     */
    public ContraptionControlsMenu(int id, Inventory inv, ContraptionControlsBlockEntity be, int contraptionEntityId, BlockPos localPos) {
        super(ModMenuTypes.CONTRAPTION_CONTROLS.get(), id, inv, be);
        access = ContainerLevelAccess.create(inv.player.level(), be.getBlockPos());
        this.contraptionEntityId = contraptionEntityId;
        this.contraptionLocalPos = localPos;
    }

    @Override
    protected ContraptionControlsBlockEntity createOnClient(RegistryFriendlyByteBuf buf) {
        // The buffer is read as a var-int entity id followed by a block position; the writing side
        // must use the same order.
        int eid = buf.readVarInt();
        BlockPos pos = buf.readBlockPos();
        // A fresh block entity that is not placed in any level; it only carries the position and
        // entity id for this menu.
        ContraptionControlsBlockEntity be = new ContraptionControlsBlockEntity(pos,
                ModBlocks.CONTRAPTION_CONTROLS.get().defaultBlockState());
        be.setContraptionEntityId(eid);
        return be;
    }

    @Override
    protected ItemStackHandler createGhostInventory() {
        // addSlots and setSelectedButton both assume this count.
        return new ItemStackHandler(ContraptionControlsBlockEntity.SLOT_COUNT);
    }

    @Override
    protected void initAndReadInventory(ContraptionControlsBlockEntity be) {
        // Rebuilds the ghost inventory and fills it with copies, so edits do not touch the block
        // entity's stacks until saveData runs. A null block entity leaves every slot empty.
        ghostInventory = createGhostInventory();
        if (be != null) {
            for (int i = 0; i < ghostInventory.getSlots(); i++) {
                ItemStack stack = be.getItem(i);
                ghostInventory.setStackInSlot(i, stack.isEmpty() ? ItemStack.EMPTY : stack.copy());
            }
        }
    }

    @Override
    protected boolean allowRepeats() {
        return false;
    }

    @Override
    protected void addSlots() {
        // Traced: x = -54 + 8 = -46 and y = 38 + 18 = 56, the top-left slot of the main inventory
        // grid.
        int x = INVENTORY_BG_X + INVENTORY_SLOT_X;
        int y = INVENTORY_BG_Y + INVENTORY_SLOT_Y;
        // Player inventory (3 rows x 9 columns)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory indices start at 9, after hotbar indices 0 to 8; for example row
                // 2, column 8 gives 8 + 18 + 9 = 35.
                addSlot(new PlayerInventorySlot(playerInventory, col + row * 9 + 9,
                        x + col * 18,
                        y + row * 18));
            }
        }
        // Hotbar
        for (int col = 0; col < 9; col++) {
            // The hotbar sits 3 * 18 + 4 = 58 below the grid's top, leaving a 4-pixel gap under
            // the third row.
            addSlot(new PlayerInventorySlot(playerInventory, col,
                    x + col * 18,
                    y + 3 * 18 + 4));
        }
        // 12 buttons x 3 slots each (ghost slots, 36 total)
        for (int btn = 0; btn < ContraptionControlsBlockEntity.BUTTON_COUNT; btn++) {
            // Every button's three slots share the same screen positions; only the active button's
            // set is visible. For example button 2 uses indices 6, 7 and 8.
            int base = btn * ContraptionControlsBlockEntity.SLOTS_PER_BUTTON;
            addSlot(new ConfigSlot(ghostInventory, base, EDIT_SLOT_X_BASE, EDIT_SLOT_Y, btn));
            addSlot(new ConfigSlot(ghostInventory, base + 1, EDIT_SLOT_X_BASE + EDIT_SLOT_STEP, EDIT_SLOT_Y, btn));
            addSlot(new ConfigSlot(ghostInventory, base + 2, EDIT_SLOT_X_BASE + 2 * EDIT_SLOT_STEP, EDIT_SLOT_Y, btn));
        }
    }

    @Override
    protected void saveData(ContraptionControlsBlockEntity be) {
        // Bound branch: runs only on the server. If the entity is gone or no longer holds this
        // local position, nothing is saved.
        if (contraptionEntityId >= 0) {
            if (player.level().isClientSide) return;
            Entity entity = player.level().getEntity(contraptionEntityId);
            if (entity instanceof AbstractContraptionEntity ace) {
                StructureTemplate.StructureBlockInfo info = ace.getContraption().getBlocks().get(contraptionLocalPos);
                if (info != null) {
                    // Snapshots every ghost slot, empty ones included, so the saved list keeps
                    // slot order.
                    NonNullList<ItemStack> items = NonNullList.withSize(ghostInventory.getSlots(), ItemStack.EMPTY);
                    for (int i = 0; i < ghostInventory.getSlots(); i++)
                        items.set(i, ghostInventory.getStackInSlot(i).copy());
                    // Starts from a copy of the block's existing NBT so its other keys survive;
                    // the item list is then written into that copy.
                    CompoundTag tag = info.nbt() != null ? info.nbt().copy() : new CompoundTag();
                    ContainerHelper.saveAllItems(tag, items, player.registryAccess());

                    // StructureBlockInfo is a record, so the block is replaced with a new instance
                    // that keeps the old position and state.
                    StructureTemplate.StructureBlockInfo newInfo = new StructureTemplate.StructureBlockInfo(info.pos(), info.state(), tag);
                    ace.setBlock(contraptionLocalPos, newInfo);
                    // Also store the tag (without position keys) in the contraption's updateTags
                    if (UPDATE_TAGS_FIELD != null) {
                        try {
                            @SuppressWarnings("unchecked")
                            Map<BlockPos, CompoundTag> updateTags = (Map<BlockPos, CompoundTag>) UPDATE_TAGS_FIELD.get(ace.getContraption());
                            CompoundTag updateTag = tag.copy();
                            updateTag.remove("x");
                            updateTag.remove("y");
                            updateTag.remove("z");
                            updateTags.put(contraptionLocalPos, updateTag);
                        } catch (IllegalAccessException e) {
                            // fallback: rely on setBlock only
                        }
                    }
                    // Sync the new tag to players tracking the contraption
                    ContraptionControlsSyncNBTPacket pkt =
                            new ContraptionControlsSyncNBTPacket(contraptionEntityId, contraptionLocalPos, tag);
                    // The packet carries the full tag, position keys included.
                    PacketDistributor.sendToPlayersTrackingEntity(ace, pkt);
                }
            }
        } else {
            // Unbound branch: writes copies into the block entity, so later edits to ghost stacks
            // do not alias its items.
            for (int i = 0; i < ghostInventory.getSlots(); i++) {
                ItemStack stack = ghostInventory.getStackInSlot(i);
                be.setItem(i, stack.isEmpty() ? ItemStack.EMPTY : stack.copy());
            }
        }
    }

    public void setSelectedButton(int button) {
        // Any value outside 0 to BUTTON_COUNT - 1, such as -5 or BUTTON_COUNT itself, becomes -1.
        // broadcastChanges then pushes the menu's changes to the client.
        activeButton = (button >= 0 && button < ContraptionControlsBlockEntity.BUTTON_COUNT) ? button : -1;
        broadcastChanges();
    }

    public int getSelectedButton() {
        return activeButton;
    }

    @Override
    public boolean stillValid(Player player) {
        // Bound menus stay valid as long as the contraption entity exists and is alive; no block
        // or distance check applies.
        if (contraptionEntityId >= 0) {
            Entity entity = player.level().getEntity(contraptionEntityId);
            return entity instanceof AbstractContraptionEntity && entity.isAlive();
        }
        // Unbound menus use the standard check: the block at the stored position must still be a
        // contraption controls block, and the player must be near it.
        return stillValid(access, player, ModBlocks.CONTRAPTION_CONTROLS.get());
    }

    @Override
    public boolean isGhostSlot(Slot slot) {
        // Only config slots are ghost slots; player inventory slots keep normal item handling.
        return slot instanceof ConfigSlot;
    }

    private class ConfigSlot extends SlotItemHandler {
        private final int buttonIndex;

        ConfigSlot(ItemStackHandler handler, int index, int x, int y, int buttonIndex) {
            super(handler, index, x, y);
            this.buttonIndex = buttonIndex;
        }

        @Override
        public boolean isActive() {
            // Compares against the outer menu's field, so changing the selection switches slot
            // visibility without rebuilding slots.
            return buttonIndex == activeButton;
        }
    }

    private class PlayerInventorySlot extends Slot {
        PlayerInventorySlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean isActive() {
            // Active for any selected button; with -1 the player inventory is hidden as well.
            return activeButton >= 0;
        }
    }

}
