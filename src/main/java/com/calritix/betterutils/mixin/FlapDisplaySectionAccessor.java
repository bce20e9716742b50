/*
 * Exposes private fields of Create's FlapDisplaySection through Mixin accessors: read access to
 * gap, flap width, spin flags, spin tick count and text, plus read and write access to the cycling
 * options.
 */
package com.calritix.betterutils.mixin;

import com.simibubi.create.content.trains.display.FlapDisplaySection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(FlapDisplaySection.class)
public interface FlapDisplaySectionAccessor {

    @Accessor("hasGap")
    boolean betterutils$hasGap();

    @Accessor("wideFlaps")
    boolean betterutils$wideFlaps();

    @Accessor("cyclingOptions")
    String[] betterutils$cyclingOptions();

    /**
     * The setter targets the same field as the getter above and replaces the whole array
     * reference.
     */
    @Accessor("cyclingOptions")
    void betterutils$setCyclingOptions(String[] value);

    @Accessor("spinning")
    boolean[] betterutils$spinning();

    @Accessor("spinningTicks")
    int betterutils$spinningTicks();

    @Accessor("text")
    String betterutils$text();
}
