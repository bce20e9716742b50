// Stand-in for Create's DivingHelmetItem.
package com.simibubi.create.content.equipment.armor;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class DivingHelmetItem extends ArmorItem {
    public final ResourceLocation textureLoc;

    public DivingHelmetItem(Holder<ArmorMaterial> material, Item.Properties properties, ResourceLocation textureLoc) {
        super(material, Type.HELMET, properties.stacksTo(1));
        this.textureLoc = textureLoc;
    }
}
