// Stand-in for Create's FillingRecipe.
package com.simibubi.create.content.fluids.transfer;

import com.simibubi.create.content.processing.recipe.*;

public class FillingRecipe extends ProcessingRecipe {
    public FillingRecipe(ProcessingRecipeParams params) { super(params); }
}
