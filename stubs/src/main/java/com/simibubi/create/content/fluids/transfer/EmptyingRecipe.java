// Stand-in for Create's EmptyingRecipe.
package com.simibubi.create.content.fluids.transfer;

import com.simibubi.create.content.processing.recipe.*;

public class EmptyingRecipe extends ProcessingRecipe {
    public EmptyingRecipe(ProcessingRecipeParams params) { super(params); }
}
