/*
 * Puts two display sources, one for clipboards and one for signs, into Create's display source
 * registry and links them to the block entity types they read from. register(IEventBus) adds two
 * listeners: one fills the registry when its RegisterEvent fires, the other queues the block
 * entity links to run during common setup. Both steps use the same static instances, so the
 * registered entry and the linked source are one object.
 */
package com.calritix.betterutils;

import com.calritix.betterutils.display.ClipboardDisplaySource;
import com.calritix.betterutils.display.SignDisplaySource;
import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.registry.CreateRegistries;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Registers BetterUtils's custom {@link DisplaySource}s into Create's
 * {@link CreateRegistries#DISPLAY_SOURCE} registry and wires them to
 * the block entity types they should read data from.
 */
public class ModDisplaySources {

    public static final ClipboardDisplaySource CLIPBOARD = new ClipboardDisplaySource();
    public static final SignDisplaySource SIGN = new SignDisplaySource();

    /**
     * Set once the links are added, so the queued work adds them only once even if it runs again.
     */
    private static boolean associated;

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(ModDisplaySources::onRegister);
        modEventBus.addListener(ModDisplaySources::onCommonSetup);
    }

    private static void onRegister(RegisterEvent event) {
        // RegisterEvent fires once per registry, so every other registry is skipped.
        if (!event.getRegistryKey().equals(CreateRegistries.DISPLAY_SOURCE))
            return;

        event.register(CreateRegistries.DISPLAY_SOURCE, BetterUtils.id("clipboard"), () -> CLIPBOARD);
        event.register(CreateRegistries.DISPLAY_SOURCE, BetterUtils.id("sign"), () -> SIGN);
    }

    private static void onCommonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            if (associated)
                return;

            DisplaySource.BY_BLOCK_ENTITY.add(AllBlockEntityTypes.CLIPBOARD.get(), CLIPBOARD);

            // Standing signs and hanging signs both map to the one sign source.
            DisplaySource.BY_BLOCK_ENTITY.add(BlockEntityType.SIGN, SIGN);
            DisplaySource.BY_BLOCK_ENTITY.add(BlockEntityType.HANGING_SIGN, SIGN);

            associated = true;
        });
    }
}
