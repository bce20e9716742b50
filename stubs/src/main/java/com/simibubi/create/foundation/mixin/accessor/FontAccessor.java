// Stand-in for Create's FontAccessor (a mixin accessor on Font in Create); the stand-in Font implements it.
package com.simibubi.create.foundation.mixin.accessor;

import java.util.function.Function;

import net.minecraft.client.gui.font.FontSet;
import net.minecraft.resources.ResourceLocation;

public interface FontAccessor {
    Function<ResourceLocation, FontSet> create$getFonts();
}
