/*
 * Runs timed tornado effects on the server: start queues a vortex record, and a server-tick
 * handler advances every queued vortex by one tick, runs its pull, capture and orbit pass every
 * fourth tick, and runs a one-time finale when its duration runs out. Each vortex's centre follows
 * a wandering path computed from a seed based on its origin and from elapsed time, and it is
 * recomputed on each pass rather than stored. Orbiting falling-block entities are tracked per
 * vortex and capped in number. The list of vortexes is a plain ArrayList changed by start, tick
 * and clearAll, and it is emptied when the server stops.
 */
package com.example.cbcenhancedshells;

import com.example.cbcenhancedshells.compat.ClaimProtectionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cbc_enhanced_shells")
public class VortexTornadoManager {

    /**
     * The static event handlers only ever call this instance, so a vortex started on any other
     * instance would never tick.
     */
    public static final VortexTornadoManager INSTANCE = new VortexTornadoManager();

    /**
     * Entries are added by start and removed by tick, either when they expire or when their
     * level's m_7654_ returns null, or all at once by clearAll.
     */
    private final List<ActiveVortex> activeVortexes = new ArrayList<>();

    /**
     * The tier sets every size, duration and force, and it is not range-checked; for example, tier
     * 1 gives 30 s (600 ticks) and tier 0 gives 22.5 s (450 ticks).
     */
    public void start(ServerLevel level, double x, double y, double z, int tier) {
        activeVortexes.add(new ActiveVortex(level, x, y, z, tier));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Forge fires ServerTickEvent in both a START and an END phase, so filtering to END
        // advances each vortex once per server tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        INSTANCE.tick();
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        INSTANCE.clearAll();
    }

    private void tick() {
        // An explicit iterator allows removal while looping, which a for-each with list removal
        // would reject with ConcurrentModificationException.
        Iterator<ActiveVortex> it = activeVortexes.iterator();
        while (it.hasNext()) {
            ActiveVortex v = it.next();
            if (v.level.m_7654_() == null) { it.remove(); continue; }
            v.tickCounter++;
            // The finale replaces the update on the expiry tick; with 600 ticks, updates run at 4,
            // 8, … 596 and the finale runs at 600.
            if (v.tickCounter >= v.durationTicks) {
                v.doFinale();
                it.remove();
            } else if (v.tickCounter % 4 == 0) {
                v.update();
            }
        }
    }

    public void clearAll() {
        activeVortexes.clear();
    }

    // ── Shared noise helpers ──────────────
    // Binds the tornado to a world position with a fractional "seed" so different
    // tornadoes wander on different paths. Pure deterministic: same seed → same path.
    static float computeSeed(float x, float z) {
        // Each step keeps only the fractional part (v minus floor v), so the seed is a small
        // fraction that tornadoOffset uses as a phase shift.
        float v = x * 12.9898f + z * 78.233f;
        v -= (float) Math.floor(v);
        v *= 43758.5453f;
        v -= (float) Math.floor(v);
        return v;
    }

    // Returns {ox, oz} world-space offset for the tornado at given time and seed.
    // Three sine layers, each scaled by wanderRadius, summing to ≤ wanderRadius.
    static float[] tornadoOffset(float timeSec, float seed, float wanderRadius) {
        // These frequencies are in cycles per second, giving periods of about 27 s, 17 s and 79 s.
        // The weights 0.55, 0.30 and 0.15 add up to 1, so the bound holds for each axis on its
        // own, not for the combined distance from the origin.
        float freqA = 0.0371f, freqB = 0.0593f, freqC = 0.0127f;
        float TAU = (float)(Math.PI * 2);
        float ox = wanderRadius * (
                0.55f * (float) Math.sin(freqA * timeSec * TAU + seed * 1.0f) +
                0.30f * (float) Math.sin(freqB * timeSec * TAU + seed * 2.7f) +
                0.15f * (float) Math.sin(freqC * timeSec * TAU + seed * 4.1f));
        float oz = wanderRadius * (
                0.55f * (float) Math.cos(freqA * timeSec * TAU + seed * 1.5f) +
                0.30f * (float) Math.cos(freqB * timeSec * TAU + seed * 3.2f) +
                0.15f * (float) Math.cos(freqC * timeSec * TAU + seed * 5.3f));
        return new float[]{ox, oz};
    }

