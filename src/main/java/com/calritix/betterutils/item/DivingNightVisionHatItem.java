/*
 * Defines a helmet item with no behaviour of its own: the constructor passes the armor material,
 * item properties and texture location straight to Create's diving helmet, so it behaves as one.
 */
package com.calritix.betterutils.item;

import com.simibubi.create.content.equipment.armor.DivingHelmetItem;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

public class DivingNightVisionHatItem extends DivingHelmetItem {

    public DivingNightVisionHatItem(Holder<ArmorMaterial> material, Item.Properties properties,
                                    ResourceLocation textureLoc) {
        super(material, properties, textureLoc);
    }
}
