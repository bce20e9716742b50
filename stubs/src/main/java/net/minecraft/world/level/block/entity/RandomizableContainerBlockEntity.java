// Stand-in for Minecraft's RandomizableContainerBlockEntity (with the container
// part of BaseContainerBlockEntity): a container block entity that opens a menu. Its loot table is kept and saved,
// never rolled: the stand-in has no loot.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import org.jetbrains.annotations.Nullable;

public abstract class RandomizableContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    private static final ResourceKey<Registry<LootTable>> LOOT_TABLES = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("loot_table"));
    @Nullable
    protected ResourceKey<LootTable> lootTable;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    protected abstract NonNullList<ItemStack> getItems();
    protected abstract void setItems(NonNullList<ItemStack> items);
    protected abstract Component getDefaultName();
    protected abstract AbstractContainerMenu createMenu(int containerId, Inventory inventory);

    public void setLootTable(@Nullable ResourceKey<LootTable> lootTable) { this.lootTable = lootTable; }

    protected boolean tryLoadLootTable(CompoundTag tag) {
        if (!tag.contains("LootTable")) return false;
        lootTable = ResourceKey.create(LOOT_TABLES, ResourceLocation.parse(tag.getString("LootTable")));
        return true;
    }

    /**
     * The LootTableSeed entry that Minecraft also writes and reads is ignored here.
     */
    protected boolean trySaveLootTable(CompoundTag tag) {
        if (lootTable != null) tag.putString("LootTable", lootTable.location().toString());
        return lootTable != null;
    }

    @Override public Component getDisplayName() { return getDefaultName(); }
    /**
     * Ignores the player; Minecraft returns null when the container's lock check fails.
     */
    @Override public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) { return createMenu(containerId, inventory); }
    @Override public boolean isEmpty() { return getItems().stream().allMatch(ItemStack::isEmpty); }
    @Override public ItemStack getItem(int slot) { return getItems().get(slot); }
    @Override public ItemStack removeItem(int slot, int count) { return ContainerHelper.removeItem(getItems(), slot, count); }
    @Override public ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(getItems(), slot); }
    /**
     * No stack-size limit is applied, unlike Minecraft, which trims the stack to the container's
     * maximum.
     */
    @Override public void setItem(int slot, ItemStack stack) { getItems().set(slot, stack); }
    @Override public void clearContent() { getItems().clear(); }

    @Override public boolean stillValid(Player player) {
        return level != null && level.getBlockEntity(worldPosition) == this && player.canInteractWithBlock(worldPosition, 4.0);
    }
}
