// Stand-in for Ponder's PonderScene: a scene's world and what its storyboard recorded.
package net.createmod.ponder.foundation;

import java.util.*;

import net.createmod.ponder.api.element.TextElementBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.minecraft.world.level.Level;

public class PonderScene {
    public final Level world;
    public final String namespace;
    public final Object component;
    public final List<Step> steps = new ArrayList<>();
    public final List<TextElementBuilder> texts = new ArrayList<>();
    private final SceneBuildingUtil util = new SceneBuildingUtil(this);
    public String id;
    public String title;
    public int basePlateX;
    public int basePlateZ;
    public int basePlateSize = 5;
    // The scene's length: the sum of its idle ticks.
    public int totalTicks;

    // One recorded instruction: the tick it happens at, its name and its arguments.
    public record Step(int tick, String action, List<Object> args) {
    }

    public PonderScene(Level world, String namespace, Object component) {
        this.world = world;
        this.namespace = namespace;
        this.component = component;
    }

    public void addStep(String action, Object... args) {
        steps.add(new Step(totalTicks, action, List.of(args)));
    }

    public String langKey(String suffix) {
        return namespace + ".ponder." + id + "." + suffix;
    }

    public Level getWorld() {
        return world;
    }

    public SceneBuildingUtil getSceneBuildingUtil() {
        return util;
    }
}
