// Stand-in for Ponder's PonderIndex: the plugins and the storyboards they register.
package net.createmod.ponder.foundation;

import java.util.*;

import net.createmod.ponder.api.registration.*;

public final class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();

    public static void addPlugin(PonderPlugin plugin) {
        PLUGINS.add(plugin);
    }

    // Asks every plugin for its storyboards (once the registries are filled); run each with Entry.compile(level).
    public static List<PonderSceneRegistrationHelper.Entry> registerAll() {
        List<PonderSceneRegistrationHelper.Entry> storyBoards = new ArrayList<>();
        for (PonderPlugin plugin : PLUGINS)
            plugin.registerScenes(new PonderSceneRegistrationHelper<>(plugin.getModId(), storyBoards));
        return storyBoards;
    }
}
