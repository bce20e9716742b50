// Stand-in for Create's CrushingRecipe.
package com.simibubi.create.content.kinetics.crusher;

import com.simibubi.create.content.processing.recipe.*;

public class CrushingRecipe extends ProcessingRecipe {
    public CrushingRecipe(ProcessingRecipeParams params) { super(params); }
}
