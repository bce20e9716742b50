/*
 * Declares block items for the mod's blocks and two night-vision diving helmets, all through one
 * deferred item register. register(IEventBus) runs ModGlyphItems.register() first and then
 * attaches the item register to the mod bus. isAnyNightVisionGoggle matches a stack against the
 * two helmet items.
 */
package com.calritix.betterutils;

import com.calritix.betterutils.item.DivingNightVisionHatItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(BetterUtils.MODID);

    /**
     * Each supplier calls ModBlocks...get() only when the item registry fires, so the matching
     * block must be registered by then; every block item here uses default properties.
     */
    public static final DeferredItem<BlockItem> MEGA_LIGHT = ITEMS.register("mega_light",
        () -> new BlockItem(ModBlocks.MEGA_LIGHT.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> DOUBLE_SIDED_DISPLAY_BOARD = ITEMS.register("double_sided_display_board",
        () -> new BlockItem(ModBlocks.DOUBLE_SIDED_DISPLAY_BOARD.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> CONTRAPTION_CONTROLS = ITEMS.register("contraption_controls",
        () -> new BlockItem(ModBlocks.CONTRAPTION_CONTROLS.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> INVERTED_PACKAGER = ITEMS.register("inverted_packager",
        () -> new BlockItem(ModBlocks.INVERTED_PACKAGER.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> INVERTED_REPACKAGER = ITEMS.register("inverted_repackager",
        () -> new BlockItem(ModBlocks.INVERTED_REPACKAGER.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> INVERTED_CLUTCH = ITEMS.register("inverted_clutch",
        () -> new BlockItem(ModBlocks.INVERTED_CLUTCH.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> INDUSTRIAL_IRON_BARREL = ITEMS.register("industrial_iron_barrel",
        () -> new BlockItem(ModBlocks.INDUSTRIAL_IRON_BARREL.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> ANDESITE_BARREL = ITEMS.register("andesite_barrel",
        () -> new BlockItem(ModBlocks.ANDESITE_BARREL.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> COPPER_BARREL = ITEMS.register("copper_barrel",
        () -> new BlockItem(ModBlocks.COPPER_BARREL.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> BRASS_BARREL = ITEMS.register("brass_barrel",
        () -> new BlockItem(ModBlocks.BRASS_BARREL.get(), new Item.Properties()));

    /**
     * Built from a goggle armor material, default properties and a mod resource id passed to the
     * DivingNightVisionHatItem constructor.
     */
    public static final DeferredItem<DivingNightVisionHatItem> COPPER_DIVING_HELMET_NV = ITEMS.register("copper_diving_helmet_nv",
        () -> new DivingNightVisionHatItem(
            ModArmorMaterials.GOGGLE_COPPER_DIVING,
            new Item.Properties(),
            BetterUtils.id("copper_diving/copper_diving")
        ));

    /**
     * Differs from the copper helmet only in its armor material, its resource id and being fire
     * resistant.
     */
    public static final DeferredItem<DivingNightVisionHatItem> NETHERITE_DIVING_HELMET_NV = ITEMS.register("netherite_diving_helmet_nv",
        () -> new DivingNightVisionHatItem(
            ModArmorMaterials.GOGGLE_NETHERITE_DIVING,
            new Item.Properties().fireResistant(),
            BetterUtils.id("netherite_diving/netherite_diving")
        ));

    /**
     * Calls get() on both holders, so it is only valid once item registration has run.
     */
    public static boolean isAnyNightVisionGoggle(ItemStack stack) {
        return stack.is(COPPER_DIVING_HELMET_NV.get()) || stack.is(NETHERITE_DIVING_HELMET_NV.get());
    }

    /**
     * ModGlyphItems.register() runs before ITEMS is attached to the bus, and that order is kept
     * here.
     */
    public static void register(IEventBus modEventBus) {
        ModGlyphItems.register();
        ITEMS.register(modEventBus);
    }
}
