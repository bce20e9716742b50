/*
 * Registers two creative tabs. The main tab lists a fixed set of machines, barrels and
 * night-vision helmets. The glyphs tab is filled from collectSortedItems in the client sections
 * package. The icon suppliers resolve item holders lazily, so they depend on those items already
 * being registered.
 */
package com.calritix.betterutils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    /**
     * All tabs go into the creative tab registry under this mod's namespace.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, BetterUtils.MODID);

    // Main BetterUtils tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN =
            CREATIVE_TABS.register("main",
                    () -> CreativeModeTab.builder()
                            .title(Component.translatable("itemGroup.betterutils.main"))
                            .icon(() -> new ItemStack(ModBlocks.MEGA_LIGHT.get()))
                            .displayItems((parameters, output) -> {
                                // Add machines and utility blocks
                                output.accept(ModBlocks.MEGA_LIGHT.get());
                                // The order of the accept calls is the order in which the items
                                // appear in the tab.
                                output.accept(ModBlocks.DOUBLE_SIDED_DISPLAY_BOARD.get());
                                output.accept(ModBlocks.CONTRAPTION_CONTROLS.get());
                                output.accept(ModBlocks.INVERTED_PACKAGER.get());
                                output.accept(ModBlocks.INVERTED_REPACKAGER.get());
                                output.accept(ModBlocks.INVERTED_CLUTCH.get());
                                // Add Barrels
                                output.accept(ModBlocks.INDUSTRIAL_IRON_BARREL.get());
                                // These are the four barrel blocks that share the single barrel
                                // block entity type.
                                output.accept(ModBlocks.ANDESITE_BARREL.get());
                                output.accept(ModBlocks.COPPER_BARREL.get());
                                output.accept(ModBlocks.BRASS_BARREL.get());
                                // Add Goggles
                                output.accept(ModItems.COPPER_DIVING_HELMET_NV.get());
                                output.accept(ModItems.NETHERITE_DIVING_HELMET_NV.get());

                            })
                            .build());

    // Glyphs tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GLYPHS =
            CREATIVE_TABS.register("glyphs",
                    () -> CreativeModeTab.builder()
                            .title(Component.translatable("itemGroup.betterutils.glyphs"))
                            .icon(() -> new ItemStack(ModGlyphItems.TIER_GLYPHS.get("brass").get("A").get()))
                            .displayItems((parameters, output) -> {
                                // The class is fully qualified because this package has its own,
                                // separate GlyphSectionHandler. The glyphs tab icon expects a
                                // brass "A" entry in TIER_GLYPHS.
                                for (ItemStack stack : com.calritix.betterutils.client.sections.GlyphSectionHandler.collectSortedItems()) {
                                    output.accept(stack);
                                }
                            })
                            .build());

    /**
     * Attaches the tab register to the mod bus; it is called from the BetterUtils constructor.
     */
    public static void register(IEventBus modEventBus) {
        CREATIVE_TABS.register(modEventBus);
    }
}
