package com.calritix.betterutils.handler;

import com.calritix.betterutils.ModGlyphItems;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Hides item frames that hold glyphs, re-checking frames after players interact with them.
 */
public final class GlyphItemFrameHandler {

    /** Track frames whose visibility may need to be corrected during the next server tick. */
    private static final Set<ItemFrame> pendingUpdates =
            Collections.newSetFromMap(new WeakHashMap<>());

    private GlyphItemFrameHandler() {}

    /** Hide the frame when it holds a glyph and show it otherwise. */
    public static void updateFrameVisibility(ItemFrame frame) {
        // Visibility is set in both directions, so a frame shows again once its glyph is removed.
        frame.setInvisible(shouldHideFrame(frame.getItem()));
    }

    /**
     * An item frame holding a glyph must always be invisible
     *
     * @param stack The item frame's current item stack
     * @return Whether the item frame's visibility should be set to hidden
     */
    private static boolean shouldHideFrame(ItemStack stack) {
        return !stack.isEmpty() && ModGlyphItems.isGlyph(stack);
    }

    /** Correct frame visibility when a frame is loaded or spawned. */
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Covers frames that were saved while visible, as well as frames that were just placed.
        if (event.getEntity() instanceof ItemFrame frame) {
            updateFrameVisibility(frame);
        }
    }

    /** Schedule a cleanup pass after any accepted or denied left-click interaction. */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void onAttackEntity(AttackEntityEvent event) {
        if (event.getEntity().level().isClientSide()) return;
        if (event.getTarget() instanceof ItemFrame frame) {
            scheduleUpdate(frame);
        }
    }

    /** Schedule a cleanup pass after item-frame use, rotation, or denied interaction attempts. */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getLevel().isClientSide()) return;
        if (event.getTarget() instanceof ItemFrame frame) {
            scheduleUpdate(frame);
        }
    }

    /** Update and clear pending correction requests after the tick's interaction work is complete. */
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        if (pendingUpdates.isEmpty()) {
            return;
        }
        // The set is copied first, so a visibility update that schedules again cannot change the
        // set mid-loop. Entries cleared by the weak map have already dropped out.
        for (ItemFrame frame : pendingUpdates.toArray(ItemFrame[]::new)) {
            if (frame.isAlive()) {
                updateFrameVisibility(frame);
            }
        }
        // Cleared after each pass, so a frame is corrected at most once per server tick.
        pendingUpdates.clear();
    }

    /** Add a frame to the weak pending set so repeated interactions do not create repeated work. */
    private static void scheduleUpdate(ItemFrame frame) {
        // The weak keys mean a frame that unloads before the tick does not stay in memory.
        pendingUpdates.add(frame);
    }
}
