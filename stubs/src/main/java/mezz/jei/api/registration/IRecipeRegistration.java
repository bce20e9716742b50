// Stand-in for JEI's IRecipeRegistration, with a recording implementation for the start.
package mezz.jei.api.registration;

import java.util.*;

import mezz.jei.api.recipe.RecipeType;

public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);

    // Keeps every recipe it is given, by recipe type, in order.
    class Recording implements IRecipeRegistration {
        public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

        @Override
        public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
            this.recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(recipes);
        }
    }
}
