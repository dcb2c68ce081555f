// Stand-in for Minecraft's MobEffectInstance (1.20.1): an effect on an entity, counting down.
package net.minecraft.world.effect;

/**
 * Minecraft's tick returns true while the effect runs; this one returns true once expired.
 */
public class MobEffectInstance {
    private final MobEffect effect;
    private final int amplifier;
    private int duration;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect getEffect() { return effect; }

    public int getAmplifier() { return amplifier; }

    public int getDuration() { return duration; }

    /** Counts one tick down; true once the effect has run out. */
    public boolean tick() { return --duration <= 0; }
}
