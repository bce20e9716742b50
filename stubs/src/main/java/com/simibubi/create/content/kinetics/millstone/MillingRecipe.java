// Stand-in for Create's MillingRecipe.
package com.simibubi.create.content.kinetics.millstone;

import com.simibubi.create.content.processing.recipe.*;

public class MillingRecipe extends ProcessingRecipe {
    public MillingRecipe(ProcessingRecipeParams params) { super(params); }
}
