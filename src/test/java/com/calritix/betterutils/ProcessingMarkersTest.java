/*
 * Checks that processing recipes mark each rolled output with a data component for their recipe
 * type, and that the matching item attribute finds that marker. Inserting into a
 * ComponentItemHandler drops the marker so that stacks merge, and the helpers copy and compare
 * stacks while ignoring markers. JUnit makes a new instance per test, so every test starts from a
 * fresh s with no components.
 */
package com.calritix.betterutils;

import static com.calritix.betterutils.ModDataComponents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.equipment.sandPaper.*;
import com.simibubi.create.content.fluids.transfer.*;
import com.simibubi.create.content.kinetics.crusher.*;
import com.simibubi.create.content.kinetics.deployer.*;
import com.simibubi.create.content.kinetics.fan.processing.*;
import com.simibubi.create.content.kinetics.millstone.*;
import com.simibubi.create.content.kinetics.mixer.*;
import com.simibubi.create.content.kinetics.press.*;
import com.simibubi.create.content.kinetics.saw.*;
import com.simibubi.create.content.logistics.item.filter.attribute.*;
import com.simibubi.create.content.processing.recipe.*;
import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.items.ComponentItemHandler;
import org.junit.jupiter.api.Test;

/** Processing markers. */
class ProcessingMarkersTest {
    TestWorld w = new TestWorld();
    /**
     * T is a component outside the marker set, used both to hold the handler's contents and as a
     * tag that must survive.
     */
    DataComponentType T = DataComponentType.builder().build();
    ItemStack s = new ItemStack(Items.BARREL, 2);
    /**
     * Both outputs are the shared stack s with chance 1, so every roll yields two barrels.
     */
    ProcessingRecipeParams p = new ProcessingRecipeParams(null, null, List.of(new ProcessingOutput(s, 1), new ProcessingOutput(s, 1)));

    @Test
    void pressMarksAndInsertStrips() {
        s.set(T, "n");
        // r is two barrels carrying T and the pressed marker.
        var r = new PressingRecipe(p).rollResults(RandomSource.create()).get(0);
        var h = new ComponentItemHandler(new ItemStack(Items.BARREL), T, 1);
        h.insertItem(0, r, false);
        assertTrue(ModItemAttributes.JUST_PRESSED.createAttribute().appliesTo(r, w.level));
        // After insertion, the slot's stack keeps T but not the marker.
        assertEquals(Set.of(T), h.getStackInSlot(0).getComponents().keySet());
        h.insertItem(0, new PressingRecipe(p).rollResults(RandomSource.create()).get(0), false);
        r.set(DataComponents.CUSTOM_NAME, Component.literal("x"));
        // A second pressed result merges in for 2 + 2 = 4. r, renamed, no longer matches, so all 2
        // come back.
        assertEquals(List.of(4, 2), List.of(h.getStackInSlot(0).getCount(), h.insertItem(0, r, false).getCount()));
    }

    @Test
    void markerPerRecipeType() {
        // Deployer and manual application share JUST_DEPLOYED, and the plain ProcessingRecipe maps
        // to null, which means no marker.
        var k = Arrays.asList(JUST_PRESSED, JUST_HAUNTED, JUST_SPLASHED, JUST_CRUSHED, JUST_MILLED, JUST_COMPACTED,
                JUST_MIXED, JUST_FILLED, JUST_EMPTIED, JUST_CUT, JUST_POLISHED, JUST_DEPLOYED, JUST_DEPLOYED, null);
        var r = List.of(new PressingRecipe(p), new HauntingRecipe(p), new SplashingRecipe(p), new CrushingRecipe(p),
                new MillingRecipe(p), new CompactingRecipe(p), new MixingRecipe(p), new FillingRecipe(p),
                new EmptyingRecipe(p), new CuttingRecipe(p), new SandPaperPolishingRecipe(p),
                new DeployerApplicationRecipe(p), new ManualApplicationRecipe(p), new ProcessingRecipe(p) {});
        // Each rolled output of recipe i carries exactly marker i and no other component.
        for (int i = 0; i < 14; i++)
            for (var x : r.get(i).rollResults(RandomSource.create()))
                assertEquals(k.get(i) == null ? Set.of() : Set.of(k.get(i)), x.getComponents().keySet());
    }

    @Test
    void attributesAndHelpers() throws Exception {
        // Each public attribute is paired with the same-named component in ModDataComponents. The
        // attribute matches as soon as the component is present, even with the value false.
        for (var f : ModItemAttributes.class.getFields()) {
            var a = ((ItemAttributeType) f.get(null)).createAttribute();
            assertFalse(a.appliesTo(s, null));
            s.set((DataComponentType<Boolean>) ModDataComponents.class.getField(f.getName()).get(null), false);
            assertTrue(a.appliesTo(s, null));
        }
        // After the loop s carries every marker, so the copy has no components left, and the
        // comparison ignores markers but not the item.
        assertAll(() -> assertTrue(copyWithoutProcessingMarkers(s).getComponents().keySet().isEmpty()),
                () -> assertTrue(isSameItemSameComponentsWithoutProcessingMarkers(s, new ItemStack(Items.BARREL))),
                () -> assertFalse(isSameItemSameComponentsWithoutProcessingMarkers(s, new ItemStack(Items.NAME_TAG))));
    }
}
