/*
 * Runs gravitational wells on the server: a growing zone that reshapes blocks and pulls and
 * damages living entities. start adds a well to one shared list, and the tick handler advances
 * each well once per server tick. A well is dropped when its tick count reaches activeTicks or
 * when m_7654_() on its level returns null. The whole list is cleared when the server stops. Each
 * well expands in 40 waves that rewrite ellipsoidal shells of blocks, with edits filtered through
 * a per-wave ChunkProtectionCache. Every five ticks it applies pull, damage and slowness to
 * entities within 512 blocks.
 */
package com.example.cbcenhancedshells;

import com.example.cbcenhancedshells.compat.ChunkProtectionCache;
import com.example.cbcenhancedshells.compat.ClaimProtectionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cbc_enhanced_shells")
public class GravitationalWellManager {

    /**
     * The event methods are static, as the bus subscriber requires, so they reach the list through
     * this single instance.
     */
    public static final GravitationalWellManager INSTANCE = new GravitationalWellManager();

    /**
     * A plain ArrayList shared by start, tick and clearAll without locking. Wells are updated in
     * the order they were added.
     */
    private final List<ActiveWell> activeWells = new ArrayList<>();

    /**
     * The tier is not checked. It sets duration, radius, damage and pull strength in the
     * ActiveWell constructor and in pullEntitiesGravitational.
     */
    public void start(ServerLevel level, double x, double y, double z, int tier) {
        activeWells.add(new ActiveWell(level, x, y, z, tier));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires in both START and END phases. This check makes wells advance
        // exactly once per server tick.
        if (event.phase != TickEvent.Phase.END) return;
        INSTANCE.tick();
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // INSTANCE is static, so without this call, wells from a stopped server would stay in the
        // list and be ticked against its level if another server starts in the same process.
        INSTANCE.clearAll();
    }

    private void tick() {
        // An explicit iterator is used so that finished wells can be removed with it.remove()
        // while the list is being walked.
        Iterator<ActiveWell> it = activeWells.iterator();
        while (it.hasNext()) {
            ActiveWell well = it.next();
            if (well.level.m_7654_() == null) {
                it.remove();
                continue;
            }
            // The counter is incremented before the limit check. update therefore sees counters 1
            // through activeTicks-1, so a tier-1 well runs 2279 updates.
            well.tickCounter++;
            if (well.tickCounter >= well.activeTicks) {
                it.remove();
                continue;
            }
            well.update();
        }
    }

    public void clearAll() {
        activeWells.clear();
    }

    // ═══════════════════════════════════════════════════════════════
    // easeOutQuad — быстро расширяется, плавно останавливается
    // ═══════════════════════════════════════════════════════════════
    private static float easeOutQuad(float t) {
        // Worked values: t=0 gives 0, t=0.25 gives 0.4375, t=0.5 gives 0.75, t=1 gives 1. Early
        // waves add large radius steps and the last ones add almost nothing.
        return 1f - (1f - t) * (1f - t);
    }

    // ═══════════════════════════════════════════════════════════════
    // ActiveWell — одна гравитационная точка
    // ═══════════════════════════════════════════════════════════════
    private static class ActiveWell {
        final ServerLevel level;
        final double cx, cy, cz;
        final int tier;
        final int activeTicks;
        final float maxRadius;
        final int totalWaves;
        final int ticksPerWave;
        final int pullInterval;

        int tickCounter = 0;
        int currentWave = 0;

        /**
         * Worked example for tier 1: durationSeconds 120, activeTicks 120*0.95*20 = 2280, and
         * maxRadius (15+8)*3 = 69. For tier 3 the duration is 150 s, activeTicks is 2850 and the
         * radius is 117.
         */
        ActiveWell(ServerLevel level, double x, double y, double z, int tier) {
            this.level = level;
            this.cx = x;
            this.cy = y;
            this.cz = z;
            this.tier = tier;

            // Длительность: 2 минуты + 15 сек за каждый тир сверх первого
            float durationSeconds = 120f + (tier - 1) * 15f;
            this.activeTicks = (int)(durationSeconds * 0.95f * 20);

            // Радиус: (15 + tier*8) × 3
            this.maxRadius = (15f + tier * 8f) * 3f;

            this.totalWaves = 40;
            // Integer division: for tier 1, 2280/40 = 57, so the waves tile the lifetime exactly.
            // For tier 3, 2850/40 = 71, so the last wave is due at tick 39*71 = 2769, before the
            // end at 2850.
            this.ticksPerWave = activeTicks / totalWaves;
            this.pullInterval = 5;
        }

