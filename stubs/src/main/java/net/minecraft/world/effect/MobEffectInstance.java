// Stand-in for Minecraft's MobEffectInstance: an active effect counting down in ticks
// (ambient and particle flags only affect drawing, so they are not kept).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier, false, false); }

    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }

    /** One tick passes; true while the effect still runs. */
    public boolean tick() { return --duration > 0; }

    /** Merges a re-applied effect of the same kind: a higher amplifier wins, else a longer duration; true if changed. */
    public boolean update(MobEffectInstance other) {
        if (other.amplifier < amplifier || other.amplifier == amplifier && other.duration <= duration) return false;
        amplifier = other.amplifier;
        duration = other.duration;
        return true;
    }
}
