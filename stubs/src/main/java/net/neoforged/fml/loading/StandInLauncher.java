// Stand-in for NeoForge's client launch target: boots the mod as the physical client with its
// integrated server (through StandInLoader, with MixinAgent applying mixins), then prints what the
// mod registered and exits.
package net.neoforged.fml.loading;

import java.util.*;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.registration.IRecipeRegistration;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Unlike NeoForge's client launch, which opens the game and runs until it is closed, main runs no
 * game loop: one server tick and a client level set by hand take the place of joining a world, and
 * the exit status is 1 only when MixinAgent reported errors.
 */
public final class StandInLauncher {
    public static void main(String[] args) throws Exception {
        String modId = StandInLoader.load().getModId();
        MinecraftServer server = new MinecraftServer();
        server.tickServer(() -> true);
        Minecraft.getInstance().level = new Level(true) {};

        for (Registry<?> registry : BuiltInRegistries.all()) {
            List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(Object::toString).toList();
            if (!ids.isEmpty()) section("registry " + registry.key().location(), ids);
        }
        section("payloads", PayloadRegistrar.registered().entrySet().stream().filter(e -> e.getKey().getNamespace().equals(modId))
                .map(e -> e.getKey() + " " + e.getValue().flow()).toList());
        section("menu screens", StandInLoader.posted(RegisterMenuScreensEvent.class).getScreens().keySet().stream()
                .map(type -> String.valueOf(BuiltInRegistries.MENU.getKey(type))).toList());
        section("block entity renderers", StandInLoader.posted(EntityRenderersEvent.RegisterRenderers.class).getBlockEntityRenderers()
                .keySet().stream().map(type -> String.valueOf(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type))).toList());
        section("gui layers", StandInLoader.posted(RegisterGuiLayersEvent.class).getLayers().stream()
                .map(layer -> layer.id() + (layer.above() != null ? " above " + layer.above() : "")).toList());
        section("ponder storyboards", PonderIndex.registerAll().stream()
                .map(entry -> entry.component() + " " + entry.schematicPath()).toList());
        for (String name : StandInLoader.classesAnnotatedWith("Lmezz/jei/api/JeiPlugin;")) {
            IModPlugin plugin = (IModPlugin) Class.forName(name).getConstructor().newInstance();
            IRecipeRegistration.Recording registration = new IRecipeRegistration.Recording();
            plugin.registerRecipes(registration);
            for (Map.Entry<?, List<Object>> e : registration.recipes.entrySet()) {
                section("jei recipes " + plugin.getPluginUid() + " " + ((mezz.jei.api.recipe.RecipeType<?>) e.getKey()).getUid(),
                        e.getValue().stream().map(r -> r instanceof RecipeHolder<?> h ? h.id().toString() : r.toString()).toList());
            }
        }
        MixinAgent.applyAll();
        List<String> errors = MixinAgent.errors();
        if (!errors.isEmpty()) section("mixin errors", errors);
        System.out.flush();
        System.exit(errors.isEmpty() ? 0 : 1);
    }

    private static void section(String title, List<String> lines) {
        System.out.println(title + " (" + lines.size() + ")");
        lines.forEach(line -> System.out.println("  " + line));
    }
}
