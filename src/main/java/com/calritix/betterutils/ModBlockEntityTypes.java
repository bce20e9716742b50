/*
 * Registers the block entity types. Each supplier binds a block entity constructor to the blocks
 * allowed to host it. The suppliers call get() on ModBlocks holders, so they only work once those
 * blocks exist, which is when this register fires during registration.
 */
package com.calritix.betterutils;

import com.calritix.betterutils.blockentity.BetterUtilsBarrelBlockEntity;
import com.calritix.betterutils.blockentity.ContraptionControlsBlockEntity;
import com.calritix.betterutils.blockentity.DoubleSidedDisplayBoardBlockEntity;
import com.calritix.betterutils.blockentity.InvertedClutchBlockEntity;
import com.calritix.betterutils.blockentity.InvertedPackagerBlockEntity;
import com.calritix.betterutils.blockentity.InvertedRepackagerBlockEntity;
import com.calritix.betterutils.blockentity.MegaLightBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntityTypes {
    /**
     * The barrel type is shared by four barrel blocks. A new barrel block must be added to that
     * type's list, or its block entity will not be valid for it. Each build(null) passes no
     * data-fixer type.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, BetterUtils.MODID);

    // Mega Light Block Entity
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MegaLightBlockEntity>> MEGA_LIGHT =
            BLOCK_ENTITY_TYPES.register("mega_light",
                    () -> BlockEntityType.Builder.of(
                            MegaLightBlockEntity::new,
                            ModBlocks.MEGA_LIGHT.get()
                    ).build(null));

    // Barrel Block Entity (shared between all barrel variants)
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BetterUtilsBarrelBlockEntity>> BARREL =
            BLOCK_ENTITY_TYPES.register("barrel",
                    () -> BlockEntityType.Builder.of(
                            BetterUtilsBarrelBlockEntity::new,
                            ModBlocks.INDUSTRIAL_IRON_BARREL.get(),
                            ModBlocks.ANDESITE_BARREL.get(),
                            ModBlocks.COPPER_BARREL.get(),
                            ModBlocks.BRASS_BARREL.get()
                    ).build(null));

    /**
     * Backs the double-sided display board.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DoubleSidedDisplayBoardBlockEntity>> DOUBLE_SIDED_DISPLAY_BOARD =
            BLOCK_ENTITY_TYPES.register("double_sided_display_board",
                    () -> BlockEntityType.Builder.of(
                            DoubleSidedDisplayBoardBlockEntity::new,
                            ModBlocks.DOUBLE_SIDED_DISPLAY_BOARD.get()
                    ).build(null));

    /**
     * Backs the contraption controls block; its moving-contraption interaction is registered
     * separately in common setup.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ContraptionControlsBlockEntity>> CONTRAPTION_CONTROLS =
            BLOCK_ENTITY_TYPES.register("contraption_controls",
                    () -> BlockEntityType.Builder.of(
                            ContraptionControlsBlockEntity::new,
                            ModBlocks.CONTRAPTION_CONTROLS.get()
                    ).build(null));

    /**
     * The packagers' inventory fields are exposed as item-handler capabilities in BetterUtils.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InvertedPackagerBlockEntity>> INVERTED_PACKAGER =
            BLOCK_ENTITY_TYPES.register("inverted_packager",
                    () -> BlockEntityType.Builder.of(
                            InvertedPackagerBlockEntity::new,
                            ModBlocks.INVERTED_PACKAGER.get()
                    ).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InvertedRepackagerBlockEntity>> INVERTED_REPACKAGER =
            BLOCK_ENTITY_TYPES.register("inverted_repackager",
                    () -> BlockEntityType.Builder.of(
                            InvertedRepackagerBlockEntity::new,
                            ModBlocks.INVERTED_REPACKAGER.get()
                    ).build(null));

    /**
     * Backs the inverted clutch, which also gets a zero stress impact in common setup.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InvertedClutchBlockEntity>> INVERTED_CLUTCH =
            BLOCK_ENTITY_TYPES.register("inverted_clutch",
                    () -> BlockEntityType.Builder.of(
                            InvertedClutchBlockEntity::new,
                            ModBlocks.INVERTED_CLUTCH.get()
                    ).build(null));

    /**
     * Must be called on the mod event bus before registration runs, or every holder here stays
     * unbound.
     */
    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITY_TYPES.register(modEventBus);
    }
}
