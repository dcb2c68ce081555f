// Stand-in for Minecraft's ParticleOptions (1.20.1): what a particle is, as sent to clients.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
