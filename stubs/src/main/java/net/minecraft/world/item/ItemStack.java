// Stand-in for Minecraft's ItemStack: an item, a count and data components.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

import static net.minecraft.core.registries.BuiltInRegistries.DATA_COMPONENT_TYPE;
import static net.minecraft.core.registries.BuiltInRegistries.ITEM;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0, new PatchedDataComponentMap());

    private final Item item;
    private int count;
    private final PatchedDataComponentMap components;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item.asItem(), count, new PatchedDataComponentMap()); }

    private ItemStack(Item item, int count, PatchedDataComponentMap components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    /**
     * Reads only the item's default, where Minecraft reads the stack's own max stack size
     * component, so a changed component on one stack has no effect here.
     */
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }

    /** Shrinks unless the entity never runs out of items (a creative player). */
    public void consume(int n, LivingEntity entity) { if (entity == null || !entity.hasInfiniteMaterials()) shrink(n); }

    public ItemStack split(int n) {
        ItemStack part = copyWithCount(Math.min(n, getCount()));
        shrink(part.getCount());
        return part;
    }

    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, components.copy()); }
    public ItemStack copyWithCount(int n) {
        ItemStack copy = copy();
        if (copy != EMPTY) copy.count = n;
        return copy;
    }
    public ItemStack copyAndClear() {
        ItemStack copy = copy();
        count = 0;
        return copy;
    }

    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return ITEM.wrapAsHolder(getItem()).is(tag); }

    public DataComponentMap getComponents() { return isEmpty() ? DataComponentMap.EMPTY : components; }
    public boolean has(DataComponentType<?> type) { return getComponents().has(type); }
    public <T> T get(DataComponentType<? extends T> type) { return getComponents().get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { return getComponents().getOrDefault(type, fallback); }
    public <T> T set(DataComponentType<? super T> type, T value) { return components.set(type, value); }
    public <T> T remove(DataComponentType<? extends T> type) { return components.remove(type); }

    public Component getHoverName() {
        Component name = get(DataComponents.CUSTOM_NAME);
        return name != null ? name : getItem().getName(this);
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || Objects.equals(a.getComponents(), b.getComponents()));
    }

    /** Writes {id, count, components: {type id: saved value}} into the given compound; unsaved components are left out. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Tag save(HolderLookup.Provider registries, Tag prefix) {
        CompoundTag tag = (CompoundTag) prefix, saved = new CompoundTag();
        tag.putString("id", Objects.requireNonNull(ITEM.getKey(item), "unregistered item").toString());
        tag.putInt("count", count);
        for (DataComponentType type : components.keySet())
            if (type.codec() != null) saved.put(DATA_COMPONENT_TYPE.getKey(type).toString(), type.codec().toTag(components.get(type)));
        if (!saved.isEmpty()) tag.put("components", saved);
        return tag;
    }
    public Tag save(HolderLookup.Provider registries) { return save(registries, new CompoundTag()); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
        CompoundTag c = (CompoundTag) tag, saved = c.getCompound("components");
        Item item = ITEM.get(ResourceLocation.parse(c.getString("id")));
        if (item == null) return Optional.empty();
        // The count is not range-checked here, where Minecraft's codec accepts only 1 to 99.
        ItemStack stack = new ItemStack(item, c.contains("count") ? c.getInt("count") : 1);
        for (String key : saved.getAllKeys()) {
            DataComponentType type = DATA_COMPONENT_TYPE.get(ResourceLocation.parse(key));
            if (type != null && type.codec() != null) stack.set(type, type.codec().fromTag(saved.get(key)));
        }
        return Optional.of(stack);
    }
    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        return tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY);
    }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
