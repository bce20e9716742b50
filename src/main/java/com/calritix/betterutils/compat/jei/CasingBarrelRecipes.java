/*
 * Upgrades any BarrelBlock into one of this mod's barrels when a Create casing is applied, both as
 * JEI display recipes and as an in-world action. A fixed table pairs each casing item id in the
 * create namespace with a target block. createAll turns each entry into a manual item application
 * recipe. apply finds the entry for the held stack, replaces the block and moves the barrel's
 * saved contents into the new block entity.
 */
package com.calritix.betterutils.compat.jei;

import com.calritix.betterutils.BetterUtils;
import com.calritix.betterutils.ModBlocks;
import com.calritix.betterutils.blockentity.BetterUtilsBarrelBlockEntity;
import com.simibubi.create.content.kinetics.deployer.ItemApplicationRecipe;
import com.simibubi.create.content.kinetics.deployer.ManualApplicationRecipe;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class CasingBarrelRecipes {

    private static final String CREATE = "create";
    /**
     * Order matters: getTargetState stops at the first entry whose casing matches, and createAll
     * emits recipes in this order. Each casing appears only once, so at most one entry matches a
     * stack.
     */
    private static final List<Application> APPLICATIONS = List.of(
            new Application(
                    "andesite_barrel",
                    "andesite_casing",
                    ModBlocks.ANDESITE_BARREL),

            new Application(
                    "copper_barrel",
                    "copper_casing",
                    ModBlocks.COPPER_BARREL),

            new Application(
                    "brass_barrel",
                    "brass_casing",
                    ModBlocks.BRASS_BARREL),

            new Application(
                    "industrial_iron_barrel",
                    "industrial_iron_block",
                    ModBlocks.INDUSTRIAL_IRON_BARREL));

    private CasingBarrelRecipes() {
    }

    /**
     * Builds one holder per table entry, four in all; item() throws if a casing lookup yields
     * null, so this needs the item registry populated.
     */
    public static List<RecipeHolder<ItemApplicationRecipe>> createAll() {
        return APPLICATIONS.stream().map(Application::createRecipe).toList();
    }

    /**
     * On the client it returns true as soon as an upgrade target exists, without touching the
     * world; the block swap happens only on the server.
     */
    public static boolean apply(Level level, BlockPos pos, Player player, ItemStack stack) {
        BlockState sourceState = level.getBlockState(pos);
        Optional<BlockState> targetState = getTargetState(sourceState, stack);
        if (targetState.isEmpty()) {
            return false;
        }
        if (level.isClientSide()) {
            return true;
        }

        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof RandomizableContainerBlockEntity barrel) {
            HolderLookup.Provider registries = level.registryAccess();
            // The contents are snapshotted before the slots are cleared below, so the saved tag
            // still holds every item.
            CompoundTag contents = blockEntity.saveWithoutMetadata(registries);

            // The old block entity is emptied and its loot table dropped, so it holds nothing when
            // setBlock replaces it; the items carry over only through the saved tag.
            barrel.setLootTable(null);
            for (int slot = 0; slot < barrel.getContainerSize(); slot++) {
                barrel.setItem(slot, ItemStack.EMPTY);
            }

            level.setBlock(pos, targetState.get(), Block.UPDATE_ALL);
            // loadWithComponents reads the snapshot into the replacement block entity, and
            // setChanged marks it to be saved.
            if (level.getBlockEntity(pos) instanceof BetterUtilsBarrelBlockEntity upgradedBarrel) {
                upgradedBarrel.loadWithComponents(contents, registries);
                upgradedBarrel.setChanged();
            }

            // Creative players keep the casing; anyone else loses one item from the held stack.
            if (!player.isCreative()) {
                stack.consume(1, player);
            }
            return true;
        }
        // A barrel whose block entity is not a RandomizableContainerBlockEntity is left unchanged,
        // and the interaction is not consumed.
        return false;
    }

    /**
     * Returns empty when the block is not a BarrelBlock, when no casing matches, or when the
     * barrel is already the matching tier.
     */
    private static Optional<BlockState> getTargetState(BlockState sourceState, ItemStack stack) {
        if (!(sourceState.getBlock() instanceof BarrelBlock)) {
            return Optional.empty();
        }

        // The first application whose casing matches decides the upgrade;
        // a barrel that is already the target block is left unchanged.
        for (Application application : APPLICATIONS) {
            if (!application.matches(stack)) {
                continue;
            }

            Block targetBlock = application.target().get();
            if (sourceState.is(targetBlock)) {
                return Optional.empty();
            }

            // Facing is copied and OPEN is forced to false, so an open andesite barrel facing
            // north becomes a closed brass barrel facing north.
            return Optional.of(application.targetState(sourceState));
        }

        return Optional.empty();
    }

    private static Item item(ResourceLocation id) {
        Item item = BuiltInRegistries.ITEM.get(id);
        if (item == null) {
            throw new IllegalStateException("Missing item for barrel casing recipe: " + id);
        }
        return item;
    }

    /**
     * recipePath names the recipe in this mod's namespace and casingPath names the casing in
     * Create's namespace; target is a supplier that is only read when a recipe or state is built.
     */
    private record Application(String recipePath, String casingPath, Supplier<? extends Block> target) {

        private ResourceLocation id() {
            return BetterUtils.id(recipePath);
        }

        private ResourceLocation casingId() {
            return ResourceLocation.fromNamespaceAndPath(CREATE, casingPath);
        }

        /**
         * The casing item is looked up again on every call instead of being cached.
         */
        private boolean matches(ItemStack stack) {
            Item casing = BuiltInRegistries.ITEM.get(casingId());
            return casing != null && stack.is(casing);
        }

        private BlockState targetState(BlockState sourceState) {
            return target.get().defaultBlockState()
                    .setValue(BarrelBlock.FACING, sourceState.getValue(BarrelBlock.FACING))
                    .setValue(BarrelBlock.OPEN, false);
        }

        private RecipeHolder<ItemApplicationRecipe> createRecipe() {
            ResourceLocation id = id();
            // The displayed recipe takes a vanilla barrel plus the casing and outputs the target
            // block's item, built through Create's manual application recipe factory.
            ItemApplicationRecipe recipe = new ItemApplicationRecipe.Builder(ManualApplicationRecipe::new, id)
                    .require(Items.BARREL.asItem())
                    .require(item(casingId()))
                    .output(target.get().asItem())
                    .build();
            return new RecipeHolder<>(id, recipe);
        }
    }
}
