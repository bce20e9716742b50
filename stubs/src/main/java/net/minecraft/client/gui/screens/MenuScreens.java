// Stand-in for Minecraft's MenuScreens: the screen factory per menu
// type (filled by RegisterMenuScreensEvent) and the client side of opening a menu.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    static {
        ServerPlayer.CLIENT_MENU_OPENER = MenuScreens::open;
    }

    public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        // A second registration for the same type replaces the first here; Minecraft throws on a
        // duplicate.
        SCREENS.put(type, factory);
    }

    // Called by the server's openMenu: makes the client menu from the buffer the server wrote, then
    // shows its screen. (The client player's containerMenu is left alone: in one JVM the client and
    // server player may be the same object.)
    @SuppressWarnings("unchecked")
    public static void open(MenuType<?> type, int containerId, Component title, RegistryFriendlyByteBuf extraData) {
        Player player = Minecraft.getInstance().player;
        var factory = (ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(type);
        if (player == null || factory == null) return;
        AbstractContainerMenu menu = type.create(containerId, player.getInventory(), extraData);
        Minecraft.getInstance().setScreen(factory.create(menu, player.getInventory(), title));
    }

    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }
}
