/*
 * Declares two armor materials for the diving-goggle helmets through a deferred register. The
 * defense values are passed as an array and converted to a per-armor-type map. The holders only
 * resolve after register(IEventBus) has attached the register to the mod bus, which BetterUtils
 * does in its constructor.
 */
package com.calritix.betterutils;

import java.util.EnumMap;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModArmorMaterials {
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, BetterUtils.MODID);

    /**
     * Copper variant: modest defense, enchantability 9, no toughness and no knockback resistance,
     * repaired with copper ingots.
     */
    public static final Holder<ArmorMaterial> GOGGLE_COPPER_DIVING = register(
            "goggle_copper_diving",
            new int[] { 2, 5, 6, 2, 0 },
            9,
            SoundEvents.ARMOR_EQUIP_IRON,
            () -> Ingredient.of(Items.COPPER_INGOT),
            0.0F,
            0.0F,
            List.of(new ArmorMaterial.Layer(BetterUtils.id("copper_diving/copper_diving")))
    );

    /**
     * Netherite variant: higher defense and enchantability, toughness 3.0 and knockback resistance
     * 0.1, repaired with netherite ingots.
     */
    public static final Holder<ArmorMaterial> GOGGLE_NETHERITE_DIVING = register(
            "goggle_netherite_diving",
            new int[] { 3, 6, 8, 3, 0 },
            15,
            SoundEvents.ARMOR_EQUIP_NETHERITE,
            () -> Ingredient.of(Items.NETHERITE_INGOT),
            3.0F,
            0.1F,
            List.of(new ArmorMaterial.Layer(BetterUtils.id("netherite_diving/netherite_diving")))
    );

    /**
     * The defense array needs one entry for each ArmorItem.Type ordinal, or the loop throws. The
     * map is built when the class loads, but the ArmorMaterial itself is created inside the
     * registration supplier.
     */
    private static Holder<ArmorMaterial> register(
            String name,
            int[] defense, // indexed by ArmorItem.Type ordinal
            int enchantmentValue,
            Holder<SoundEvent> equipSound,
            Supplier<Ingredient> repairIngredient,
            float toughness,
            float knockbackResistance,
            List<ArmorMaterial.Layer> layers
    ) {
        EnumMap<ArmorItem.Type, Integer> defenseMap = new EnumMap<>(ArmorItem.Type.class);
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            defenseMap.put(type, defense[type.ordinal()]);
        }

        return ARMOR_MATERIALS.register(name, () -> new ArmorMaterial(
                defenseMap,
                enchantmentValue,
                equipSound,
                repairIngredient,
                layers,
                toughness,
                knockbackResistance
        ));
    }

    public static void register(IEventBus modEventBus) {
        ARMOR_MATERIALS.register(modEventBus);
    }

    /**
     * Holds only static members and is never instantiated.
     */
    private ModArmorMaterials() {}
}
