package com.calritix.betterutils.handler;

import com.calritix.betterutils.BetterUtils;
import com.calritix.betterutils.compat.jei.CasingBarrelRecipes;

import net.minecraft.world.InteractionResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Applies a casing to a barrel it is used on, the in-world side of the JEI item-application
 * recipes.
 */
@EventBusSubscriber(modid = BetterUtils.MODID)
public final class CasingBarrelHandler {

    private CasingBarrelHandler() {}

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // apply checks the block and the casing itself, and swaps the barrel on the server only.
        if (CasingBarrelRecipes.apply(event.getLevel(), event.getPos(), event.getEntity(), event.getItemStack())) {
            // Cancelling stops the barrel's own use, so applying a casing does not also open the
            // barrel.
            event.setCanceled(true);
            // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
            // server.
            event.setCancellationResult(InteractionResult.sidedSuccess(event.getLevel().isClientSide()));
        }
    }
}
