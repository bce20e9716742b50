// Stand-in for Create's TooltipModifier.
package com.simibubi.create.foundation.item;

import com.simibubi.create.api.registry.SimpleRegistry;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

// Changes one item's tooltip; Create runs the registered one on each ItemTooltipEvent.
public interface TooltipModifier {
    SimpleRegistry<Item, TooltipModifier> REGISTRY = new SimpleRegistry<>();

    void modify(ItemTooltipEvent context);

    static void onTooltip(ItemTooltipEvent event) {
        TooltipModifier modifier = REGISTRY.get(event.getItemStack().getItem());
        if (modifier != null)
            modifier.modify(event);
    }
}
