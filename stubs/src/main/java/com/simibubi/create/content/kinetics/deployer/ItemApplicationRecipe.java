// Stand-in for Create's ItemApplicationRecipe.
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.content.processing.recipe.*;

import java.util.*;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;

// Ingredient 0 is the item worked on, ingredient 1 the item applied to it.
public class ItemApplicationRecipe extends ProcessingRecipe {
    public ItemApplicationRecipe(ProcessingRecipeParams params) { super(params); }

    public Ingredient getProcessedItem() { return params.ingredients().get(0); }

    public Ingredient getRequiredHeldItem() { return params.ingredients().get(1); }

    public static class Builder {
        private final Function<ProcessingRecipeParams, ? extends ItemApplicationRecipe> factory;
        private final ResourceLocation id;
        private final List<Ingredient> ingredients = new ArrayList<>();
        private final List<ProcessingOutput> results = new ArrayList<>();

        public Builder(Function<ProcessingRecipeParams, ? extends ItemApplicationRecipe> factory, ResourceLocation id) {
            this.factory = factory;
            this.id = id;
        }

        public Builder require(Item item) {
            ingredients.add(Ingredient.of(item));
            return this;
        }

        public Builder output(Item item) {
            results.add(new ProcessingOutput(new ItemStack(item), 1));
            return this;
        }

        public ItemApplicationRecipe build() { return factory.apply(new ProcessingRecipeParams(id, ingredients, results)); }
    }
}
