// Stand-in for Minecraft's RecipeSerializer: how a recipe kind is read and sent.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T extends Recipe<?>> {}
