// Stand-in for Minecraft's Items: the game's items the code names, registered under minecraft.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item NAME_TAG = register("name_tag");
    public static final Item COPPER_INGOT = register("copper_ingot");
    public static final Item NETHERITE_INGOT = register("netherite_ingot");
    // The barrel block's item; a plain item here, so this class does not depend on the blocks.
    public static final Item BARREL = register("barrel");

    private static Item register(String name) {
        // Plain Items here; Minecraft's AIR is a block item.
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }

}
