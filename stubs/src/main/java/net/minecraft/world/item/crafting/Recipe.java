// Stand-in for Minecraft's Recipe: no crafting runs here, so nothing is required.
package net.minecraft.world.item.crafting;

public interface Recipe<T extends RecipeInput> {}
