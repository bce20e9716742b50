// Stand-in for NeoForge's BlockCapability: a named capability of blocks,
// answered by the providers registered for the block entity's type.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public final class BlockCapability<T, C> {
    private final ResourceLocation name;
    final Map<BlockEntityType<?>, ICapabilityProvider<?, ?, ?>> providers = new HashMap<>();

    private BlockCapability(ResourceLocation name) { this.name = name; }

    public static <T> BlockCapability<T, @Nullable Direction> createSided(ResourceLocation name, Class<T> typeClass) {
        return new BlockCapability<>(name);
    }

    @Override
    public String toString() { return name.toString(); }

    @SuppressWarnings("unchecked")
    // The block entity is looked up from the level when not given.
    public @Nullable T getCapability(Level level, BlockPos pos, @Nullable BlockState state, @Nullable BlockEntity blockEntity, C context) {
        BlockEntity be = blockEntity != null ? blockEntity : level.getBlockEntity(pos);
        // Without a block entity this gives null; NeoForge also asks providers registered for the
        // block itself.
        if (be == null) return null;
        var provider = (ICapabilityProvider<BlockEntity, C, T>) providers.get(be.getType());
        return provider == null ? null : provider.getCapability(be, context);
    }
}
