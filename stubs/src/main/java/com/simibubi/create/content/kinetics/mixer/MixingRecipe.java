// Stand-in for Create's MixingRecipe.
package com.simibubi.create.content.kinetics.mixer;

import com.simibubi.create.content.processing.recipe.*;

public class MixingRecipe extends ProcessingRecipe {
    public MixingRecipe(ProcessingRecipeParams params) { super(params); }
}
