// Stand-in for CBC's ShellExplosionSmokeParticleData (5.x): a smoke puff with its own lifetime and scale.
package rbasamoyai.createbigcannons.effects.particles.smoke;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public record ShellExplosionSmokeParticleData(int lifetime, float scale) implements ParticleOptions {
    public static final ParticleType<ShellExplosionSmokeParticleData> TYPE = new ParticleType<>(false);

    @Override
    public ParticleType<?> getType() {
        return TYPE;
    }
}
