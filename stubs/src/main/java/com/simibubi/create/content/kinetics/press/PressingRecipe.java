// Stand-in for Create's PressingRecipe.
package com.simibubi.create.content.kinetics.press;

import com.simibubi.create.content.processing.recipe.*;

public class PressingRecipe extends ProcessingRecipe {
    public PressingRecipe(ProcessingRecipeParams params) { super(params); }
}
