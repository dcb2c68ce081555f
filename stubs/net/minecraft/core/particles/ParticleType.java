// Stand-in for Minecraft's ParticleType (1.20.1): a registered kind of particle (no limiter on the client stand-in).
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    public ParticleType(boolean overrideLimiter) {
    }
}
