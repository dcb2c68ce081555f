package com.example.cbcenhancedshells.shells;

import com.example.cbcenhancedshells.CBCESParticleTypes;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.big_cannon.he_shell.HEShellProjectile;

/**
 * Nuclear shell Mk2 — the nuke with its own mushroom cloud, four times the
 * size, and shockwave rings scaled by the same yield factor (4.0).
 */
public class NukeShellMk2Projectile extends NukeShellProjectile {

    public NukeShellMk2Projectile(EntityType<? extends HEShellProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected SimpleParticleType getMushroomCloudParticle() {
        return CBCESParticleTypes.NUKE_MUSHROOM_CLOUD_MK2.get();
    }

    @Override
    protected float getShockwaveScale() { return 4.0f; }
}
