/*
 * Registers the nametag editor and contraption controls menu types through a deferred register
 * that register(IEventBus) attaches to the mod bus. IMenuTypeExtension.create builds each type
 * from a factory that also receives the buffer sent when the menu opens, so client-side menus can
 * be built from server data.
 */
package com.calritix.betterutils;

import com.calritix.betterutils.menu.ContraptionControlsMenu;
import com.calritix.betterutils.menu.NametagEditorMenu;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS =
        DeferredRegister.create(BuiltInRegistries.MENU, BetterUtils.MODID);

    public static final DeferredHolder<MenuType<?>, MenuType<NametagEditorMenu>> NAMETAG_EDITOR =
        MENUS.register("nametag_editor", () -> IMenuTypeExtension.create(NametagEditorMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<ContraptionControlsMenu>> CONTRAPTION_CONTROLS =
        MENUS.register("contraption_controls", () -> IMenuTypeExtension.create(ContraptionControlsMenu::new));

    /**
     * Private constructor; only the static members are used.
     */
    private ModMenuTypes() {
    }

    public static void register(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }
}
