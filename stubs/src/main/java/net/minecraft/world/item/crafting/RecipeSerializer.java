// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeSerializer: how a recipe kind is read and sent.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T extends Recipe<?>> {}
