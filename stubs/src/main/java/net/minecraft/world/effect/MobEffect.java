// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect: an effect kind (what it does is not simulated).
package net.minecraft.world.effect;

public class MobEffect {}