        void update() {
            // The counter has already advanced in tick even when this check fails, so missed waves
            // stay due. Afterwards they catch up at one wave per update, because the wave check
            // below runs at most once per call.
            if (!level.m_46749_(BlockPos.m_274561_(cx, cy, cz))) return;

            // Волна сжатия
            if (currentWave < totalWaves && tickCounter >= currentWave * ticksPerWave) {
                // Wave n covers the shell between the radii for n/40 and (n+1)/40. For tier 1,
                // wave 0 spans 0 to 69*0.049375 ≈ 3.41, and wave 39 spans ≈ 68.96 to 69.
                float prevRadius = (currentWave == 0) ? 0 :
                        maxRadius * easeOutQuad((float) currentWave / totalWaves);
                float currentRadius = maxRadius * easeOutQuad((float)(currentWave + 1) / totalWaves);

                compressBlocksInShell(prevRadius, currentRadius);
                // The wave index advances only after its shell is processed, so each shell is
                // rewritten once and the waves proceed outward in order.
                currentWave++;
            }

            // Интенсивная гравитация
            if (tickCounter % pullInterval == 0) {
                float progress = (float) tickCounter / activeTicks;
                float compressionRadius = maxRadius * easeOutQuad(Math.min(progress * 1.1f, 1f));
                pullEntitiesGravitational(compressionRadius);
            }
        }

        // ── СЖАТИЕ БЛОКОВ ───────────────────────────────────────
        void compressBlocksInShell(float prevRadius, float currentRadius) {
            // The vertical extent is double the horizontal one because dy is halved below. For a
            // radius of 3.41, the box spans ±4 horizontally and ±7 vertically.
            int maxR = (int) Math.ceil(currentRadius);
            int maxY = (int) Math.ceil(currentRadius * 2.0f);
            // Comparing squared distances lets the shell filter below avoid a square root per
            // position.
            float prevR2 = prevRadius * prevRadius;
            float currR2 = currentRadius * currentRadius;

            // Создаём кеш прав для этого уровня
            ChunkProtectionCache cache = ClaimProtectionHelper.createCache(level);

            BlockPos min = BlockPos.m_274561_(cx - maxR, cy - maxY, cz - maxR);
            BlockPos max = BlockPos.m_274561_(cx + maxR, cy + maxY, cz + maxR);

            // The box covers the whole ellipsoid, not just the shell. For tier 1's last wave (maxR
            // 69, maxY 138) that is 139*277*139 ≈ 5.35 million positions, checked in a single
            // tick.
            for (BlockPos pos : BlockPos.m_121940_(min, max)) {
                double dx = pos.m_123341_() + 0.5 - cx;
                // Halving dy means a block two units above the centre counts as one unit away, so
                // the affected zone is an ellipsoid twice as tall as it is wide.
                double dy = (pos.m_123342_() + 0.5 - cy) * 0.5;
                double dz = pos.m_123343_() + 0.5 - cz;
                double dist2 = dx * dx + dy * dy + dz * dz;

                // Both bounds are inclusive. A position whose dist2 equals a boundary value can
                // therefore be taken by two consecutive waves.
                if (dist2 < prevR2 || dist2 > currR2) continue;

                BlockState state = level.m_8055_(pos);
                if (state.m_60795_() || state.m_60800_(level, pos) < 0) continue;
                if (state.m_204336_(BlockTags.f_144287_)) continue;

                // ПРОВЕРКА ПРАВ (через кеш!)
                if (!cache.canModify(pos)) continue;

                // 3D-расстояние для зонирования
                float normalizedDist = (float) Math.sqrt(dist2) / maxRadius;

                // Центр (< 0.5): всё → воздух
                if (normalizedDist < 0.5f) {
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    continue;
                }

                // Средняя зона (0.5-0.75): сильное сжатие
                // Периферия (0.75-1.0): слабое сжатие
                boolean isCenter = normalizedDist < 0.75f;
                BlockState replacement = getCompressedBlock(state, isCenter);
                // A null result leaves the block untouched. A result equal to the current state
                // also skips the write.
                if (replacement != null && replacement != state) {
                    level.m_7731_(pos, replacement, 3);
                }
            }
        }

        // Замена блока по категории; в средней зоне — более плотный вариант
        BlockState getCompressedBlock(BlockState state, boolean isCenter) {
            if (state.m_204336_(BlockTags.f_144274_) || state.m_60734_() instanceof FarmBlock)
                return isCenter ? Blocks.f_49994_.m_49966_() : Blocks.f_50546_.m_49966_();

            if (state.m_204336_(BlockTags.f_13029_) || state.m_60713_(Blocks.f_49994_))
                return isCenter ? Blocks.f_50069_.m_49966_() : Blocks.f_50062_.m_49966_();

            if (state.m_204336_(BlockTags.f_13061_) || state.m_60713_(Blocks.f_50652_) ||
                    state.m_60713_(Blocks.f_50079_) || state.m_60713_(Blocks.f_50222_) ||
                    state.m_60713_(Blocks.f_50223_) || state.m_60713_(Blocks.f_50224_))
                return isCenter ? Blocks.f_50080_.m_49966_() : Blocks.f_152550_.m_49966_();

            // These two blocks get the same replacement regardless of zone.
            if (state.m_60713_(Blocks.f_152550_) || state.m_60713_(Blocks.f_152551_))
                return Blocks.f_50080_.m_49966_();

            if (state.m_204336_(BlockTags.f_13105_) || state.m_204336_(BlockTags.f_13090_) ||
                    state.m_204336_(BlockTags.f_13097_) || state.m_204336_(BlockTags.f_13096_) ||
                    state.m_204336_(BlockTags.f_13098_) || state.m_204336_(BlockTags.f_13095_) ||
                    state.m_204336_(BlockTags.f_13035_))
                return Blocks.f_50016_.m_49966_();

            if (state.m_204336_(BlockTags.f_13089_) || state.m_204336_(BlockTags.f_13047_) ||
                    state.m_204336_(BlockTags.f_144279_) || state.m_60713_(Blocks.f_49990_))
                return Blocks.f_50016_.m_49966_();

            // The caller treats null as "leave the block as is".
            return null; // не трогаем
        }

