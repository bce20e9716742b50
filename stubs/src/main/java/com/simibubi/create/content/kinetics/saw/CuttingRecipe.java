// Stand-in for Create's CuttingRecipe.
package com.simibubi.create.content.kinetics.saw;

import com.simibubi.create.content.processing.recipe.*;

public class CuttingRecipe extends ProcessingRecipe {
    public CuttingRecipe(ProcessingRecipeParams params) { super(params); }
}
