// Stand-in for Create's SplashingRecipe.
package com.simibubi.create.content.kinetics.fan.processing;

import com.simibubi.create.content.processing.recipe.*;

public class SplashingRecipe extends ProcessingRecipe {
    public SplashingRecipe(ProcessingRecipeParams params) { super(params); }
}
