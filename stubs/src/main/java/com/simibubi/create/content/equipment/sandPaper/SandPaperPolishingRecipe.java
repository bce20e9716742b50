// Stand-in for Create's SandPaperPolishingRecipe.
package com.simibubi.create.content.equipment.sandPaper;

import com.simibubi.create.content.processing.recipe.*;

public class SandPaperPolishingRecipe extends ProcessingRecipe {
    public SandPaperPolishingRecipe(ProcessingRecipeParams params) { super(params); }
}
