/*
 * Patches insertItem of NeoForge's ComponentItemHandler in two places. The stack passed to
 * updateContents is replaced by a copy without processing markers. The stacking test is also
 * swapped for one that ignores markers, so a marked incoming stack can merge with an already
 * stripped stored stack.
 */
package com.calritix.betterutils.mixin;

import com.calritix.betterutils.ModDataComponents;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ComponentItemHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Strips processing marker components from items as they are inserted into a
 * {@code ComponentItemHandler}-backed inventory.
 */
@Mixin(value = ComponentItemHandler.class, remap = false)
public class ComponentItemHandlerMixin {

    /**
     * index = 1 selects the ItemStack argument of updateContents(ItemContainerContents, ItemStack,
     * int); the contents and slot arguments pass through unchanged.
     */
    @ModifyArg(
            method = "insertItem",
            at = @At(value = "INVOKE",
                    target = "Lnet/neoforged/neoforge/items/ComponentItemHandler;"
                            + "updateContents(Lnet/minecraft/world/item/component/ItemContainerContents;"
                            + "Lnet/minecraft/world/item/ItemStack;I)V"),
            index = 1
    )
    private ItemStack betterutils$stripProcessingMarkers(ItemStack stack) {
        return ModDataComponents.copyWithoutProcessingMarkers(stack);
    }

    /**
     * Compares without markers in insertItem's stacking check, since the stored copy was stripped.
     */
    @Redirect(
            method = "insertItem",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/item/ItemStack;isSameItemSameComponents("
                            + "Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemStack;)Z")
    )
    private boolean betterutils$ignoreProcessingMarkers(ItemStack stack, ItemStack existing) {
        // Receives the original call's two arguments in order and returns a marker-insensitive
        // result in place of isSameItemSameComponents.
        return ModDataComponents.isSameItemSameComponentsWithoutProcessingMarkers(stack, existing);
    }
}
