// Stand-in for Minecraft's MobEffect: an effect kind (what it does is not simulated).
package net.minecraft.world.effect;

public class MobEffect {}
