// Stand-in for Ponder's PonderSceneRegistrationHelper: records storyboards per component.
package net.createmod.ponder.api.registration;

import java.util.List;

import net.createmod.ponder.api.scene.PonderStoryBoard;
import net.createmod.ponder.foundation.*;
import net.minecraft.world.level.Level;

public class PonderSceneRegistrationHelper<T> {
    private final String namespace;
    private final List<Entry> entries;

    public PonderSceneRegistrationHelper(String namespace, List<Entry> entries) {
        this.namespace = namespace;
        this.entries = entries;
    }

    @SafeVarargs
    public final MultiSceneBuilder forComponents(T... components) {
        return new MultiSceneBuilder(List.of(components));
    }

    public class MultiSceneBuilder {
        private final List<T> components;

        private MultiSceneBuilder(List<T> components) {
            this.components = components;
        }

        public MultiSceneBuilder addStoryBoard(String schematicPath, PonderStoryBoard storyBoard) {
            for (T component : components)
                entries.add(new Entry(namespace, component, schematicPath, storyBoard));
            return this;
        }
    }

    public record Entry(String namespace, Object component, String schematicPath, PonderStoryBoard storyBoard) {
        // Runs the storyboard against a fresh scene whose world is the given level.
        public PonderScene compile(Level world) {
            // The schematic path is only stored, and no structure is loaded into the level,
            // whereas Ponder builds each scene's world from its schematic.
            PonderScene scene = new PonderScene(world, namespace, component);
            storyBoard.program(new PonderSceneBuilder(scene), scene.getSceneBuildingUtil());
            return scene;
        }
    }
}
