// Stand-in for JEI's RecipeType: a recipe category's id.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.*;

/**
 * Holds only the id; JEI's RecipeType also carries the recipe class.
 */
public record RecipeType<T>(ResourceLocation uid) {
    public static <R extends Recipe<?>> RecipeType<RecipeHolder<R>> createRecipeHolderType(ResourceLocation uid) {
        return new RecipeType<>(uid);
    }

    public ResourceLocation getUid() {
        return uid;
    }
}
