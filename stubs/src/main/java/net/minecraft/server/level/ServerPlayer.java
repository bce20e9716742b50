// Stand-in for Minecraft's ServerPlayer: opens menus. The client half (the client menu made
// from the buffer written here, and its screen) runs through CLIENT_MENU_OPENER, which the client stand-in sets.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import org.jetbrains.annotations.Nullable;

public class ServerPlayer extends Player {
    /** Set by the client side; gets each opened menu's type, id, title and the buffer the server wrote. */
    @Nullable
    public static ClientMenuOpener CLIENT_MENU_OPENER;

    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    @Override public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        if (provider == null) return OptionalInt.empty();
        closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
        extraData.accept(buf);
        // No PlayerContainerEvent.Open is posted here, unlike NeoForge's openMenu, which posts it
        // once the menu is set.
        containerMenu = menu;
        if (CLIENT_MENU_OPENER != null) CLIENT_MENU_OPENER.open(menu.getType(), menu.containerId, provider.getDisplayName(), buf);
        return OptionalInt.of(menu.containerId);
    }

    @FunctionalInterface
    public interface ClientMenuOpener {
        void open(MenuType<?> type, int containerId, Component title, RegistryFriendlyByteBuf extraData);
    }
}
