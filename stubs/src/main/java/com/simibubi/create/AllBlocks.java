// Stand-in for Create's AllBlocks: the blocks the mod names and the casings its
// barrel recipes take, each with a block item of the same id.
package com.simibubi.create;

import com.simibubi.create.content.equipment.clipboard.ClipboardBlock;
import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorBlock;
import com.simibubi.create.content.kinetics.motor.CreativeMotorBlock;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import com.simibubi.create.content.logistics.packager.PackagerBlock;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkBlock;
import com.simibubi.create.foundation.data.CreateEntry;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

/**
 * Each block gets default properties and a plain BlockItem, registered when the class loads,
 * unlike Create, which sets per-block properties and items through Registrate.
 */
public class AllBlocks {
    public static final CreateEntry<ShaftBlock> SHAFT = register("shaft", ShaftBlock::new);
    public static final CreateEntry<CreativeMotorBlock> CREATIVE_MOTOR = register("creative_motor", CreativeMotorBlock::new);
    public static final CreateEntry<ChainConveyorBlock> CHAIN_CONVEYOR = register("chain_conveyor", ChainConveyorBlock::new);
    public static final CreateEntry<Block> DEPOT = register("depot", Block::new);
    public static final CreateEntry<DisplayLinkBlock> DISPLAY_LINK = register("display_link", DisplayLinkBlock::new);
    public static final CreateEntry<ClipboardBlock> CLIPBOARD = register("clipboard", ClipboardBlock::new);
    public static final CreateEntry<PackagerBlock> PACKAGER = register("packager", PackagerBlock::new);
    public static final CreateEntry<Block> ANDESITE_CASING = register("andesite_casing", Block::new);
    public static final CreateEntry<Block> BRASS_CASING = register("brass_casing", Block::new);
    public static final CreateEntry<Block> COPPER_CASING = register("copper_casing", Block::new);
    public static final CreateEntry<Block> INDUSTRIAL_IRON_BLOCK = register("industrial_iron_block", Block::new);

    private static <T extends Block> CreateEntry<T> register(String name, Function<Block.Properties, T> factory) {
        T block = Registry.register(BuiltInRegistries.BLOCK, Create.asResource(name), factory.apply(Block.Properties.of()));
        Registry.register(BuiltInRegistries.ITEM, Create.asResource(name), new BlockItem(block, new Item.Properties()));
        return new CreateEntry<T>().set(block);
    }

    public static void init() {}
}
