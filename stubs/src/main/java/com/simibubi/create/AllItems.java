// Stand-in for Create's AllItems: what the mod names, plus the backtanks and the
// package the stand-in uses.
package com.simibubi.create;

import com.simibubi.create.content.equipment.armor.DivingHelmetItem;
import com.simibubi.create.foundation.data.CreateEntry;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;

public class AllItems {
    public static final CreateEntry<Item> GOGGLES = register("goggles", new Item(new Item.Properties().stacksTo(1)));
    public static final CreateEntry<Item> PROPELLER = register("propeller", new Item(new Item.Properties()));
    public static final CreateEntry<Item> BLAZE_CAKE = register("blaze_cake", new Item(new Item.Properties()));
    /**
     * Plain items here, whereas Create's backtanks are BacktankItem instances that place a block.
     */
    public static final CreateEntry<Item> COPPER_BACKTANK = register("copper_backtank", new Item(new Item.Properties().stacksTo(1)));
    public static final CreateEntry<Item> NETHERITE_BACKTANK = register("netherite_backtank", new Item(new Item.Properties().stacksTo(1)));
    public static final CreateEntry<DivingHelmetItem> COPPER_DIVING_HELMET = register("copper_diving_helmet",
        new DivingHelmetItem(material("copper", 2), new Item.Properties(), Create.asResource("copper_diving")));
    public static final CreateEntry<DivingHelmetItem> NETHERITE_DIVING_HELMET = register("netherite_diving_helmet",
        new DivingHelmetItem(material("netherite", 3), new Item.Properties().fireResistant(), Create.asResource("netherite_diving")));
    public static final CreateEntry<Item> PACKAGE = register("cardboard_package", new Item(new Item.Properties().stacksTo(1)));

    private static <T extends Item> CreateEntry<T> register(String name, T item) {
        return new CreateEntry<T>().set(Registry.register(BuiltInRegistries.ITEM, Create.asResource(name), item));
    }

    /**
     * Both materials here repair with copper ingots and give armour only in the helmet slot.
     */
    private static Holder<ArmorMaterial> material(String name, int defense) {
        Map<ArmorItem.Type, Integer> map = new EnumMap<>(ArmorItem.Type.class);
        map.put(ArmorItem.Type.HELMET, defense);
        return Registry.registerForHolder(BuiltInRegistries.ARMOR_MATERIAL, Create.asResource(name), new ArmorMaterial(map, 10,
            SoundEvents.ARMOR_EQUIP_IRON, () -> Ingredient.of(Items.COPPER_INGOT), List.of(new ArmorMaterial.Layer(Create.asResource(name + "_diving"))), 0, 0));
    }

    public static void init() {}
}
