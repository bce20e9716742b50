// Stand-in for Minecraft's RenderType: a named layer, one per name.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

/**
 * Only a name, unlike Minecraft's with its vertex format and draw state.
 */
public record RenderType(String name) {
    private static final Map<String, RenderType> TYPES = new ConcurrentHashMap<>();

    private static RenderType of(String name) { return TYPES.computeIfAbsent(name, RenderType::new); }

    public static RenderType cutout() { return of("cutout"); }
    public static RenderType cutoutMipped() { return of("cutout_mipped"); }
    public static RenderType text(ResourceLocation texture) { return of("text " + texture); }
}
