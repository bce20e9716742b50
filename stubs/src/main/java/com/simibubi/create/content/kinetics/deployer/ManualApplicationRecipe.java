// Stand-in for Create's ManualApplicationRecipe.
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;

public class ManualApplicationRecipe extends ItemApplicationRecipe {
    public ManualApplicationRecipe(ProcessingRecipeParams params) { super(params); }
}
