package com.calritix.betterutils.menu;

import com.calritix.betterutils.ModMenuTypes;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class NametagEditorMenu extends AbstractContainerMenu {

    public final InteractionHand hand;
    /** Initial name from the nametag (can be empty). */
    public final String initialName;

    /** Client-side constructor: reads the hand and initial name from the buffer. */
    public NametagEditorMenu(int id, Inventory playerInv, RegistryFriendlyByteBuf buf) {
        // true means main hand; the name is read with a 256-character cap, so the writer must send
        // the hand first and keep within that cap.
        this(id, playerInv, buf.readBoolean() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND, buf.readUtf(256));
    }

    /** Server constructor: hand and current name of the held nametag. */
    public NametagEditorMenu(int id, Inventory playerInv, InteractionHand hand, String initialName) {
        super(ModMenuTypes.NAMETAG_EDITOR.get(), id);
        this.hand = hand;
        this.initialName = initialName;
    }

    @Override
    public boolean stillValid(Player player) {
        // Closes once the player no longer holds a name tag in the recorded hand, for example
        // after swapping items.
        ItemStack stack = player.getItemInHand(hand);
        return stack.is(Items.NAME_TAG);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // The menu has no slots, so shift-clicking moves nothing.
        return ItemStack.EMPTY;
    }
}
