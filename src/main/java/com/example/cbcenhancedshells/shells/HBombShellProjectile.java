/*
 * Hydrogen-bomb shell that keeps the nuke detonation sequence but uses its own dome particle, its
 * own explosion sound, stronger ring blasts and a fixed ring layout. On a server level, detonate
 * runs the claim-gated main explosion, sends one particle to each player, plays the sound and then
 * calls spawnShockwaveRings. That method queues one TickTask per ring with CBCESTickScheduler.
 * When each task runs, it blasts points around its circle and checks claim protection at every
 * point.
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

/**
 * Hydrogen bomb projectile — extends NukeShellProjectile with a larger
 * shockwave scale (2.5x), higher blast power (15.0), its own dome particle,
 * explosion sound and eight delayed shockwave rings.
 */
public class HBombShellProjectile extends NukeShellProjectile {

    public HBombShellProjectile(EntityType<? extends HEShellProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected SimpleParticleType getMushroomCloudParticle() {
        return CBCESParticleTypes.H_BOMB_DOME.get();
    }

    @Override
    protected float getShockwaveScale() {
        return 2.5F;
    }

    @Override
    protected float getShockwavePower() {
        // This is read inside each scheduled ring task when the task runs, so every ring blast
        // from this class uses 15.0 in place of the base class's 6.0.
        return 15.0F;
    }

    /** Eight rings at fixed radii from 30 to 240 blocks, each 15 ticks after the previous one. */
    @Override
    protected void spawnShockwaveRings(Position position, ServerLevel level) {
        MinecraftServer server = level.m_7654_();
        // baseTick is read only once, so all eight TickTasks are timed from the same starting
        // value plus their own delay.
        int baseTick = server.m_129921_();
        double cx = position.m_7096_(), cy = position.m_7098_(), cz = position.m_7094_();
        double[] radii = { 30.0, 60.0, 90.0, 120.0, 150.0, 180.0, 210.0, 240.0 };
        // The two arrays are paired by index and must keep the same length. Ring r fires at
        // baseTick + 32 + 15·r, so the 240-block ring comes 137 ticks after baseTick.
        int[] delays = { 32, 47, 62, 77, 92, 107, 122, 137 };
        for (int r = 0; r < radii.length; r++) {
            final double radius = radii[r];
            final int tick = baseTick + delays[r];
            double circumference = 2.0 * Math.PI * radius;
            double targetSpacing = 12.0;
            // The aim is one blast about every 12 blocks of circumference. Radius 30 gives 2π·30 ≈
            // 188.5, which divided by 12 is ≈ 15.7 and rounds to 16. Radius 240 gives ≈ 125.7,
            // which rounds to 126. With these radii the floor of 6 is never reached.
            final int explosionCount = Math.max(6,
                (int) Math.round(circumference / targetSpacing));
            CBCESTickScheduler.schedule(new TickTask(tick, () -> {
                for (int i = 0; i < explosionCount; i++) {
                    double angle = 2.0 * Math.PI * i / explosionCount;
                    double ex = cx + Math.cos(angle) * radius;
                    double ez = cz + Math.sin(angle) * radius;
                    // Claim protection is checked at each point separately. A protected point
                    // still gets its blast, but with NONE instead of TNT.
                    Level.ExplosionInteraction interaction =
                        ClaimProtectionHelper.canModifyBlock(level, BlockPos.m_274561_(ex, cy, ez))
                            ? Level.ExplosionInteraction.TNT
                            : Level.ExplosionInteraction.NONE;
                    level.m_254849_(null, ex, cy, ez, getShockwavePower(),
                        interaction);
                }
            }));
        }
    }

    @Override
    protected void detonate(Position position) {
        // Outside a ServerLevel nothing happens at all: no explosion, particle, sound or rings.
        if (m_9236_() instanceof ServerLevel serverLevel) {
            // Claim protection gates the main explosion; shockwave rings leave protected blocks intact.
            if (ClaimProtectionHelper.canModifyBlock(serverLevel,
                    BlockPos.m_274561_(position.m_7096_(), position.m_7098_(), position.m_7094_()))) {
                ShellExplosion explosion = CBCESExplosionCompat.newShellExplosion(
                    this.m_9236_(), this, this.indirectArtilleryFire(false),
                    position.m_7096_(), position.m_7098_(), position.m_7094_(),
                    CBCESExplosionCompat.blockPower(this.getAllProperties().explosion()),
                    CBCESExplosionCompat.entityPower(this.getAllProperties().explosion()),
                    false, Level.ExplosionInteraction.TNT, true);
                CreateBigCannons.handleCustomExplosion(this.m_9236_(), explosion);
            }

            for (ServerPlayer player : serverLevel.m_6907_()) {
                serverLevel.m_8624_(
                    player,
                    this.getMushroomCloudParticle(),
                    true,
                    position.m_7096_(),
                    position.m_7098_(),
                    position.m_7094_(),
                    1,
                    0, 0, 0,
                    0
                );
            }

            serverLevel.m_6263_(
                null,
                position.m_7096_(), position.m_7098_(), position.m_7094_(),
                CBCESSoundEvents.H_BOMB_EXPLOSION.get(),
                SoundSource.BLOCKS,
                6.0f, 0.4f
            );

            // The rings are scheduled even when the claim check skipped the main explosion.
            this.spawnShockwaveRings(position, serverLevel);
        }
    }
}
