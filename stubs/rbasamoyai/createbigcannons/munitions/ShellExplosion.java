// Stand-in for CBC's ShellExplosion (5.x): a shell's explosion, with one power for blocks and entities.
package rbasamoyai.createbigcannons.munitions;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class ShellExplosion extends Explosion {
    public ShellExplosion(Level level, Entity source, DamageSource damageSource, double x, double y, double z,
                          float power, boolean fire, Level.ExplosionInteraction interaction, boolean largeParticles) {
        super(level, source, damageSource, x, y, z, power, fire, interaction);
    }
}
