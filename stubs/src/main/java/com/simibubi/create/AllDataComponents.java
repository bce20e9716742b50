// Stand-in for Create's AllDataComponents.
package com.simibubi.create;

import com.mojang.serialization.Codec;
import com.simibubi.create.content.equipment.clipboard.ClipboardContent;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.component.ItemContainerContents;

public class AllDataComponents {
    public static final DataComponentType<ClipboardContent> CLIPBOARD_CONTENT = register("clipboard_content", ClipboardContent.CODEC);
    public static final DataComponentType<Integer> BACKTANK_AIR = register("backtank_air", Codec.INT);
    public static final DataComponentType<String> PACKAGE_ADDRESS = register("package_address", Codec.STRING);
    public static final DataComponentType<ItemContainerContents> PACKAGE_CONTENTS = register("package_contents", ItemContainerContents.CODEC);

    private static <T> DataComponentType<T> register(String name, Codec<T> codec) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Create.asResource(name), DataComponentType.<T>builder().persistent(codec).build());
    }

    public static void init() {}
}
