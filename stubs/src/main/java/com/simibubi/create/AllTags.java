// Stand-in for Create's AllTags.
package com.simibubi.create;

import net.minecraft.core.registries.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;

public class AllTags {
    public enum AllItemTags {
        PRESSURIZED_AIR_SOURCES;

        public final TagKey<Item> tag = TagKey.create(Registries.ITEM, Create.asResource(name().toLowerCase()));

        public boolean matches(ItemStack stack) { return stack.is(tag); }
    }

    // In the game the members come from Create's data pack.
    public static void init() {
        BuiltInRegistries.ITEM.bindTag(AllItemTags.PRESSURIZED_AIR_SOURCES.tag, AllItems.COPPER_BACKTANK.get(), AllItems.NETHERITE_BACKTANK.get());
    }
}
