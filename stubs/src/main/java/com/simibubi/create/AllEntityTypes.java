// Stand-in for Create's AllEntityTypes: the contraption entity only.
package com.simibubi.create;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.*;

public class AllEntityTypes {
    /**
     * Create itself has no such type; its AbstractContraptionEntity is abstract.
     */
    public static final EntityType<AbstractContraptionEntity> CONTRAPTION = Registry.register(BuiltInRegistries.ENTITY_TYPE, Create.asResource("contraption"),
        EntityType.Builder.<AbstractContraptionEntity>of(AbstractContraptionEntity::new, MobCategory.MISC).sized(1, 1).build("create.contraption"));

    public static void init() {}
}
