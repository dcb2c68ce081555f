/*
 * Subclass of NukeShellProjectile whose detonation runs one shell explosion at the impact point.
 * On a server level it then sends the mushroom-cloud particle to each player, plays an explosion
 * sound and schedules three delayed rings of explosions around the point. The overrides supply
 * this shell's particle, shockwave scale and shockwave power, and the rings read getShockwavePower
 * only when they fire. Block damage from the main blast and from each ring point is gated by
 * ClaimProtectionHelper.canModifyBlock.
 */
package com.example.cbcenhancedshells.shells;

import com.example.cbcenhancedshells.CBCESExplosionCompat;
import com.example.cbcenhancedshells.CBCESParticleTypes;
import com.example.cbcenhancedshells.CBCESSoundEvents;
import com.example.cbcenhancedshells.CBCESTickScheduler;
import com.example.cbcenhancedshells.compat.ClaimProtectionHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Position;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.CreateBigCannons;
import rbasamoyai.createbigcannons.munitions.ShellExplosion;
import rbasamoyai.createbigcannons.munitions.big_cannon.he_shell.HEShellProjectile;

public class HBombMiniShellProjectile extends NukeShellProjectile {

    public HBombMiniShellProjectile(EntityType<? extends HEShellProjectile> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected SimpleParticleType getMushroomCloudParticle() {
        return CBCESParticleTypes.H_BOMB_MINI_DOME.get();
    }

    @Override
    protected float getShockwaveScale() {
        // Only overrides the parent's value; nothing in this class reads it.
        return 1.0f;
    }

    @Override
    protected float getShockwavePower() {
        // Power of every ring explosion. It is read inside the scheduled task, so the value is
        // fetched when each ring goes off.
        return 10.0f;
    }

    @Override
    protected void spawnShockwaveRings(Position pos, ServerLevel serverLevel) {
        MinecraftServer server = serverLevel.m_7654_();
        // Ring timing is relative to this tick count: each ring is scheduled at baseTick plus its
        // delay.
        int baseTick = server.m_129921_();
        double cx = pos.m_7096_();
        double cy = pos.m_7098_();
        double cz = pos.m_7094_();
        // The two arrays are paired by index, so rings sit 30 blocks apart and fire 15 ticks
        // apart. The delays array must be at least as long as radii.
        double[] radii = {30.0, 60.0, 90.0};
        int[] delays = {32, 47, 62};
        // Each ring is a circle of explosions scheduled to go off later than the previous one
        for (int ring = 0; ring < radii.length; ring++) {
            double radius = radii[ring];
            int delay = delays[ring];
            double spacing = 12.0;
            // Keeps points roughly 12 blocks apart along the circle, with a minimum of 6. Radius
            // 30 gives round(188.5 / 12) = 16 points, radius 60 gives 31 and radius 90 gives 47.
            // The minimum of 6 only takes effect below a radius of about 10.5.
            int explosionCount = Math.max(6, (int) Math.round(Math.PI * 2.0 * radius / spacing));
            // Each ring becomes one task that captures its own radius and explosionCount, so each
            // task draws its own circle.
            CBCESTickScheduler.schedule(new TickTask(baseTick + delay, () -> {
                for (int i = 0; i < explosionCount; i++) {
                    // Angles are evenly spaced: with 16 points the step is 22.5 degrees. Every
                    // explosion sits at the impact height cy.
                    double angle = Math.PI * 2.0 * i / explosionCount;
                    double ex = cx + Math.cos(angle) * radius;
                    double ez = cz + Math.sin(angle) * radius;
                    // Each point checks claims at its own block position, so one ring can break
                    // blocks in some places and use interaction NONE in others.
                    serverLevel.m_254849_(null, ex, cy, ez, getShockwavePower(), ClaimProtectionHelper.canModifyBlock(serverLevel, BlockPos.m_274561_(ex, cy, ez)) ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE);
                }
            }));
        }
    }

    @Override
    protected void detonate(Position pos) {
        // Block and entity power both come from the explosion part of getAllProperties(),
        // converted through CBCESExplosionCompat.
        ShellExplosion explosion = CBCESExplosionCompat.newShellExplosion(
                this.m_9236_(),
                this, indirectArtilleryFire(false),
                pos.m_7096_(),
                pos.m_7098_(),
                pos.m_7094_(),
                CBCESExplosionCompat.blockPower(getAllProperties().explosion()),
                CBCESExplosionCompat.entityPower(getAllProperties().explosion()),
                false,
                Level.ExplosionInteraction.TNT,
                true);
        // Off a server level the explosion is always handled. On a server level it is handled only
        // if the claim check passes at the block position built from the impact coordinates.
        if (!(this.m_9236_() instanceof ServerLevel protectedLevel) || ClaimProtectionHelper.canModifyBlock(protectedLevel, BlockPos.m_274561_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_())))
            CreateBigCannons.handleCustomExplosion(this.m_9236_(), explosion);
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Sends one particle call per player in the level, so the cloud type follows any
            // getMushroomCloudParticle override.
            for (ServerPlayer player : serverLevel.m_6907_()) {
                serverLevel.m_8624_(player, this.getMushroomCloudParticle(), true, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 1, 0, 0, 0, 0);
            }
            serverLevel.m_6263_(null, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), CBCESSoundEvents.H_BOMB_EXPLOSION.get(), SoundSource.BLOCKS, 4.0F, 0.6F);
            // The rings are only scheduled here. The first is set for 32 ticks after the server
            // tick read in spawnShockwaveRings.
            spawnShockwaveRings(pos, serverLevel);
        }
    }
}
