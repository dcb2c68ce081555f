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
 * Nuclear artillery shell. On detonation creates:
 *   - Block-destroying explosion (power from the shell's explosion properties)
 *   - Mushroom-cloud particle sent to all players
 *   - Explosion sound
 *   - Gradually expanding shockwave rings — ring radius increases with each pass
 *
 * Extend this class for the H-bomb variant with larger shockwave parameters.
 */
public class NukeShellProjectile extends HEShellProjectile {

    public NukeShellProjectile(EntityType<? extends HEShellProjectile> type, Level level) {
        super(type, level);
    }

    // ── Protected overrideable configuration ──────────────────────────────────

    protected SimpleParticleType getMushroomCloudParticle() {
        return CBCESParticleTypes.NUKE_MUSHROOM_CLOUD.get();
    }

    /** Multiplier for ring sizes and counts. 1.0 = normal nuke. */
    protected float getShockwaveScale() { return 1.0f; }

    /** Entity blast power for each shockwave ring. */
    protected float getShockwavePower() { return 6.0f; }

    /**
     * Order matters: the block-breaking explosion comes first, then particles and sound, and the
     * delayed rings are scheduled last.
     */
    protected void detonate(Position position) {
        if (m_9236_() instanceof ServerLevel serverLevel) {
            // Guard: only fire the block-destruction explosion if we have build permission.
            // Particles, sound and shockwave rings are produced either way.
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

            // Send one mushroom-cloud particle at the blast position to every player,
            // forced so it is shown beyond the normal view distance.
            for (ServerPlayer player : serverLevel.m_6907_()) {
                serverLevel.m_8624_(
                    player,
                    this.getMushroomCloudParticle(),
                    true,                               // force: visible beyond view distance
                    position.m_7096_(),
                    position.m_7098_(),
                    position.m_7094_(),
                    1,                                  // 1 particle per player
                    0, 0, 0,                            // no spread — just one particle
                    0                                   // no speed
                );
            }

            // Single explosion sound + gradual shockwave rings.
            serverLevel.m_6263_(
                null,
                position.m_7096_(), position.m_7098_(), position.m_7094_(),
                CBCESSoundEvents.NUKE_EXPLOSION.get(),
                SoundSource.BLOCKS,
                4.0f, 0.6f
            );

            this.spawnShockwaveRings(position, serverLevel);
        }
    }

    // ── Shockwave ring logic ───────────────────────────────────────────────────

    /**
     * 5 scheduled rings of explosions at expanding distances.
     * Radii, delays and spacing grow with the shockwave scale.
     */
    protected void spawnShockwaveRings(Position position, ServerLevel level) {
        // Scale 1.0 keeps the base radii, delays and spacing.
        float sc = this.getShockwaveScale(); // ← scale: larger = bigger rings

        MinecraftServer server = level.m_7654_();
        int baseTick = server.m_129921_();

        double cx = position.m_7096_();
        double cy = position.m_7098_();
        double cz = position.m_7094_();

        double[] radii  = { 10.0 * sc, 20.0 * sc, 30.0 * sc, 40.0 * sc, 50.0 * sc }; // ← base radii
        // Each delay is an offset from baseTick, so with scale 1 the rings fire 3 ticks apart and
        // the first one fires on baseTick itself.
        int[]    delays = {  0,  3,  6,  9, 12 }; // ← delays between rings (ticks)

        for (int r = 0; r < radii.length; r++) {
            final double radius = radii[r];
            // Delays only stretch once sc goes above 2. Example: at sc 2.5 the factor is 1.25, so
            // the delays 0,3,6,9,12 become 0,4,8,11,15.
            int baseDelay = Math.round(delays[r] * Math.max(1.0f, sc * 0.5f));
            final int tick = baseTick + baseDelay;

            // Spacing scales with sqrt(sc): larger bombs get more widely-spaced
            // explosions per ring.
            double circumference = 2.0 * Math.PI * radius;
            double targetSpacing = 12.0 * Math.sqrt(sc); // ← spacing between blast centers
            // At sc 1, the 10-block ring gives 62.8 / 12 ≈ 5, which the floor raises to 6 blasts.
            // The 50-block ring gives 314 / 12 ≈ 26 blasts.
            final int explosionCount = Math.max(6, (int) Math.round(circumference / targetSpacing));

            // The lambda captures the level and this projectile, and reads getShockwavePower only
            // when the tick arrives.
            CBCESTickScheduler.schedule(new TickTask(tick, () -> {
                for (int i = 0; i < explosionCount; i++) {
                    double angle = 2.0 * Math.PI * i / explosionCount;
                    double ex = cx + Math.cos(angle) * radius;
                    double ez = cz + Math.sin(angle) * radius;
                    // Each blast centre gets its own claim check. NONE still explodes there but
                    // leaves blocks intact.
                    Level.ExplosionInteraction interaction =
                            ClaimProtectionHelper.canModifyBlock(level, BlockPos.m_274561_(ex, cy, ez))
                                    ? Level.ExplosionInteraction.TNT
                                    : Level.ExplosionInteraction.NONE;
                    level.m_254849_(null, ex, cy, ez, this.getShockwavePower(),
                            interaction);
                }
            }));
        }
    }
}