    /**
     * Holds parameters fixed at construction from the tier, plus the mutable tickCounter and the
     * list of orbiting entities.
     */
    private static class ActiveVortex {
        final ServerLevel level;
        final double cx, cy, cz;
        final int tier;
        final int durationTicks;
        final float wanderRadius;    // world-space radius of tornado wander
        final double tornadoHeight;  // vertical extent of pull area and orbit
        final double pullRadius;     // entity pull radius
        final int captureRadius;     // block capture ring radius

        // Per-tornado noise seed: unique path per vortex.
        final float seed;

        final List<FallingBlockEntity> orbitingBlocks = new ArrayList<>();
        /**
         * This cap is enforced in captureBlocksIntoOrbit by evicting index 0, the earliest entry
         * added, because new entities are appended.
         */
        static final int MAX_ORBITING = 64;
        int tickCounter = 0;

        ActiveVortex(ServerLevel level, double x, double y, double z, int tier) {
            this.level = level;
            this.cx = x; this.cy = y; this.cz = z;
            this.tier = tier;
            // Worked example for tier 3: 45 s (900 ticks), wanderRadius 84, tornadoHeight 64,
            // pullRadius 30, captureRadius 10.
            float durationSeconds = 30.0f + (tier - 1) * 7.5f;
            this.durationTicks = (int)(durationSeconds * 20);
            // Wander radius: how far the tornado roams from its origin.
            this.wanderRadius = 18.0f + tier * 22.0f;
            this.tornadoHeight = 40.0 + tier * 8.0;
            this.pullRadius    = 15.0 + tier * 5.0;
            this.captureRadius = 4 + tier * 2;
            // Seed lets concurrent tornadoes wander on different paths.
            this.seed = computeSeed((float)x, (float)z);
        }

        void update() {
            // Position is derived only from tickCounter and the fixed seed, so update and doFinale
            // find the same point for the same tick.
            float timeSec = tickCounter / 20.0f;
            // Ramp the wander up over the first 8 seconds.
            float wanderRamp = Math.min(timeSec / 8.0f, 1.0f);
            float effectiveWander = wanderRadius * wanderRamp;
            float[] offset = tornadoOffset(timeSec, seed, effectiveWander);
            double tx = cx + offset[0];
            double tz = cz + offset[1];
            // Anchor: pull/capture run at the wandering position. If the target
            // chunk isn't loaded, skip this tick rather than touching unloaded
            // entities/blocks.
            if (!level.m_46749_(BlockPos.m_274561_(tx, cy, tz))) return;
            pullEntitiesToward(tx, tz);
            // Pruning happens before capture, so the MAX_ORBITING check counts only the entries
            // that are kept.
            orbitingBlocks.removeIf(e -> !e.m_6084_() || e.m_213877_());
            captureBlocksIntoOrbit(tx, tz);
            // Capture runs before orbit, so newly spawned blocks get their launch velocity
            // replaced by orbital velocity in the same pass.
            applyOrbitalMotion(tx, tz);
        }

        /**
         * The centre is recomputed exactly as in update, so the finale happens where the tornado
         * stands on its last tick.
         */
        void doFinale() {
            float timeSec = tickCounter / 20.0f;
            float wanderRamp = Math.min(timeSec / 8.0f, 1.0f);
            float effectiveWander = wanderRadius * wanderRamp;
            float[] offset = tornadoOffset(timeSec, seed, effectiveWander);
            double tx = cx + offset[0];
            double tz = cz + offset[1];
            // When the centre's chunk fails the check, there is no explosion or ejection; blocks
            // only have m_20242_(false) called.
            if (!level.m_46749_(BlockPos.m_274561_(tx, cy, tz))) {
                orbitingBlocks.forEach(block -> block.m_20242_(false)); // released, not thrown
                return;
            }
            // Explosion power is 6 + 2 × tier, for example 8 at tier 1.
            level.m_254849_(null, tx, cy, tz, 6.0f + tier * 2.0f, Level.ExplosionInteraction.TNT);
            ejectEntitiesOutward(tx, tz);
            for (FallingBlockEntity block : orbitingBlocks) {
                if (block.m_6084_()) {
                    block.m_20242_(false);
                    Vec3 dir = block.m_20182_().m_82546_(new Vec3(tx, cy, tz));
                    // A fallback direction is used when a block sits within 0.5 of the centre, so
                    // normalising does not act on a near-zero vector.
                    if (dir.m_82553_() < 0.5) dir = new Vec3(1, 0.5, 0);
                    dir = dir.m_82541_();
                    // Tier 2 gives an outward speed of 3.0 plus 0.5 upward.
                    block.m_20256_(dir.m_82490_(2.0 + tier * 0.5).m_82520_(0, 0.5, 0));
                    block.f_19864_ = true;
                }
            }
            orbitingBlocks.clear();
        }

