package com.calritix.betterutils.worldgen;

import com.calritix.betterutils.BetterUtils;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * NeoForge {@link DeferredRegister}s for our world generation pieces.
 *
 * <p>Registers the {@link PonderBaseChunkGenerator} codec as {@code ponder_base}.
 */
public class ModWorldGen {

	public static final DeferredRegister<MapCodec<? extends ChunkGenerator>> CHUNK_GENERATORS =
			DeferredRegister.create(Registries.CHUNK_GENERATOR, BetterUtils.MODID);

	public static void register(IEventBus modEventBus) {
		// Entries must be added before the register is attached to the bus below.
		CHUNK_GENERATORS.register("ponder_base", () -> PonderBaseChunkGenerator.CODEC);
		CHUNK_GENERATORS.register(modEventBus);
	}
}
