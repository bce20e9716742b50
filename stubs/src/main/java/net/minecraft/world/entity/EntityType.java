// Stand-in for Minecraft's EntityType: category, size and factory of an entity kind.
package net.minecraft.world.entity;

import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(null, MobCategory.MISC, 0.6f, 1.8f);
    public static final EntityType<ItemFrame> ITEM_FRAME = new EntityType<>(ItemFrame::new, MobCategory.MISC, 0.5f, 0.5f);
    /**
     * Makes a plain ItemFrame, unlike the game, which makes a GlowItemFrame for this type.
     */
    public static final EntityType<ItemFrame> GLOW_ITEM_FRAME = new EntityType<>(ItemFrame::new, MobCategory.MISC, 0.5f, 0.5f);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new, MobCategory.MONSTER, 0.6f, 1.95f);

    @Nullable private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;

    public EntityType(@Nullable EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    public MobCategory getCategory() { return category; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    /**
     * Skips the game's feature-flag check, which gives null for a disabled type.
     */
    @Nullable public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6f, height = 1.8f;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Ignores the name, unlike the game, which uses it to look up the data-fixer type.
         */
        public EntityType<T> build(String name) { return new EntityType<>(factory, category, width, height); }
    }
}
