/*
 * Defines fourteen boolean marker data components that tag an item stack as just processed, plus
 * helpers that detect, strip and compare stacks while ignoring those markers. Each component type
 * is built at class load and handed to a deferred register, which only reaches the game registry
 * once register(IEventBus) attaches it to the mod bus. The static fields hold the real type
 * objects, not holders, so callers use them without a get() call. The three helpers all walk one
 * shared marker list, and stripping copies a stack only when it carries a marker.
 */
package com.calritix.betterutils;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {

    /**
     * Holds the fourteen marker entries until register(IEventBus) attaches it to the mod event
     * bus.
     */
    public static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, BetterUtils.MODID);

    /**
     * Data components that mark an item as having just been processed.
     */
    public static final DataComponentType<Boolean> JUST_PRESSED   = register("just_pressed");
    public static final DataComponentType<Boolean> JUST_HAUNTED   = register("just_haunted");
    public static final DataComponentType<Boolean> JUST_SPLASHED  = register("just_splashed");
    public static final DataComponentType<Boolean> JUST_CRUSHED   = register("just_crushed");
    public static final DataComponentType<Boolean> JUST_MILLED    = register("just_milled");
    public static final DataComponentType<Boolean> JUST_COMPACTED = register("just_compacted");
    public static final DataComponentType<Boolean> JUST_MIXED     = register("just_mixed");
    public static final DataComponentType<Boolean> JUST_FILLED    = register("just_filled");
    public static final DataComponentType<Boolean> JUST_EMPTIED   = register("just_emptied");
    public static final DataComponentType<Boolean> JUST_CUT       = register("just_cut");
    public static final DataComponentType<Boolean> JUST_POLISHED  = register("just_polished");
    public static final DataComponentType<Boolean> JUST_DEPLOYED  = register("just_deployed");
    public static final DataComponentType<Boolean> JUST_SMOKED    = register("just_smoked");
    public static final DataComponentType<Boolean> JUST_BLASTED   = register("just_blasted");

    /**
     * The detect, strip and compare helpers all read this list, so a new marker constant left out
     * of it would be ignored by all three.
     */
    private static final List<DataComponentType<Boolean>> PROCESSING_MARKERS = List.of(
        JUST_PRESSED, JUST_HAUNTED, JUST_SPLASHED, JUST_CRUSHED, JUST_MILLED,
        JUST_COMPACTED, JUST_MIXED, JUST_FILLED, JUST_EMPTIED, JUST_CUT,
        JUST_POLISHED, JUST_DEPLOYED, JUST_SMOKED, JUST_BLASTED
    );

    /**
     * The type is built right away and the register gets a supplier that returns that same
     * instance, so the public field and the registry entry are one object. It is persistent, so it
     * is saved with the stack, and network-synchronized, so clients see it.
     */
    private static DataComponentType<Boolean> register(String name) {
        DataComponentType<Boolean> type = DataComponentType.<Boolean>builder()
            .persistent(Codec.BOOL)
            .networkSynchronized(ByteBufCodecs.BOOL)
            .build();
        DATA_COMPONENTS.register(name, () -> type);
        return type;
    }

    public static void register(IEventBus modEventBus) {
        DATA_COMPONENTS.register(modEventBus);
    }

    /**
     * Empty stacks return false without scanning; otherwise the first marker found ends the loop
     * with true.
     */
    public static boolean hasProcessingMarker(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }

        for (DataComponentType<Boolean> marker : PROCESSING_MARKERS) {
            if (stack.has(marker)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Changes the given stack in place; every listed marker is removed whether present or not.
     */
    public static void removeProcessingMarkers(ItemStack stack) {
        if (stack.isEmpty()) {
            return;
        }

        for (DataComponentType<Boolean> marker : PROCESSING_MARKERS) {
            stack.remove(marker);
        }
    }

    /**
     * Returns the caller's own stack, not a copy, when no marker is present (an empty stack
     * included), so callers must not change the result expecting the input to stay untouched.
     */
    public static ItemStack copyWithoutProcessingMarkers(ItemStack stack) {
        if (!hasProcessingMarker(stack)) {
            return stack;
        }

        ItemStack copy = stack.copy();
        removeProcessingMarkers(copy);
        return copy;
    }

    /**
     * Example: two iron ingot stacks, one tagged JUST_PRESSED and otherwise identical, pass the
     * item check, the tagged one is copied and stripped, and the component maps match, so this
     * returns true; stack counts are never compared.
     */
    public static boolean isSameItemSameComponentsWithoutProcessingMarkers(ItemStack first, ItemStack second) {
        if (!first.is(second.getItem())) {
            return false;
        }

        if (first.isEmpty() && second.isEmpty()) {
            return true;
        }

        ItemStack cleanFirst = copyWithoutProcessingMarkers(first);
        ItemStack cleanSecond = copyWithoutProcessingMarkers(second);
        // Whole component maps are compared, so any difference beyond the markers, such as a
        // custom name, still gives false.
        return Objects.equals(cleanFirst.getComponents(), cleanSecond.getComponents());
    }
}
