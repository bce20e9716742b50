// Stand-in for Create's AllBlockEntityTypes.
package com.simibubi.create;

import com.simibubi.create.content.equipment.clipboard.ClipboardBlockEntity;
import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorBlockEntity;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkBlockEntity;
import com.simibubi.create.foundation.data.CreateEntry;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Registers straight into the built-in registry when the class loads, whereas Create registers its
 * block entity types through Registrate; init() only forces that load.
 */
public class AllBlockEntityTypes {
    public static final CreateEntry<BlockEntityType<ClipboardBlockEntity>> CLIPBOARD = register("clipboard", ClipboardBlockEntity::new, AllBlocks.CLIPBOARD.get());
    public static final CreateEntry<BlockEntityType<PackagerBlockEntity>> PACKAGER = register("packager", PackagerBlockEntity::new, AllBlocks.PACKAGER.get());
    public static final CreateEntry<BlockEntityType<ChainConveyorBlockEntity>> CHAIN_CONVEYOR = register("chain_conveyor", ChainConveyorBlockEntity::new, AllBlocks.CHAIN_CONVEYOR.get());
    public static final CreateEntry<BlockEntityType<DisplayLinkBlockEntity>> DISPLAY_LINK = register("display_link", DisplayLinkBlockEntity::new, AllBlocks.DISPLAY_LINK.get());

    // Create's block entities take their own type first.
    public interface Factory<T extends BlockEntity> {
        T create(BlockEntityType<?> type, BlockPos pos, BlockState state);
    }

    private static <T extends BlockEntity> CreateEntry<BlockEntityType<T>> register(String name, Factory<T> factory, Block block) {
        CreateEntry<BlockEntityType<T>> entry = new CreateEntry<>();
        BlockEntityType<T> type = BlockEntityType.Builder.<T>of((pos, state) -> factory.create(entry.get(), pos, state), block).build(null);
        return entry.set(Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, Create.asResource(name), type));
    }

    public static void init() {}
}
