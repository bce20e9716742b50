package com.calritix.betterutils;

import com.calritix.betterutils.block.BetterUtilsBarrelBlock;
import com.calritix.betterutils.block.ContraptionControlsBlock;
import com.calritix.betterutils.block.DoubleSidedDisplayBoardBlock;
import com.calritix.betterutils.block.InvertedClutchBlock;
import com.calritix.betterutils.block.InvertedPackagerBlock;
import com.calritix.betterutils.block.MegaLightBlock;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Deferred blocks; each has a block item of the same name in ModItems.
 */
public class ModBlocks {
    /**
     * Every name registered here becomes a block id under BetterUtils.MODID, and ModItems reuses
     * the same names for the block items.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(BetterUtils.MODID);

    /**
     * The suppliers run only when the register fires on the bus, so no block is built while this
     * class loads.
     */
    public static final DeferredBlock<MegaLightBlock> MEGA_LIGHT = BLOCKS.register("mega_light",
            () -> new MegaLightBlock(machine(SoundType.METAL)));

    public static final DeferredBlock<DoubleSidedDisplayBoardBlock> DOUBLE_SIDED_DISPLAY_BOARD =
            BLOCKS.register("double_sided_display_board",
                    () -> new DoubleSidedDisplayBoardBlock(machine(SoundType.METAL)));

    public static final DeferredBlock<ContraptionControlsBlock> CONTRAPTION_CONTROLS =
            BLOCKS.register("contraption_controls",
                    () -> new ContraptionControlsBlock(machine(SoundType.WOOD)));

    /**
     * Both inverted packagers share one block class; the block entity type decides which one a
     * block is.
     */
    public static final DeferredBlock<InvertedPackagerBlock> INVERTED_PACKAGER = BLOCKS.register("inverted_packager",
            () -> new InvertedPackagerBlock(machine(SoundType.METAL), ModBlockEntityTypes.INVERTED_PACKAGER));

    /**
     * The re-packager shares the block class with the packager and differs only in the block
     * entity type passed in. That type is handed over as a holder, which is only read later, once
     * block entities exist.
     */
    public static final DeferredBlock<InvertedPackagerBlock> INVERTED_REPACKAGER = BLOCKS.register("inverted_repackager",
            () -> new InvertedPackagerBlock(machine(SoundType.METAL), ModBlockEntityTypes.INVERTED_REPACKAGER));

    /**
     * Clutch and controls use the wood sound, the other machines metal.
     */
    public static final DeferredBlock<InvertedClutchBlock> INVERTED_CLUTCH = BLOCKS.register("inverted_clutch",
            () -> new InvertedClutchBlock(machine(SoundType.WOOD)));

    // The barrels copy the vanilla barrel, so they break and sound like one.
    public static final DeferredBlock<BetterUtilsBarrelBlock> INDUSTRIAL_IRON_BARREL = BLOCKS.register("industrial_iron_barrel",
            () -> new BetterUtilsBarrelBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BARREL)));

    public static final DeferredBlock<BetterUtilsBarrelBlock> ANDESITE_BARREL = BLOCKS.register("andesite_barrel",
            () -> new BetterUtilsBarrelBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BARREL)));

    public static final DeferredBlock<BetterUtilsBarrelBlock> COPPER_BARREL = BLOCKS.register("copper_barrel",
            () -> new BetterUtilsBarrelBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BARREL)));

    public static final DeferredBlock<BetterUtilsBarrelBlock> BRASS_BARREL = BLOCKS.register("brass_barrel",
            () -> new BetterUtilsBarrelBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BARREL)));

    /**
     * The machines are not full cubes to the eye, so they do not hide their neighbours' faces.
     */
    private static BlockBehaviour.Properties machine(SoundType sound) {
        // strength(2.0F) sets hardness and blast resistance to 2 alike.
        return BlockBehaviour.Properties.of().strength(2.0F).sound(sound).noOcclusion();
    }

    /**
     * Must be called with the mod event bus during construction, before the item and block entity
     * registers resolve these blocks.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
