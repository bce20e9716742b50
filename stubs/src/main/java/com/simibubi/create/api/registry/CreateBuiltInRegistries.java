// Stand-in for Create's CreateBuiltInRegistries.
package com.simibubi.create.api.registry;

import com.simibubi.create.api.behaviour.display.*;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import net.minecraft.core.Registry;

public class CreateBuiltInRegistries {
    public static final Registry<DisplaySource> DISPLAY_SOURCE = new Registry<>(CreateRegistries.DISPLAY_SOURCE);
    public static final Registry<DisplayTarget> DISPLAY_TARGET = new Registry<>(CreateRegistries.DISPLAY_TARGET);
    public static final Registry<ItemAttributeType> ITEM_ATTRIBUTE_TYPE = new Registry<>(CreateRegistries.ITEM_ATTRIBUTE_TYPE);

    public static void init() {}
}
