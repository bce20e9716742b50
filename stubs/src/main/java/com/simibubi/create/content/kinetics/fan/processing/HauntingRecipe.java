// Stand-in for Create's HauntingRecipe.
package com.simibubi.create.content.kinetics.fan.processing;

import com.simibubi.create.content.processing.recipe.*;

public class HauntingRecipe extends ProcessingRecipe {
    public HauntingRecipe(ProcessingRecipeParams params) { super(params); }
}
