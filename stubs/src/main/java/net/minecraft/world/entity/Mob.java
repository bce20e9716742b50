// Stand-in for Minecraft's Mob: a mob that may despawn unless persistence is required.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public boolean isPersistenceRequired() { return persistenceRequired; }
    public void setPersistenceRequired() { persistenceRequired = true; }

    /** A named mob (a name tag names it) is persistent, as the mod's handlers expect. */
    @Override public void setCustomName(@Nullable Component name) {
        super.setCustomName(name);
        // Minecraft's name tag sets this, not setCustomName.
        if (name != null) setPersistenceRequired();
    }
}
