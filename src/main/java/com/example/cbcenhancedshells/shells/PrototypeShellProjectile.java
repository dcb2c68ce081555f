/*
 * Defines an artillery shell projectile that extends the high-explosive shell and picks one of
 * five detonation behaviours, plus a tier from 1 to 5, from its own entity type. On a server
 * level, detonate usually fires a conventional shell explosion first, but only when claim
 * protection allows changes at the impact block. It then starts the effect: singularity,
 * disintegration and plasma queue timed waves on CBCESTickScheduler, while vortex and
 * gravitational hand off to their manager singletons. Each wave checks block protection through a
 * ChunkProtectionCache. Last, a sound is played and a PrototypeShellDetonationPayload goes to
 * nearby players for the client visuals.
 */
package com.example.cbcenhancedshells.shells;

import com.example.cbcenhancedshells.CBCESEntityTypes;
import com.example.cbcenhancedshells.CBCESExplosionCompat;
import com.example.cbcenhancedshells.CBCESSoundEvents;
import com.example.cbcenhancedshells.CBCESTickScheduler;
import com.example.cbcenhancedshells.GravitationalWellManager;
import com.example.cbcenhancedshells.VortexTornadoManager;
import com.example.cbcenhancedshells.client.PrototypeShellShaderManager;
import com.example.cbcenhancedshells.compat.ChunkProtectionCache;
import com.example.cbcenhancedshells.compat.ClaimProtectionHelper;
import com.example.cbcenhancedshells.network.CBCESNetworking;
import com.example.cbcenhancedshells.network.PrototypeShellDetonationPayload;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Position;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import rbasamoyai.createbigcannons.CreateBigCannons;
import rbasamoyai.createbigcannons.munitions.ShellExplosion;
import rbasamoyai.createbigcannons.munitions.big_cannon.he_shell.HEShellProjectile;

/**
 * Inherits flight and impact handling from HEShellProjectile and overrides only detonate. Every
 * entity type listed in getEffectAndTier shares this one class.
 */
