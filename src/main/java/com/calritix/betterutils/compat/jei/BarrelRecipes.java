/*
 * A JEI plugin that lists the casing barrel upgrades as Create item application recipes. At recipe
 * registration it adds the holders built by CasingBarrelRecipes.createAll under the recipe type
 * keyed by create:item_application.
 */
package com.calritix.betterutils.compat.jei;

import com.calritix.betterutils.BetterUtils;
import com.simibubi.create.content.kinetics.deployer.ItemApplicationRecipe;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;

@JeiPlugin
public class BarrelRecipes implements IModPlugin {

    /**
     * Keyed by Create's own id, so these entries join that existing category.
     */
    public static final RecipeType<RecipeHolder<ItemApplicationRecipe>> CREATE_ITEM_APPLICATION = RecipeType.createRecipeHolderType(ResourceLocation.fromNamespaceAndPath("create", "item_application"));

    @Override
    public ResourceLocation getPluginUid() {
        return BetterUtils.id("jei");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addRecipes(CREATE_ITEM_APPLICATION, CasingBarrelRecipes.createAll());
    }
}
