package com.calritix.betterutils.handler;

import com.calritix.betterutils.BetterUtils;
import com.calritix.betterutils.NametagAddressHolder;
import com.calritix.betterutils.menu.NametagEditorMenu;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Name tags: used in the air they open the name editor; used on a block that takes an address
 * (packagers) they set it to the tag's name.
 */
@EventBusSubscriber(modid = BetterUtils.MODID)
public final class NametagHandler {

    private NametagHandler() {}

    /** Opens NametagEditorMenu for the hand holding the tag, starting from its current name. */
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        ItemStack stack = event.getItemStack();
        if (!stack.is(Items.NAME_TAG))
            return;

        // Only the server opens the menu; the client just cancels below.
        if (event.getEntity() instanceof ServerPlayer player) {
            InteractionHand hand = event.getHand();
            String name = currentName(stack);
            // The client reads at most 256 characters, so a longer name is cut for both sides.
            String initial = name.length() > 256 ? name.substring(0, 256) : name;
            // The hand is captured, so the menu edits the same stack that was used.
            player.openMenu(new SimpleMenuProvider(
                    (id, inventory, p) -> new NametagEditorMenu(id, inventory, hand, initial),
                    Component.translatable("gui.betterutils.nametag_editor.title")),
                    // The order NametagEditorMenu's client constructor reads: hand flag, then name.
                    (RegistryFriendlyByteBuf buf) -> {
                        buf.writeBoolean(hand == InteractionHand.MAIN_HAND);
                        buf.writeUtf(initial, 256);
                    });
        }
        // This is cancelled on both sides, so the tag's normal use never runs alongside the
        // editor.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.sidedSuccess(event.getLevel().isClientSide()));
    }

    /** Sets the block's address to the tag's name; a tag with no name clears it. */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();
        // Only block entities that are NametagAddressHolders take the address; any other block
        // gets the tag's normal handling.
        if (!stack.is(Items.NAME_TAG)
                || !(event.getLevel().getBlockEntity(event.getPos()) instanceof NametagAddressHolder holder))
            return;

        // Both sides set it: the holders only store it on the client and notify from the server.
        holder.setNametagAddress(currentName(stack));
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.sidedSuccess(event.getLevel().isClientSide()));
    }

    private static String currentName(ItemStack stack) {
        Component name = stack.get(DataComponents.CUSTOM_NAME);
        // A tag without a custom name gives an empty string here.
        return name == null ? "" : name.getString();
    }
}
