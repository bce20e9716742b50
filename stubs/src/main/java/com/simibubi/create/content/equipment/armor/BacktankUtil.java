// Stand-in for Create's BacktankUtil.
package com.simibubi.create.content.equipment.armor;

import com.simibubi.create.*;

import java.util.*;
import java.util.function.Function;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

// Air is the BACKTANK_AIR component. Suppliers name the stacks an entity may draw air from; the
// first supplier gives the chest slot.
public class BacktankUtil {
    private static final List<Function<LivingEntity, List<ItemStack>>> BACKTANK_SUPPLIERS = new ArrayList<>();

    static {
        addBacktankSupplier(e -> List.of(e.getItemBySlot(EquipmentSlot.CHEST)));
    }

    public static void addBacktankSupplier(Function<LivingEntity, List<ItemStack>> supplier) { BACKTANK_SUPPLIERS.add(supplier); }

    // Each supplied pressurized-air source holding air, once, in supplier order.
    public static List<ItemStack> getAllWithAir(LivingEntity entity) {
        List<ItemStack> all = new ArrayList<>();
        for (Function<LivingEntity, List<ItemStack>> supplier : BACKTANK_SUPPLIERS)
            for (ItemStack stack : supplier.apply(entity))
                if (getAir(stack) > 0 && AllTags.AllItemTags.PRESSURIZED_AIR_SOURCES.matches(stack) && all.stream().noneMatch(s -> s == stack))
                    all.add(stack);
        return all;
    }

    public static int getAir(ItemStack backtank) { return backtank.getOrDefault(AllDataComponents.BACKTANK_AIR, 0); }

    public static void consumeAir(LivingEntity entity, ItemStack backtank, float amount) {
        backtank.set(AllDataComponents.BACKTANK_AIR, Math.max(0, getAir(backtank) - (int) Math.ceil(amount)));
    }
}
