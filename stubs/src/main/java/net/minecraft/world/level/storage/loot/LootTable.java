// Stand-in for Minecraft's LootTable: only named by containers, never rolled.
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
