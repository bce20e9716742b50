// Stand-in for Create's CompactingRecipe.
package com.simibubi.create.content.kinetics.mixer;

import com.simibubi.create.content.processing.recipe.*;

public class CompactingRecipe extends ProcessingRecipe {
    public CompactingRecipe(ProcessingRecipeParams params) { super(params); }
}
