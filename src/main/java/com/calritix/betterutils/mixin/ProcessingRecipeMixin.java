/*
 * Hooks the return of Create's ProcessingRecipe.rollResults and marks each non-empty result stack
 * by setting a boolean data component to true. The component is chosen from the recipe's concrete
 * class; recipe types outside that mapping leave results untouched. The stacks in the returned
 * list are changed in place, so any caller that keeps the list sees the markers.
 */
package com.calritix.betterutils.mixin;

import com.calritix.betterutils.ModDataComponents;
import com.simibubi.create.content.equipment.sandPaper.SandPaperPolishingRecipe;
import com.simibubi.create.content.fluids.transfer.EmptyingRecipe;
import com.simibubi.create.content.fluids.transfer.FillingRecipe;
import com.simibubi.create.content.kinetics.crusher.CrushingRecipe;
import com.simibubi.create.content.kinetics.deployer.DeployerApplicationRecipe;
import com.simibubi.create.content.kinetics.deployer.ManualApplicationRecipe;
import com.simibubi.create.content.kinetics.fan.processing.HauntingRecipe;
import com.simibubi.create.content.kinetics.fan.processing.SplashingRecipe;
import com.simibubi.create.content.kinetics.millstone.MillingRecipe;
import com.simibubi.create.content.kinetics.mixer.CompactingRecipe;
import com.simibubi.create.content.kinetics.mixer.MixingRecipe;
import com.simibubi.create.content.kinetics.press.PressingRecipe;
import com.simibubi.create.content.kinetics.saw.CuttingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Stamps the machine's marker component onto every non-empty result produced by
 * {@code ProcessingRecipe#rollResults}.
 */
@Mixin(ProcessingRecipe.class)
public class ProcessingRecipeMixin {

    /**
     * Injected at RETURN: the hook only mutates stacks in the list cir holds and never replaces
     * the return value.
     */
    @Inject(method = "rollResults(Ljava/util/List;Lnet/minecraft/util/RandomSource;)Ljava/util/List;",
            at = @At("RETURN"), remap = false)
    private void betterutils$markProcessed(List<ProcessingOutput> rollableResults, RandomSource randomSource,
                                             CallbackInfoReturnable<List<ItemStack>> cir) {
        var marker = getMachineMarker();
        // Recipe classes without a mapped marker exit here with their results unchanged.
        if (marker == null) return;

        List<ItemStack> results = cir.getReturnValue();
        if (results == null || results.isEmpty()) return;

        for (ItemStack stack : results) {
            // Empty stacks are skipped, so only real outputs receive the marker.
            if (!stack.isEmpty())
                stack.set(marker, true);
        }
    }

    /**
     * Maps this recipe's class to the marker component it should stamp, or null
     * if the recipe type has none.
     */
    private DataComponentType<Boolean> getMachineMarker() {
        // Casting through Object lets the mixin's this be tested against target recipe classes
        // that the mixin class does not extend at compile time.
        var self = (Object) this;
        // The first matching instanceof wins. Both application recipe types map to JUST_DEPLOYED,
        // so their order relative to each other changes nothing.
        if (self instanceof PressingRecipe) return ModDataComponents.JUST_PRESSED;
        if (self instanceof HauntingRecipe) return ModDataComponents.JUST_HAUNTED;
        if (self instanceof SplashingRecipe) return ModDataComponents.JUST_SPLASHED;
        if (self instanceof CrushingRecipe) return ModDataComponents.JUST_CRUSHED;
        if (self instanceof MillingRecipe) return ModDataComponents.JUST_MILLED;
        if (self instanceof CompactingRecipe) return ModDataComponents.JUST_COMPACTED;
        if (self instanceof MixingRecipe) return ModDataComponents.JUST_MIXED;
        if (self instanceof FillingRecipe) return ModDataComponents.JUST_FILLED;
        if (self instanceof EmptyingRecipe) return ModDataComponents.JUST_EMPTIED;
        if (self instanceof CuttingRecipe) return ModDataComponents.JUST_CUT;
        if (self instanceof SandPaperPolishingRecipe) return ModDataComponents.JUST_POLISHED;
        if (self instanceof DeployerApplicationRecipe) return ModDataComponents.JUST_DEPLOYED;
        if (self instanceof ManualApplicationRecipe) return ModDataComponents.JUST_DEPLOYED;
        // Any other ProcessingRecipe subclass, or the base class itself, yields null and gets no
        // marker.
        return null;
    }
}
