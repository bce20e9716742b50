/*
 * Cancels the server-side level join of any Mob in the MONSTER category whose block position
 * MegaLightBlockEntity.isPositionProtected accepts.
 */
package com.calritix.betterutils.handler;

import com.calritix.betterutils.blockentity.MegaLightBlockEntity;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * The handler method is an instance method, so an instance of this class must be registered on the
 * event bus.
 */
public class MobProtectionHandler {
    @SubscribeEvent
    public void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            if (!event.getLevel().isClientSide() &&
                    mob.getType().getCategory() == MobCategory.MONSTER) {
                if (MegaLightBlockEntity.isPositionProtected(event.getLevel(), mob.blockPosition())) {
                    event.setCanceled(true);
                }
            }
        }
    }
}