        // ── ГРАВИТАЦИОННОЕ ПРИТЯЖЕНИЕ ───────────────────────────
        void pullEntitiesGravitational(float compressionRadius) {
            // The search box is a 1024-block cube around the centre. The dist check below trims it
            // to a 512-block sphere, and the three ranges split that sphere into core, damage band
            // and outer field.
            float attractionRange = 512f; // радиус притяжения
            float damageRange = 64f;      // зона сильного урона
            float coreRange = 5f;         // центральная зона: урон и фиксация в центре

            AABB area = new AABB(
                    cx - attractionRange, cy - attractionRange, cz - attractionRange,
                    cx + attractionRange, cy + attractionRange, cz + attractionRange
            );

            Vec3 center = new Vec3(cx, cy, cz);
            for (LivingEntity entity : level.m_45976_(LivingEntity.class, area)) {
                double dist = entity.m_20182_().m_82554_(center);
                // An entity within 0.5 blocks of the centre, such as one just placed there by the
                // core branch, gets no damage and no movement on that pull.
                if (dist > attractionRange || dist < 0.5) continue;

                // ☠️ ЧЁРНАЯ ДЫРА: в ядре — урон и удержание в центре
                if (dist < coreRange) {
                    // Core damage is 6 at tier 1 and 18 at tier 5, applied every five ticks.
                    // Velocity is zeroed and the entity is set to the exact centre.
                    float crushDamage = 3.0f + tier * 3.0f;
                    entity.m_6469_(level.m_269111_().m_269425_(), crushDamage);
                    entity.m_20256_(Vec3.f_82478_);
                    entity.m_6021_(cx, cy, cz);
                    entity.f_19864_ = true;
                    // Максимальная медлительность
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 255));
                    continue;
                }

                // 🔥 ЗОНА РАЗРЫВА: сильный урон + сильное притяжение
                if (dist < damageRange) {
                    // Worked example for tier 1 at dist 32: normalizedDist 0.5, proximityFactor
                    // 0.5, damage 2*1.0 = 2, pullStr 0.85*0.65 = 0.5525, and slowness amplifier
                    // min((int)(0.5*3), 4) = 1.
                    float normalizedDist = (float)(dist / damageRange);
                    float proximityFactor = 1f - normalizedDist;
                    float damage = (1.0f + tier * 1.0f) * (0.5f + proximityFactor);
                    entity.m_6469_(level.m_269111_().m_269425_(), damage);

                    float pullStr = (0.6f + tier * 0.25f) * (0.3f + proximityFactor * 0.7f);
                    Vec3 pull = center.m_82546_(entity.m_20182_()).m_82541_().m_82490_(pullStr);
                    // In this band the pull replaces the entity's velocity. In the outer field it
                    // is added to the velocity instead.
                    entity.m_20256_(pull);
                    entity.f_19864_ = true;

                    // Медлительность тем сильнее, чем ближе
                    int amp = Math.min((int)(proximityFactor * (tier + 2)), 4);
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, amp));
                    continue;
                }

                // 🌀 ГРАВИТАЦИОННОЕ ПОЛЕ: притяжение, растущее к центру
                float basePull = 0.15f + tier * 0.08f;
                // Закон обратных квадратов (как в физике)
                float distFactor = (float)(damageRange / dist);
                float pullStr = basePull * distFactor * distFactor;
                pullStr = Math.min(pullStr, 1.5f); // не больше 1.5 блок/тик

                Vec3 pull = center.m_82546_(entity.m_20182_()).m_82541_().m_82490_(pullStr);
                // The pull is added to the current velocity, so repeated pulls every five ticks
                // build up speed toward the centre.
                Vec3 newVel = entity.m_20184_().m_82549_(pull);
                entity.m_20256_(newVel);
                entity.f_19864_ = true;

                // Медлительность на расстоянии до 256 блоков
                if (dist < 256) {
                    // Example: at tier 3 and dist 64, (1-0.25)*3 = 2.25 gives amplifier 2. At tier
                    // 1 and dist 200, 0.21875 truncates to 0.
                    int amp = Math.min((int)((1f - (float)(dist / 256.0)) * tier), 2);
                    if (amp >= 0) {
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, amp));
                    }
                }
            }
        }
    }
}
