package com.calritix.betterutils;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;
import com.simibubi.create.content.logistics.item.filter.attribute.SingletonItemAttribute;

import java.util.function.BiPredicate;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Item attributes for {@link ModDataComponents} markers, enabling filter support for
 * processing markers on output items.
 *
 * <p>Each attribute is a singleton attribute that matches every item carrying the
 * corresponding marker, checked via {@link ItemStack#has(DataComponentType)}.
 */
public class ModItemAttributes {

    /** betterutils:just_pressed — matches any item carrying the just_pressed marker. */
    public static ItemAttributeType JUST_PRESSED;

    /** betterutils:just_haunted — matches any item carrying the just_haunted marker. */
    public static ItemAttributeType JUST_HAUNTED;

    /** betterutils:just_splashed — matches any item carrying the just_splashed marker. */
    public static ItemAttributeType JUST_SPLASHED;

    /** betterutils:just_crushed — matches any item carrying the just_crushed marker. */
    public static ItemAttributeType JUST_CRUSHED;

    /** betterutils:just_milled — matches any item carrying the just_milled marker. */
    public static ItemAttributeType JUST_MILLED;

    /** betterutils:just_compacted — matches any item carrying the just_compacted marker. */
    public static ItemAttributeType JUST_COMPACTED;

    /** betterutils:just_mixed — matches any item carrying the just_mixed marker. */
    public static ItemAttributeType JUST_MIXED;

    /** betterutils:just_filled — matches any item carrying the just_filled marker. */
    public static ItemAttributeType JUST_FILLED;

    /** betterutils:just_emptied — matches any item carrying the just_emptied marker. */
    public static ItemAttributeType JUST_EMPTIED;

    /** betterutils:just_cut — matches any item carrying the just_cut marker. */
    public static ItemAttributeType JUST_CUT;

    /** betterutils:just_polished — matches any item carrying the just_polished marker. */
    public static ItemAttributeType JUST_POLISHED;

    /** betterutils:just_deployed — matches any item carrying the just_deployed marker. */
    public static ItemAttributeType JUST_DEPLOYED;

    /** betterutils:just_smoked — matches any item carrying the just_smoked marker. */
    public static ItemAttributeType JUST_SMOKED;

    /** betterutils:just_blasted — matches any item carrying the just_blasted marker. */
    public static ItemAttributeType JUST_BLASTED;

    /**
     * RegisterEvent fires for every registry, so this handler runs many times; the null check on
     * the first field makes the registration happen only once.
     */
    @SubscribeEvent
    public static void onRegister(RegisterEvent event) {
        // Only JUST_PRESSED is checked, since all fields are assigned together in this method.
        if (JUST_PRESSED != null) return;
        JUST_PRESSED   = attr("just_pressed",   ModDataComponents.JUST_PRESSED);
        JUST_HAUNTED   = attr("just_haunted",   ModDataComponents.JUST_HAUNTED);
        JUST_SPLASHED  = attr("just_splashed",  ModDataComponents.JUST_SPLASHED);
        JUST_CRUSHED   = attr("just_crushed",   ModDataComponents.JUST_CRUSHED);
        JUST_MILLED    = attr("just_milled",    ModDataComponents.JUST_MILLED);
        JUST_COMPACTED = attr("just_compacted", ModDataComponents.JUST_COMPACTED);
        JUST_MIXED     = attr("just_mixed",     ModDataComponents.JUST_MIXED);
        JUST_FILLED    = attr("just_filled",    ModDataComponents.JUST_FILLED);
        JUST_EMPTIED   = attr("just_emptied",   ModDataComponents.JUST_EMPTIED);
        JUST_CUT       = attr("just_cut",       ModDataComponents.JUST_CUT);
        JUST_POLISHED  = attr("just_polished",  ModDataComponents.JUST_POLISHED);
        JUST_DEPLOYED  = attr("just_deployed",  ModDataComponents.JUST_DEPLOYED);
        JUST_SMOKED    = attr("just_smoked",    ModDataComponents.JUST_SMOKED);
        JUST_BLASTED   = attr("just_blasted",   ModDataComponents.JUST_BLASTED);
    }

    /**
     * Creates a singleton attribute that matches a stack whenever it carries the given marker; the
     * level argument is ignored.
     */
    private static ItemAttributeType attr(String id, DataComponentType<Boolean> component) {
        // Tests presence only, so a marker stored as false still matches.
        BiPredicate<ItemStack, Level> predicate = (stack, level) -> stack.has(component);
        SingletonItemAttribute.Type type = new SingletonItemAttribute.Type(
            t -> new SingletonItemAttribute(t, predicate, id)
        );
        // Registers directly into Create's registry, which must still accept writes when this
        // runs; the attribute id matches the marker name.
        Registry.register(CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE, BetterUtils.id(id), type);
        return type;
    }
}
