// Stand-in for Minecraft's BlockBehaviour: block properties, the overridable
// behaviour hooks, and the state base that calls them (nested here, so it may call the protected hooks).
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos neighborPos, boolean moving) {}
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {}
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {}
    protected boolean isSignalSource(BlockState state) { return false; }
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
    protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    public static class Properties {
        boolean solid = true, isAir;

        public static Properties of() { return new Properties(); }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties p = new Properties();
            p.solid = block.properties.solid;
            p.isAir = block.properties.isAir;
            return p;
        }

        // Strength, sound and occlusion do not matter to the stand-in.
        public Properties strength(float strength) { return this; }
        public Properties sound(SoundType sound) { return this; }
        public Properties noOcclusion() { return this; }
        public Properties noCollission() { solid = false; return this; }
        public Properties air() { isAir = true; solid = false; return this; }
    }

    public abstract static class BlockStateBase {
        private final Block owner;

        protected BlockStateBase(Block owner) { this.owner = owner; }

        private BlockState self() { return (BlockState) this; }

        public Block getBlock() { return owner; }
        public boolean is(Block block) { return owner == block; }
        public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.wrapAsHolder(owner).is(tag); }
        public boolean isAir() { return owner.properties.isAir; }
        public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
        /**
         * Always 0 here, since this stub's Block returns 0; NeoForge's default gives the state's
         * own light level.
         */
        public int getLightEmission(BlockGetter level, BlockPos pos) { return owner.getLightEmission(self(), level, pos); }

        public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return owner.useItemOn(stack, self(), level, hit.getBlockPos(), player, hand, hit);
        }
        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
            return owner.useWithoutItem(self(), level, hit.getBlockPos(), player, hit);
        }

        public void handleNeighborChanged(Level level, BlockPos pos, Block neighbor, BlockPos neighborPos, boolean moving) {
            owner.neighborChanged(self(), level, pos, neighbor, neighborPos, moving);
        }
        public void onPlace(Level level, BlockPos pos, BlockState old, boolean moving) { owner.onPlace(self(), level, pos, old, moving); }
        public void onRemove(Level level, BlockPos pos, BlockState next, boolean moving) { owner.onRemove(self(), level, pos, next, moving); }

        public boolean isSignalSource() { return owner.isSignalSource(self()); }
        public int getSignal(BlockGetter level, BlockPos pos, Direction dir) { return owner.getSignal(self(), level, pos, dir); }
        public int getDirectSignal(BlockGetter level, BlockPos pos, Direction dir) { return owner.getDirectSignal(self(), level, pos, dir); }
        /** Solid blocks pass on the strong power of the blocks next to them. */
        public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) { return owner.properties.solid && !isSignalSource(); }
    }
}
