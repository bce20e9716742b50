// Stand-in for Create's ProcessingRecipe.
package com.simibubi.create.content.processing.recipe;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;

public abstract class ProcessingRecipe implements Recipe<RecipeInput> {
    public final ProcessingRecipeParams params;

    public ProcessingRecipe(ProcessingRecipeParams params) { this.params = params; }

    // What a machine puts out when done: each output rolled against its chance, empty ones dropped.
    public List<ItemStack> rollResults(RandomSource random) { return rollResults(params.results(), random); }

    public List<ItemStack> rollResults(List<ProcessingOutput> rollableResults, RandomSource random) {
        return rollableResults.stream().map(o -> o.rollOutput(random)).filter(s -> !s.isEmpty()).collect(java.util.stream.Collectors.toList());
    }

    public ItemStack getResultItem(HolderLookup.Provider registries) { return params.results().get(0).stack().copy(); }

    /**
     * This stub always gives null, while in Create each processing recipe reports its own recipe
     * type.
     */
    public RecipeType<?> getType() { return null; }
}
