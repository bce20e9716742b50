package com.calritix.betterutils;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The mod booted once on the stand-in host, and per test a fresh integrated server whose
 * overworld holds one player, who is also the client's player (one JVM plays both sides).
 */
public final class TestWorld {
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;

    /**
     * Each world replaces the client's player and level, so client-side code sees the newest
     * world.
     */
    public TestWorld() {
        StandInLoader.load();
        server = new MinecraftServer();
        level = server.overworld();
        player = new ServerPlayer(level, "tester");
        level.addFreshEntity(player);
        // Both ends of the connection are this player, so packets sent either way reach it.
        PacketDistributor.connect(player, player);
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().level = level;
    }

    /** Runs whole server ticks: the level, its block entities and entities, then the tick events. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The supplier always reports time left in the tick.
            server.tickServer(() -> true);
        }
    }
}