        void pullEntitiesToward(double tx, double tz) {
            // The box spans 5 below cy to tornadoHeight above it; the distance check below trims
            // its square corners to a circle.
            AABB area = new AABB(tx - pullRadius, cy - 5.0, tz - pullRadius,
                                 tx + pullRadius, cy + tornadoHeight, tz + pullRadius);
            double pullStrength = 0.3 + tier * 0.1;
            double lift = 0.1 + tier * 0.05;
            for (LivingEntity entity : level.m_45976_(LivingEntity.class, area)) {
                // Only horizontal distance counts, so the height of an entity inside the box does
                // not matter.
                double distXZ = Math.sqrt(Math.pow(entity.m_20185_() - tx, 2) + Math.pow(entity.m_20189_() - tz, 2));
                if (distXZ > pullRadius) continue;
                Vec3 pull = new Vec3(tx - entity.m_20185_(), 0, tz - entity.m_20189_());
                // Within 0.1 of the centre the raw offset is kept unnormalised, which gives only a
                // tiny pull. The pull is added to the current velocity each pass; at tier 2 it is
                // 0.5 with a lift of 0.2.
                if (pull.m_82553_() > 0.1) pull = pull.m_82541_().m_82490_(pullStrength);
                entity.m_20256_(entity.m_20184_().m_82520_(pull.f_82479_, lift, pull.f_82481_));
                entity.f_19864_ = true;
                // Damage (2.0 at tier 2) is applied on every pass, every 4 ticks, while the entity
                // stays in range.
                entity.m_6469_(level.m_269111_().m_269425_(), 1.0f + tier * 0.5f);
            }
        }

        void captureBlocksIntoOrbit(double tx, double tz) {
            // Tier 2 gives 7 captures, depth 5 and 21 attempts. Each attempt samples one random
            // column, and unloaded or ineligible columns still use up an attempt.
            int toCapture    = 3 + tier * 2;
            int captureDepth = 3 + tier;
            int maxAttempts  = toCapture * 3;

            int captured = 0;
            for (int attempt = 0; attempt < maxAttempts && captured < toCapture; attempt++) {
                double angle = level.f_46441_.m_188500_() * Math.PI * 2;
                // The distance is uniform along the radius, so sampled points are denser per area
                // near the centre.
                double dist  = level.f_46441_.m_188500_() * captureRadius;
                double bx = tx + Math.cos(angle) * dist;
                double bz = tz + Math.sin(angle) * dist;
                int blockX = (int) Math.floor(bx);
                int blockZ = (int) Math.floor(bz);
                if (!level.m_46749_(new BlockPos(blockX, 0, blockZ))) continue;
                int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, blockX, blockZ) - 1;
                if (surfaceY < level.m_141937_()) continue;

                // Both bounds are inclusive, so a depth of 5 scans 6 blocks from surfaceY
                // downward, stopping at m_141937_.
                for (int sy = surfaceY; sy >= surfaceY - captureDepth && sy >= level.m_141937_(); sy--) {
                    BlockPos pos = new BlockPos(blockX, sy, blockZ);
                    BlockState state = level.m_8055_(pos);
                    // Skip air, fluid-holding, unbreakable and leaf blocks
                    if (state.m_60795_()) continue;
                    if (!state.m_60819_().m_76178_()) continue;
                    if (state.m_60800_(level, pos) < 0f) continue; // reject hardness < 0 (bedrock/barrier)
                    if (state.m_204336_(BlockTags.f_144287_)) continue; // reject leaves tag
                    // Claim-protection gate: never capture a block in a protected claim.
                    if (!ClaimProtectionHelper.canModifyBlock(level, pos)) continue;

                    // Orbit cap: eject the oldest orbiting block BEFORE placing a
                    // new one, so the live orbiting count never exceeds MAX_ORBITING.
                    if (orbitingBlocks.size() >= MAX_ORBITING) {
                        FallingBlockEntity oldest = orbitingBlocks.remove(0);
                        if (oldest.m_6084_()) {
                            oldest.m_20242_(false);
                            Vec3 ej = oldest.m_20182_().m_82546_(new Vec3(tx, cy, tz));
                            if (ej.m_82553_() < 0.5) ej = new Vec3(1, 0.5, 0);
                            ej = ej.m_82541_();
                            oldest.m_20256_(ej.m_82490_(1.5 + tier * 0.3).m_82520_(0, 0.3, 0));
                            oldest.f_19864_ = true;
                        }
                    }
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    level.m_46796_(2001, pos, Block.m_49956_(state));

                    FallingBlockEntity falling = FallingBlockEntity.m_201971_(level, pos, state);
                    if (falling != null) {
                        falling.m_20242_(true);
                        falling.f_31942_ = 1;
                        // The entity is lifted 5 blocks above its source, with a random horizontal
                        // push of 0.5 and an upward speed of 0.8 to 1.3.
                        falling.m_6034_(falling.m_20185_(), sy + 5.0, falling.m_20189_());
                        double initAngle = level.f_46441_.m_188500_() * Math.PI * 2;
                        falling.m_20334_(
                                Math.cos(initAngle) * 0.5,
                                0.8 + level.f_46441_.m_188500_() * 0.5,
                                Math.sin(initAngle) * 0.5
                        );
                        falling.f_19864_ = true;
                        orbitingBlocks.add(falling);
                    }
                    // The count goes up whether or not an entity was created, because the world
                    // block has already been changed by this point.
                    captured++;
                    break;
                }
            }
        }

