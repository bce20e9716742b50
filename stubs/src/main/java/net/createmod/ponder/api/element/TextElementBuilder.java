// Stand-in for Ponder's TextElementBuilder: builds, and is, a scene's recorded text.
package net.createmod.ponder.api.element;

import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.foundation.PonderScene;
import net.minecraft.world.phys.Vec3;

public class TextElementBuilder {
    private final PonderScene scene;
    public final int tick;
    public final int duration;
    public String text;
    public String key;
    public PonderPalette color = PonderPalette.WHITE;
    public Vec3 pointAt;
    public boolean nearTarget;
    public boolean keyFrame;

    public TextElementBuilder(PonderScene scene, int duration) {
        this.scene = scene;
        this.tick = scene.totalTicks;
        this.duration = duration;
    }

    // The given text is the English default; the lang key is numbered per scene, as Ponder does.
    public TextElementBuilder text(String defaultText) {
        text = defaultText;
        key = scene.langKey("text_" + (scene.texts.stream().filter(t -> t.key != null).count() + 1));
        return this;
    }

    public TextElementBuilder colored(PonderPalette color) {
        this.color = color;
        return this;
    }

    public TextElementBuilder pointAt(Vec3 vec) {
        pointAt = vec;
        return this;
    }

    public TextElementBuilder placeNearTarget() {
        nearTarget = true;
        return this;
    }

    public TextElementBuilder attachKeyFrame() {
        keyFrame = true;
        return this;
    }

    @Override
    public String toString() {
        return key + " \"" + text + "\"";
    }
}
