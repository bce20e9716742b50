/*
 * A kinetic block entity whose rotation speed drives a light level and a protection radius. Loaded
 * instances join a static set in onLoad and leave it on setRemoved or chunk unload.
 * isPositionProtected answers by scanning that set. On the server, tick rechecks block light when
 * the speed changes. Every 40 game ticks it also discards monster-category mobs without required
 * persistence within the radius.
 */
package com.calritix.betterutils.blockentity;

import com.calritix.betterutils.ModBlockEntityTypes;
import com.simibubi.create.content.kinetics.base.IRotate;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.utility.CreateLang;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class MegaLightBlockEntity extends KineticBlockEntity {

	/**
	 * This is a shared registry covering all levels and sides; entries are added in onLoad and
	 * removed when the block entity is removed or its chunk unloads.
	 */
	private static final Set<MegaLightBlockEntity> ACTIVE = ConcurrentHashMap.newKeySet();

	private float lastLightSpeed;
	private int currentRadius;

	public MegaLightBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntityTypes.MEGA_LIGHT.get(), pos, state);
	}

	/**
	 * Example: a speed of 32 gives 32*15/64 = 7.5, which is truncated to 7. A speed of 64 or more
	 * caps at 15, and negative speeds use their absolute value.
	 */
	public int getDynamicLightLevel() {
		return (int) Math.min(Math.abs(getSpeed()) * 15 / 64.0f, 15);
	}

	public int getLightRadius() {
		// The radius is the absolute speed truncated, so a speed of -16.7 gives 16 blocks.
		return (int) Math.abs(getSpeed());
	}

	@Override
	public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
		super.addToGoggleTooltip(tooltip, isPlayerSneaking);

		// Speedometer line
		CreateLang.translate("gui.speedometer.title")
			.style(ChatFormatting.GRAY)
			.forGoggles(tooltip);
		IRotate.SpeedLevel.getFormattedSpeedText(getSpeed(), isOverStressed())
			.forGoggles(tooltip);

		// Light radius
		CreateLang.builder()
			.add(Component.translatable("gui.betterutils.mega_light.light_radius"))
			.style(ChatFormatting.GRAY)
			.forGoggles(tooltip);
		CreateLang.number(getLightRadius())
			.space()
			.add(Component.translatable("gui.betterutils.mega_light.blocks"))
			.style(ChatFormatting.AQUA)
			.forGoggles(tooltip, 1);

		return true;
	}

	/**
	 * Returns true if any loaded Mega Light in the level covers the given
	 * position with its current radius.
	 */
	public static boolean isPositionProtected(Level level, BlockPos pos) {
		// Only lights in the same Level object count, which separates dimensions and client from
		// server. Removed lights are skipped in case they are still in the set.
		for (MegaLightBlockEntity light : ACTIVE) {
			if (light.isRemoved() || light.level != level)
				continue;
			int radius = light.getLightRadius();
			if (radius <= 0)
				continue;
			// Distances are compared squared between block positions, with the product in long.
			// Example: radius 8 and an offset of (5, 0, 6) gives 25+36 = 61 ≤ 64, so the position
			// is protected.
			if (pos.distSqr(light.worldPosition) <= (long) radius * radius)
				return true;
		}
		return false;
	}

	@Override
	public void onLoad() {
		super.onLoad();
		ACTIVE.add(this);
	}

	@Override
	public void tick() {
		super.tick();
		if (level != null && !level.isClientSide) {
			// Light radius follows the current speed
			currentRadius = getLightRadius();

			float speed = getSpeed();
			// The light engine is asked to recheck only when speed changes, not on every tick.
			if (speed != lastLightSpeed) {
				lastLightSpeed = speed;
				level.getLightEngine().checkBlock(worldPosition);
			}

			// Periodically discard hostile mobs within the light's protection radius
			if (currentRadius > 0 && level.getGameTime() % 40L == 0L) {
				AABB box = new AABB(worldPosition).inflate(currentRadius);
				for (Mob mob : level.getEntitiesOfClass(Mob.class, box,
						m -> m.getType().getCategory() == MobCategory.MONSTER
								&& m.isAlive()
								&& !m.isPersistenceRequired())) {
					// The query box is a cube, so this check trims it to a sphere. Mobs in the
					// cube's corners beyond the radius survive.
					if (mob.blockPosition().distSqr(worldPosition) <= (long) currentRadius * currentRadius)
						mob.discard();
				}
			}
		}
	}

	@Override
	public void setRemoved() {
		super.setRemoved();
		// Leaving the static set here keeps isPositionProtected from counting a light that is
		// gone.
		ACTIVE.remove(this);
	}

	@Override
	public void onChunkUnloaded() {
		super.onChunkUnloaded();
		ACTIVE.remove(this);
	}
}