        void applyOrbitalMotion(double tx, double tz) {
            // Tier 2 gives a target orbit radius of 8 and a tangential speed of 1.1.
            double targetRadius     = 5.0 + tier * 1.5;
            double tangentialSpeed  = 0.8 + tier * 0.15;

            for (FallingBlockEntity block : orbitingBlocks) {
                if (!block.m_6084_()) continue;

                double dx = block.m_20185_() - tx;
                double dz = block.m_20189_() - tz;
                double distXZ = Math.sqrt(dx * dx + dz * dz);
                // The clamp keeps the radial unit vector finite for a block on the axis.
                if (distXZ < 0.5) distXZ = 0.5;
                double nx = dx / distXZ;
                double nz = dz / distXZ;
                // Tangential direction (perpendicular to radial in XZ)
                double tanX = -nz;
                double tanZ = nx;

                // This acts as a spring toward targetRadius; a block at 12 with a target of 8 gets
                // (12 − 8) × −0.15 = −0.6, pushing it inward.
                double radialForce = (distXZ - targetRadius) * -0.15;
                // Height bobs around 30% of tornadoHeight above cy by ±25% of it, with a phase
                // that differs per entity; at tier 2 that is cy + 16.8 ± 14.
                double targetY = cy + tornadoHeight * 0.3
                        + Math.sin(block.f_19797_ * 0.08 + block.m_19879_() * 0.7) * (tornadoHeight * 0.25);
                double vertForce = (targetY - block.m_20186_()) * 0.08;

                // Velocity is replaced rather than added, so these terms alone set each block's
                // motion on every pass.
                block.m_20256_(new Vec3(
                        nx * radialForce + tanX * tangentialSpeed,
                        vertForce,
                        nz * radialForce + tanZ * tangentialSpeed
                ));
                block.m_20242_(true);
                block.f_19864_ = true;
                block.f_31942_ = 1;
            }
        }

        void ejectEntitiesOutward(double tx, double tz) {
            // At tier 2 the radius is 50. The box has no circular trim, and Entity.class also
            // matches orbiting blocks, whose velocity set here is then overwritten by doFinale's
            // loop.
            double radius = 30.0 + tier * 10.0;
            AABB area = new AABB(tx - radius, cy - 10.0, tz - radius,
                                 tx + radius, cy + 100.0, tz + radius);
            for (Entity entity : level.m_45976_(Entity.class, area)) {
                Vec3 dir = entity.m_20182_().m_82546_(new Vec3(tx, cy, tz));
                if (dir.m_82553_() < 0.1) dir = new Vec3(1, 0, 0);
                dir = dir.m_82541_();
                double force = 2.0 + tier * 0.5;
                // Velocity is replaced, not added; tier 2 gives force 3 and, for living entities,
                // 11 damage.
                entity.m_20256_(dir.m_82490_(force));
                entity.f_19864_ = true;
                if (entity instanceof LivingEntity living)
                    living.m_6469_(level.m_269111_().m_269425_(), 5.0f + tier * 3.0f);
            }
        }
    }
}
