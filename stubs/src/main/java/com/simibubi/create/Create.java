// Stand-in for Create's Create: the link network, and init() registering Create's
// content, which the stand-in loader runs before the mod's registration events.
package com.simibubi.create;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.redstone.link.RedstoneLinkNetworkHandler;
import com.simibubi.create.foundation.item.TooltipModifier;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.NeoForge;

public class Create {
    public static final RedstoneLinkNetworkHandler REDSTONE_LINK_NETWORK_HANDLER = new RedstoneLinkNetworkHandler();
    private static boolean initialized;

    public static ResourceLocation asResource(String path) { return ResourceLocation.fromNamespaceAndPath("create", path); }

    /**
     * Guarded so that repeated calls register the content only once.
     */
    public static synchronized void init() {
        if (initialized)
            return;
        initialized = true;
        CreateBuiltInRegistries.init();
        AllDataComponents.init();
        AllBlocks.init();
        AllItems.init();
        AllBlockEntityTypes.init();
        AllEntityTypes.init();
        AllDisplayTargets.init();
        AllTags.init();
        NeoForge.EVENT_BUS.addListener(TooltipModifier::onTooltip);
    }
}
