// Stand-in for Minecraft's DamageSources (1.20.1, SRG names): a level's damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.level.Explosion;

public class DamageSources {
    private final DamageSource magic = new DamageSource("magic");
    private final DamageSource onFire = new DamageSource("onFire");
    private final DamageSource explosion = new DamageSource("explosion");

    public DamageSource m_269425_() {
        return magic;
    }

    public DamageSource m_269549_() {
        return onFire;
    }

    /**
     * The explosion is ignored: every call gives the same source, with no entities from it.
     */
    public DamageSource explosion(Explosion explosion) {
        return this.explosion;
    }
}