public class PrototypeShellProjectile extends HEShellProjectile {
    public PrototypeShellProjectile(EntityType<? extends HEShellProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Maps this entity's type to a two-element array {effect id, tier} by identity comparison with
     * the registered types; a new array is built on each call. Any type not listed falls through
     * to plasma tier 1, so a newly registered shell type silently behaves as the weakest plasma
     * shell until it is added here.
     */
    private int[] getEffectAndTier() {
        EntityType<?> type = this.m_6095_();
        if (type == CBCESEntityTypes.PLASMA_SHELL_MK1.get()) return new int[]{PrototypeShellShaderManager.EFFECT_PLASMA, 1};
        if (type == CBCESEntityTypes.PLASMA_SHELL_MK2.get()) return new int[]{PrototypeShellShaderManager.EFFECT_PLASMA, 2};
        if (type == CBCESEntityTypes.PLASMA_SHELL_MK3.get()) return new int[]{PrototypeShellShaderManager.EFFECT_PLASMA, 3};
        if (type == CBCESEntityTypes.PLASMA_SHELL_MK4.get()) return new int[]{PrototypeShellShaderManager.EFFECT_PLASMA, 4};
        if (type == CBCESEntityTypes.PLASMA_SHELL_MK5.get()) return new int[]{PrototypeShellShaderManager.EFFECT_PLASMA, 5};
        if (type == CBCESEntityTypes.GRAVITATIONAL_SHELL_MK1.get()) return new int[]{PrototypeShellShaderManager.EFFECT_LENSING, 1};
        if (type == CBCESEntityTypes.GRAVITATIONAL_SHELL_MK2.get()) return new int[]{PrototypeShellShaderManager.EFFECT_LENSING, 2};
        if (type == CBCESEntityTypes.GRAVITATIONAL_SHELL_MK3.get()) return new int[]{PrototypeShellShaderManager.EFFECT_LENSING, 3};
        if (type == CBCESEntityTypes.GRAVITATIONAL_SHELL_MK4.get()) return new int[]{PrototypeShellShaderManager.EFFECT_LENSING, 4};
        if (type == CBCESEntityTypes.GRAVITATIONAL_SHELL_MK5.get()) return new int[]{PrototypeShellShaderManager.EFFECT_LENSING, 5};
        if (type == CBCESEntityTypes.VORTEX_SHELL_MK1.get()) return new int[]{PrototypeShellShaderManager.EFFECT_VORTEX, 1};
        if (type == CBCESEntityTypes.VORTEX_SHELL_MK2.get()) return new int[]{PrototypeShellShaderManager.EFFECT_VORTEX, 2};
        if (type == CBCESEntityTypes.VORTEX_SHELL_MK3.get()) return new int[]{PrototypeShellShaderManager.EFFECT_VORTEX, 3};
        if (type == CBCESEntityTypes.VORTEX_SHELL_MK4.get()) return new int[]{PrototypeShellShaderManager.EFFECT_VORTEX, 4};
        if (type == CBCESEntityTypes.VORTEX_SHELL_MK5.get()) return new int[]{PrototypeShellShaderManager.EFFECT_VORTEX, 5};
        if (type == CBCESEntityTypes.DISINTEGRATION_SHELL_MK1.get()) return new int[]{PrototypeShellShaderManager.EFFECT_WAVE, 1};
        if (type == CBCESEntityTypes.DISINTEGRATION_SHELL_MK2.get()) return new int[]{PrototypeShellShaderManager.EFFECT_WAVE, 2};
        if (type == CBCESEntityTypes.DISINTEGRATION_SHELL_MK3.get()) return new int[]{PrototypeShellShaderManager.EFFECT_WAVE, 3};
        if (type == CBCESEntityTypes.DISINTEGRATION_SHELL_MK4.get()) return new int[]{PrototypeShellShaderManager.EFFECT_WAVE, 4};
        if (type == CBCESEntityTypes.DISINTEGRATION_SHELL_MK5.get()) return new int[]{PrototypeShellShaderManager.EFFECT_WAVE, 5};
        if (type == CBCESEntityTypes.SINGULARITY_SHELL_MK1.get()) return new int[]{PrototypeShellShaderManager.EFFECT_SINGULARITY, 1};
        if (type == CBCESEntityTypes.SINGULARITY_SHELL_MK2.get()) return new int[]{PrototypeShellShaderManager.EFFECT_SINGULARITY, 2};
        if (type == CBCESEntityTypes.SINGULARITY_SHELL_MK3.get()) return new int[]{PrototypeShellShaderManager.EFFECT_SINGULARITY, 3};
        if (type == CBCESEntityTypes.SINGULARITY_SHELL_MK4.get()) return new int[]{PrototypeShellShaderManager.EFFECT_SINGULARITY, 4};
        if (type == CBCESEntityTypes.SINGULARITY_SHELL_MK5.get()) return new int[]{PrototypeShellShaderManager.EFFECT_SINGULARITY, 5};
        return new int[]{PrototypeShellShaderManager.EFFECT_PLASMA, 1};
    }

    @Override
    protected void detonate(Position position) {
        // All block changes, damage, sounds and packets happen only on the server side; on a
        // client level detonate does nothing.
        if (m_9236_() instanceof ServerLevel level) {
            int[] effectTier = getEffectAndTier();
            int effect = effectTier[0];
            int tier = effectTier[1];
            
            // Branch order decides the effect. The else branch covers EFFECT_LENSING and any other
            // id, which all run the gravitational behaviour.
            if (effect == PrototypeShellShaderManager.EFFECT_SINGULARITY) {
                detonateSingularity(position, level, tier);
            } else if (effect == PrototypeShellShaderManager.EFFECT_WAVE) {
                // The conventional explosion is skipped entirely when the impact block is in a
                // protected claim. The special effect on the next branch still runs and does its
                // own per-block protection checks.
                if (ClaimProtectionHelper.canModifyBlock(level, BlockPos.m_274561_(position.m_7096_(), position.m_7098_(), position.m_7094_()))) {
                    ShellExplosion explosion = CBCESExplosionCompat.newShellExplosion(m_9236_(), this, indirectArtilleryFire(false), position.m_7096_(), position.m_7098_(), position.m_7094_(),
                            CBCESExplosionCompat.blockPower(getAllProperties().explosion()), CBCESExplosionCompat.entityPower(getAllProperties().explosion()), false, Level.ExplosionInteraction.TNT, true);
                    CreateBigCannons.handleCustomExplosion(m_9236_(), explosion);
                }
                // Runs after the explosion, so its waves start from the terrain the explosion left
                // behind.
                detonateDisintegration(position, level, tier);
            } else if (effect == PrototypeShellShaderManager.EFFECT_VORTEX) {
                if (ClaimProtectionHelper.canModifyBlock(level, BlockPos.m_274561_(position.m_7096_(), position.m_7098_(), position.m_7094_()))) {
                    ShellExplosion explosion = CBCESExplosionCompat.newShellExplosion(m_9236_(), this, indirectArtilleryFire(false), position.m_7096_(), position.m_7098_(), position.m_7094_(),
                            CBCESExplosionCompat.blockPower(getAllProperties().explosion()), CBCESExplosionCompat.entityPower(getAllProperties().explosion()), false, Level.ExplosionInteraction.TNT, true);
                    CreateBigCannons.handleCustomExplosion(m_9236_(), explosion);
                }
                detonateVortex(position, level, tier);
            } else if (effect == PrototypeShellShaderManager.EFFECT_PLASMA) {
                if (ClaimProtectionHelper.canModifyBlock(level, BlockPos.m_274561_(position.m_7096_(), position.m_7098_(), position.m_7094_()))) {
                    ShellExplosion explosion = CBCESExplosionCompat.newShellExplosion(m_9236_(), this, indirectArtilleryFire(false), position.m_7096_(), position.m_7098_(), position.m_7094_(),
                            CBCESExplosionCompat.blockPower(getAllProperties().explosion()), CBCESExplosionCompat.entityPower(getAllProperties().explosion()), false, Level.ExplosionInteraction.TNT, true);
                    CreateBigCannons.handleCustomExplosion(m_9236_(), explosion);
                }
                detonatePlasma(position, level, tier);
            } else {
                // The gravitational path uses half the configured block and entity explosion
                // power, while the other non-singularity paths use the full power. The singularity
                // path creates no conventional explosion at all.
                if (ClaimProtectionHelper.canModifyBlock(level, BlockPos.m_274561_(position.m_7096_(), position.m_7098_(), position.m_7094_()))) {
                    ShellExplosion explosion = CBCESExplosionCompat.newShellExplosion(m_9236_(), this, indirectArtilleryFire(false), position.m_7096_(), position.m_7098_(), position.m_7094_(),
                            CBCESExplosionCompat.blockPower(getAllProperties().explosion()) * 0.5f, CBCESExplosionCompat.entityPower(getAllProperties().explosion()) * 0.5f, false, Level.ExplosionInteraction.TNT, true);
                    CreateBigCannons.handleCustomExplosion(m_9236_(), explosion);
                }
                detonateGravitational(position, level, tier);
            }
            
            // Play appropriate sound with pitch variation based on effect and tier
            if (effect == PrototypeShellShaderManager.EFFECT_SINGULARITY) {
                // Pitch is a fixed clip length divided by the tier's effect duration, so higher
                // tiers play the sound lower and longer. For example, tier 1 gives 8.36 / 15 ≈
                // 0.56 and tier 5 gives 8.36 / 21 ≈ 0.40. The duration formula must stay in step
                // with the one in detonateSingularity.
                float duration = 15f + (tier - 1) * 1.5f;
                float originalDuration = 8.36f;
                float pitch = originalDuration / duration;
                level.m_6263_(null, position.m_7096_(), position.m_7098_(), position.m_7094_(), CBCESSoundEvents.SINGULARITY_EXPLOSION.get(), SoundSource.BLOCKS, 6.0f, pitch);
            } else if (effect == PrototypeShellShaderManager.EFFECT_WAVE) {
                // Disintegration shells get their unique explosion sound with pitch variation per tier
                float duration = 6.0f + (tier - 1) * 1.5f;
                // Same scheme as the singularity sound: tier 1 gives 4.08 / 6.0 = 0.68 and tier 5
                // gives 4.08 / 12.0 = 0.34, matching the durations in detonateDisintegration.
                float originalDuration = 4.08f;
                float pitch = originalDuration / duration;
                level.m_6263_(null, position.m_7096_(), position.m_7098_(), position.m_7094_(), CBCESSoundEvents.DISINTEGRATION_EXPLOSION.get(), SoundSource.BLOCKS, 6.0f, pitch);
            } else if (effect == PrototypeShellShaderManager.EFFECT_VORTEX) {
                // Vortex tornado sound at a slightly lowered pitch
                level.m_6263_(null, position.m_7096_(), position.m_7098_(), position.m_7094_(), CBCESSoundEvents.VORTEX_TORNADO.get(), SoundSource.BLOCKS, 6.0f, 0.8f);
            } else if (effect == PrototypeShellShaderManager.EFFECT_PLASMA) {
                // Plasma shells use the prototype detonation sound with pitch variation
                float duration = 5.0f + (tier - 1) * 1.5f;
                // Tier 1 gives 3.0 / 5.0 = 0.6 and tier 5 gives 3.0 / 11.0 ≈ 0.27, matching the
                // durations in detonatePlasma.
                float originalDuration = 3.0f;
                float pitch = originalDuration / duration;
                level.m_6263_(null, position.m_7096_(), position.m_7098_(), position.m_7094_(), CBCESSoundEvents.PROTOTYPE_SHELL_DETONATION.get(), SoundSource.BLOCKS, 6.0f, pitch);
            } else {
                // Gravitational shells use a low pitch for a deeper effect
                level.m_6263_(null, position.m_7096_(), position.m_7098_(), position.m_7094_(), CBCESSoundEvents.GRAVITATIONAL_IMPLOSION.get(), SoundSource.BLOCKS, 6.0f, 0.3f);
            }

            // Send client-side visual effect to all players in range
            PrototypeShellDetonationPayload payload = new PrototypeShellDetonationPayload(
                position.m_7096_(), position.m_7098_(), position.m_7094_(), effect, tier);
            // Compares squared distance with 512², which avoids a square root. Players at 512
            // blocks or farther get no packet, and players in other levels are never iterated.
            for (ServerPlayer player : level.m_6907_()) {
                if (player.m_20275_(position.m_7096_(), position.m_7098_(), position.m_7094_()) < 512 * 512) {
                    CBCESNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), payload);
                }
            }
        }
    }

    /**
     * Queues two independent series of tasks, both keyed to the server tick read at detonation.
     * The first is block-absorbing, entity-pulling waves that grow by easeOutQuad. The second is
     * rings of ordinary explosions. Both series fit inside the first 65% of the effect duration.
     */
    private void detonateSingularity(Position position, ServerLevel level, int tier) {
        MinecraftServer server = level.m_7654_();
        int baseTick = server.m_129921_();
        double cx = position.m_7096_();
        double cy = position.m_7098_();
        double cz = position.m_7094_();

        float duration = 15f + (tier - 1) * 1.5f;
        int durationTicks = (int) (duration * 20);
        // Tier 3 as an example: duration 18 s gives 360 ticks, so growth lasts 234 ticks.
        int growthTicks = (int) (durationTicks * 0.65);

        float maxRadius = 20f + (tier - 1) * 11f; // Tier 3=42, Tier 5=64
        int totalWaves = 20;

        // Integer division truncates, so 234 / 20 gives 11 ticks per wave. The last wave starts at
        // tick 209, a little before the growth window ends.
        int ticksPerWave = growthTicks / totalWaves;

        for (int i = 0; i < totalWaves; i++) {
            final int delay = i * ticksPerWave;
            // Each wave clears only the shell between the previous and the current eased radius,
            // so blocks are never scanned twice. At tier 3 the first wave covers 0 to 42 × 0.0975
            // ≈ 4.1 blocks, and the twentieth ends exactly at 42.
            float prevRadius = i == 0 ? 0 : maxRadius * easeOutQuad((float) i / totalWaves);
            float currentRadius = maxRadius * easeOutQuad((float) (i + 1) / totalWaves);

            CBCESTickScheduler.schedule(new TickTask(baseTick + delay, () -> {
                // The wave is dropped if the level check on the centre block fails when it runs,
                // so late waves do not act on that position.
                if (!level.m_46749_(BlockPos.m_274561_(cx, cy, cz))) return;
                absorbBlocksInShell(level, cx, cy, cz, prevRadius, currentRadius);
                damageAndPullEntities(level, cx, cy, cz, currentRadius, tier);
            }));
        }

        // Secondary shockwave effect (seismic waves)
        int shockwaveCount = 3 + tier;
        float shockwavePower = 6.0f + tier * 2.0f;
        for (int i = 0; i < shockwaveCount; i++) {
            final int delay = (int) (((float) i / shockwaveCount) * growthTicks);
            float currentRadius = maxRadius * easeOutQuad((float) (i + 1) / shockwaveCount);

            CBCESTickScheduler.schedule(new TickTask(baseTick + delay, () -> {
                if (!level.m_46749_(BlockPos.m_274561_(cx, cy, cz))) return;
                // Places one explosion roughly every 14 blocks of circumference, with at least 6
                // points. At radius 12.8 the formula gives round(5.76) = 6; at radius 42 it gives
                // round(18.85) = 19.
                int pointsInRing = Math.max(6, (int) Math.round(2 * Math.PI * currentRadius / 14.0));
                for (int j = 0; j < pointsInRing; j++) {
                    double angle = (2 * Math.PI * j) / pointsInRing;
                    double x = cx + Math.cos(angle) * currentRadius;
                    double z = cz + Math.sin(angle) * currentRadius;
                    
                    // Explosion at each point on the ring; TNT unless the point lies in a protected claim
                    level.m_254849_(null, x, cy, z, shockwavePower, ClaimProtectionHelper.canModifyBlock(level, BlockPos.m_274561_(x, cy, z)) ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE);
                }
            }));
        }
    }

    /**
     * Scans the cube that bounds the current sphere and keeps only blocks whose centre lies in the
     * shell prevRadius ≤ d ≤ currentRadius. The comparison uses squared distances to avoid square
     * roots. The cube grows with radius cubed, so the last waves of a tier 5 shell touch about
     * 129³ positions.
     */
    private void absorbBlocksInShell(ServerLevel level, double cx, double cy, double cz, float prevRadius, float currentRadius) {
        int maxR = (int) Math.ceil(currentRadius);

        float prevR2 = prevRadius * prevRadius;
        float currR2 = currentRadius * currentRadius;

        // A fresh cache per wave means protection lookups are shared only between blocks of this
        // one wave.
        ChunkProtectionCache cache = ClaimProtectionHelper.createCache(level);

        BlockPos min = BlockPos.m_274561_(cx - maxR, cy - maxR, cz - maxR);
        BlockPos max = BlockPos.m_274561_(cx + maxR, cy + maxR, cz + maxR);
        for (BlockPos pos : BlockPos.m_121940_(min, max)) {
            double dx = pos.m_123341_() + 0.5 - cx;
            double dy = pos.m_123342_() + 0.5 - cy;
            double dz = pos.m_123343_() + 0.5 - cz;
            double dist2 = dx*dx + dy*dy + dz*dz;

            if (dist2 < prevR2 || dist2 > currR2) continue;

            BlockState state = level.m_8055_(pos);
            // Air and blocks with negative destroy speed (unbreakable) are left alone, as are
            // blocks carrying the BlockTags.f_144287_ tag on the next line.
            if (state.m_60795_() || state.m_60800_(level, pos) < 0) continue;
            if (state.m_204336_(BlockTags.f_144287_)) continue;

            if (!cache.canModify(pos)) continue;

            // Protected positions were skipped just above, so only permitted blocks are replaced
            // with the default state of Blocks.f_50016_.
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    /**
     * Uses the bounding box only as a broad query, then keeps entities within the true spherical
     * radius. Damage falls linearly from baseDamage at the centre to zero at the edge. At tier 3,
     * an entity 10 blocks into a 20-block radius takes 10 × 0.5 = 5.
     */
    private void damageAndPullEntities(ServerLevel level, double cx, double cy, double cz, float radius, int tier) {
        AABB aabb = new AABB(cx - radius, cy - radius, cz - radius, cx + radius, cy + radius, cz + radius);
        float baseDamage = 4f + tier * 2f;
        Vec3 center = new Vec3(cx, cy, cz);

        for (LivingEntity entity : level.m_45976_(LivingEntity.class, aabb)) {
            double dist = entity.m_20182_().m_82554_(center);
            if (dist > radius) continue;

            float damage = baseDamage * (1f - (float) (dist / radius));
            entity.m_6469_(level.m_269111_().m_269425_(), damage);

            // The pull is the unit vector toward the centre scaled by 0.8 + 0.2 × tier (1.4 at
            // tier 3), added to existing motion on every wave. Because radii grow, an entity can
            // be pulled by many waves in a row.
            Vec3 pullForce = center.m_82546_(entity.m_20182_()).m_82541_().m_82490_(0.8 + tier * 0.2);
            entity.m_20256_(entity.m_20184_().m_82549_(pullForce));
            entity.f_19864_ = true;
        }
    }

    /**
     * Quadratic ease-out: a fast start that slows toward t = 1. For example, t = 0.5 gives 0.75,
     * and t = 1 gives exactly 1, so the final radius equals maxRadius.
     */
    private static float easeOutQuad(float t) {
        return 1 - (1 - t) * (1 - t);
    }

    /**
     * Queues 8 erosion waves along radial fissures, the first 10 ticks after detonation. Radii
     * follow an exponential ease-out capped at 85% of maxRadius. At tier 1: totalTicks = 102, the
     * interval is (102 − 10) / 8 = 11 ticks, maxRadius is 80, there are 9 cracks with half-width
     * 5, and depth is 16.
     */
    private void detonateDisintegration(Position position, ServerLevel level, int tier) {
        MinecraftServer server = level.m_7654_();
        int baseTick = server.m_129921_();
        double cx = position.m_7096_();
        double cy = position.m_7098_();
        double cz = position.m_7094_();

        float duration = 6.0f + (tier - 1) * 1.5f;
        int totalTicks = (int) (duration * 0.85f * 20);

        float maxRadius = 64f + tier * 16f;

        int numCracks = 8 + tier;
        int crackHalfWidth = 4 + tier;
        int maxDepth = 12 + tier * 4;

        int firstWaveDelay = 10;
        float speedModifier = 0.85f;
        int waveCount = 8;
        int waveInterval = (totalTicks - firstWaveDelay) / waveCount;

        for (int i = 0; i < waveCount; i++) {
            final int delay = firstWaveDelay + i * waveInterval;
            float t = (float) (i + 1) / waveCount;
            // Exponential ease-out, 1 − 2^(−10t), forced to exactly 1 at t = 1. At tier 1 the
            // first wave reaches 80 × 0.580 × 0.85 ≈ 39.4 blocks and the last reaches 68.
            float eased = t >= 1f ? 1f : 1f - (float) Math.pow(2, -10 * t);
            final float currentRadius = maxRadius * eased * speedModifier;
            final float prevRadius;
            if (i == 0) {
                // The first wave starts at 5 blocks, so the area right around the impact is left
                // to the conventional explosion.
                prevRadius = 5f;
            } else {
                float prevT = (float) i / waveCount;
                float prevEased = prevT >= 1f ? 1f : 1f - (float) Math.pow(2, -10 * prevT);
                prevRadius = maxRadius * prevEased * speedModifier;
            }

            CBCESTickScheduler.schedule(new TickTask(baseTick + delay, () -> {
                if (!level.m_46749_(BlockPos.m_274561_(cx, cy, cz))) return;
                erodeAlongFissures(level, cx, cy, cz, numCracks, prevRadius, currentRadius, crackHalfWidth, maxDepth);
            }));
        }
    }

    /**
     * For each of numCracks evenly spaced directions, walks outward one block at a time from
     * prevRadius to currentRadius. At each step it sweeps 2 × crackHW + 1 columns perpendicular to
     * the crack, so each fissure is a straight band of fixed width.
     */
    private void erodeAlongFissures(ServerLevel level, double cx, double cy, double cz, int numCracks, float prevRadius, float currentRadius, int crackHW, int maxDepth) {
        ChunkProtectionCache cache = ClaimProtectionHelper.createCache(level);

        for (int crack = 0; crack < numCracks; crack++) {
            double angle = 2 * Math.PI * crack / numCracks;
            double cosA = Math.cos(angle);
            double sinA = Math.sin(angle);
            double perpCosA = -sinA;
            double perpSinA = cosA;

            // Radii are floored and ceiled, so consecutive waves overlap by one step. The overlap
            // costs nothing, because already-cleared positions are air and are skipped.
            int startR = Math.max(1, (int) Math.floor(prevRadius));
            int endR = (int) Math.ceil(currentRadius);

            for (int r = startR; r <= endR; r++) {
                double centerX = cx + cosA * r;
                double centerZ = cz + sinA * r;

                for (int w = -crackHW; w <= crackHW; w++) {
                    double blockX = centerX + perpCosA * w;
                    double blockZ = centerZ + perpSinA * w;

                    // Find surface — scan downward from above origin height
                    int startY = (int) Math.floor(cy);
                    int surfaceY = startY;
                    // Looks from 8 blocks above to 4 blocks below the impact height for the first
                    // block that is not air and not unbreakable. If none is found, surfaceY stays
                    // at the impact height, so cracks over deep valleys erode from that height
                    // instead.
                    for (int scanY = startY + 8; scanY >= startY - 4; scanY--) {
                        BlockPos checkPos = BlockPos.m_274561_(blockX, scanY, blockZ);
                        BlockState checkState = level.m_8055_(checkPos);
                        if (!checkState.m_60795_() && checkState.m_60800_(level, checkPos) >= 0) {
                            surfaceY = scanY;
                            break;
                        }
                    }

                    // Erode downward from surface
                    for (int depth = 0; depth <= maxDepth; depth++) {
                        BlockPos pos = BlockPos.m_274561_(blockX, surfaceY - depth, blockZ);
                        BlockState state = level.m_8055_(pos);

                        if (state.m_60795_()) continue;
                        if (state.m_60800_(level, pos) < 0) continue;
                        if (state.m_204336_(BlockTags.f_144287_)) continue;

                        if (!cache.canModify(pos)) continue;

                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }
    }

    /**
     * The tornado's behaviour is held and advanced by VortexTornadoManager; this shell only
     * supplies the level, impact position and tier.
     */
    private void detonateVortex(Position position, ServerLevel level, int tier) {
        VortexTornadoManager.INSTANCE.start(
            level, position.m_7096_(), position.m_7098_(), position.m_7094_(), tier);
    }

    // ── Plasma Shell Detonation ─────────────────────────────────────
    // Expanding waves transform blocks and burn entities in a vertically
    // stretched radius.
    // 5 tiers: duration 5s + 1.5s per tier, radius 30 … 70, burn time 4s … 12s

    private void detonatePlasma(Position position, ServerLevel level, int tier) {
        MinecraftServer server = level.m_7654_();
        int baseTick = server.m_129921_();
        double cx = position.m_7096_();
        double cy = position.m_7098_();
        double cz = position.m_7094_();

        float duration = 5.0f + (tier - 1) * 1.5f; // T1 5s … T5 11s
        // Tier 1: 5 s × 0.85 × 20 gives 85 ticks, so 12 waves come every 85 / 12 = 7 ticks.
        int totalTicks = (int) (duration * 0.85f * 20); // waves span 85% of the duration

        float maxRadius = 20f + tier * 10f;           // T1 30 … T5 70

        int waveCount = 12;
        int waveInterval = totalTicks / waveCount;

        for (int i = 0; i < waveCount; i++) {
            final int delay = i * waveInterval;
            // The radius grows linearly, so each wave adds a shell maxRadius / 12 thick; that is
            // 2.5 blocks at tier 1, where maxRadius is 30.
            float prevRadius = i == 0 ? 0 : maxRadius * i / waveCount;
            float currentRadius = maxRadius * (i + 1) / waveCount;

            CBCESTickScheduler.schedule(new TickTask(baseTick + delay, () -> {
                if (!level.m_46749_(BlockPos.m_274561_(cx, cy, cz))) return;
                vitrifyBlocksInShell(level, cx, cy, cz, prevRadius, currentRadius, maxRadius);
                burnEntitiesInRadius(level, cx, cy, cz, currentRadius, tier);
            }));
        }
    }

    private void vitrifyBlocksInShell(ServerLevel level, double cx, double cy, double cz,
                                      float prevRadius, float currentRadius, float maxRadius) {
        int maxR = (int) Math.ceil(currentRadius);
        // Vertical distance is scaled by 0.25 in the check below, so the affected region is an
        // ellipsoid four times taller than it is wide. The scan box therefore reaches
        // currentRadius × 4 up and down; at radius 10 that is ±40 blocks.
        int maxY = (int) Math.ceil(currentRadius * 4.0f);

        float prevR2 = prevRadius * prevRadius;
        float currR2 = currentRadius * currentRadius;

        ChunkProtectionCache cache = ClaimProtectionHelper.createCache(level);

        BlockPos min = BlockPos.m_274561_(cx - maxR, cy - maxY, cz - maxR);
        BlockPos max = BlockPos.m_274561_(cx + maxR, cy + maxY, cz + maxR);

        for (BlockPos pos : BlockPos.m_121940_(min, max)) {
            double dx = pos.m_123341_() + 0.5 - cx;
            double dy = (pos.m_123342_() + 0.5 - cy) * 0.25;
            double dz = pos.m_123343_() + 0.5 - cz;
            double dist2 = dx * dx + dy * dy + dz * dz;

            if (dist2 < prevR2 || dist2 > currR2) continue;

            BlockState state = level.m_8055_(pos);
            if (state.m_60795_()) continue;                                  // air
            if (state.m_60800_(level, pos) < 0) continue;                    // unbreakable
            if (state.m_204336_(BlockTags.f_144287_)) continue;

            if (!cache.canModify(pos)) continue;                             // protection

            // Uses the vertically scaled distance. A block counts as centre when it lies within
            // 40% of the final radius, which is 12 scaled blocks at tier 1, even during early
            // waves.
            float normalizedDist = (float) Math.sqrt(dist2) / maxRadius;
            boolean isCenter = normalizedDist < 0.4f;

            BlockState replacement = getVitrifiedBlock(state, isCenter, level, pos);
            // Writes only when the mapping returns a different state. A null result or an
            // unchanged block causes no update.
            if (replacement != null && replacement != state) {
                level.m_7731_(pos, replacement, 3);
            }
        }
    }

    // Damages and ignites living entities inside the vertically stretched radius,
    // scaling damage by proximity to the center.
    private void burnEntitiesInRadius(ServerLevel level, double cx, double cy, double cz,
                                      float radius, int tier) {
        // The box matches the same 4× vertical stretch as vitrifyBlocksInShell.
        AABB aabb = new AABB(cx - radius, cy - radius * 4, cz - radius,
                            cx + radius, cy + radius * 4, cz + radius);
        float baseDamage = 3.0f + tier * 2.0f;    // T1 5 … T5 13 per wave
        int fireSeconds = 2 + tier * 2;             // T1 4s … T5 12s

        Vec3 center = new Vec3(cx, cy, cz);

        for (LivingEntity entity : level.m_45976_(LivingEntity.class, aabb)) {
            double dx = entity.m_20185_() - cx;
            double dy = (entity.m_20186_() - cy) * 0.25;
            double dz = entity.m_20189_() - cz;
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

            // An entity 20 blocks above the centre counts as 5 blocks away. At tier 1 (base 5) and
            // radius 30, an entity 15 scaled blocks out takes 5 × 0.5 = 2.5 damage per wave and is
            // set burning for 4 seconds.
            if (dist > radius) continue;

            float damage = baseDamage * (1f - (float) (dist / radius));
            entity.m_6469_(level.m_269111_().m_269549_(), damage);
            entity.m_20254_(fireSeconds);
        }
    }

    // Returns the block the given state turns into, or null to leave it unchanged.
    private BlockState getVitrifiedBlock(BlockState state, boolean isCenter, ServerLevel level, BlockPos pos) {
        // The checks run top to bottom and the first match wins, so a block in several tags gets
        // the earliest mapping. isCenter only matters for the two groups on the next two lines,
        // which pick Blocks.f_50450_ near the centre and a different block farther out.
        if (state.m_204336_(BlockTags.f_13029_)) return Blocks.f_50058_.m_49966_();
        if (state.m_204336_(BlockTags.f_144274_) || state.m_60734_() instanceof FarmBlock) return isCenter ? Blocks.f_50450_.m_49966_() : Blocks.f_50546_.m_49966_();
        if (state.m_204336_(BlockTags.f_13061_) || state.m_60713_(Blocks.f_50652_) || state.m_60713_(Blocks.f_50079_) || state.m_60713_(Blocks.f_152550_) || state.m_60713_(Blocks.f_152551_) || state.m_60713_(Blocks.f_50222_) || state.m_60713_(Blocks.f_50223_) || state.m_60713_(Blocks.f_50224_)) return isCenter ? Blocks.f_50450_.m_49966_() : Blocks.f_50470_.m_49966_();
        if (state.m_204336_(BlockTags.f_13105_) || state.m_204336_(BlockTags.f_13090_) || state.m_204336_(BlockTags.f_13097_) || state.m_204336_(BlockTags.f_13096_) || state.m_204336_(BlockTags.f_13098_) || state.m_204336_(BlockTags.f_13095_)) return Blocks.f_50083_.m_49966_();
        if (state.m_204336_(BlockTags.f_13035_)) return Blocks.f_50083_.m_49966_();
        if (state.m_204336_(BlockTags.f_13089_)) return Blocks.f_50083_.m_49966_();
        if (state.m_204336_(BlockTags.f_13047_)) return Blocks.f_49990_.m_49966_();
        // The last two checks map blocks to the default state of Blocks.f_50016_; the earlier
        // check on this list can itself produce Blocks.f_49990_, which the final check then
        // matches on a later wave.
        if (state.m_204336_(BlockTags.f_144279_)) return Blocks.f_50016_.m_49966_();
        if (state.m_60713_(Blocks.f_49990_)) return Blocks.f_50016_.m_49966_();
        return null;
    }

    /**
     * The gravitational effect is held and advanced by GravitationalWellManager, which receives
     * the level, impact position and tier.
     */
    private void detonateGravitational(Position position, ServerLevel level, int tier) {
        GravitationalWellManager.INSTANCE.start(
            level, position.m_7096_(), position.m_7098_(), position.m_7094_(), tier);
    }
}
