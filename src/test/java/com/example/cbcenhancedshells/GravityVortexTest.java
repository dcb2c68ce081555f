/*
 * Tests the gravitational and vortex shells through the helpers detonate, put and at from
 * PrototypeShellWavesTest. The well tests check the first explosion's radius by tier, the pull and
 * damage at the core against entities farther out, how blocks change by distance band, and that
 * the well stops at its end time and when the server stops. The vortex tests bury a mixed layer,
 * then check the tornado's pull and damage rhythm, the cap on orbiting blocks, the kinds never
 * lifted and the final explosion that throws everything outward.
 */
package com.example.cbcenhancedshells;

import static com.example.cbcenhancedshells.PrototypeShellWavesTest.at;
import static com.example.cbcenhancedshells.PrototypeShellWavesTest.detonate;
import static com.example.cbcenhancedshells.PrototypeShellWavesTest.put;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import example.ExampleWorld;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

class GravityVortexTest {
    /**
     * Without the f_19597_ effect getEffect returns null and this throws, so each call also
     * asserts the effect is present.
     */
    static int slowness(LivingEntity entity) {
        return entity.getEffect(MobEffects.f_19597_).getAmplifier();
    }

    @Test
    void gravitationalWellCompressesPullsCrushesAndEndsOnTime() {
        // Each kind goes into both bands below at the same z, from -8 to -3.
        List<Block> row = List.of(SAND, DIRT, f_50069_, OAK_LOG, OAK_LEAVES, SNOW_BLOCK);
        try (ExampleWorld w = new ExampleWorld()) {
            for (int i = 0; i < row.size(); i++) {
                put(w, 33, 1, i - 8, row.get(i)); // 37 blocks out: between half and three quarters of the radius 69
                put(w, 16, 1, i - 8, row.get(i)); // 54 blocks out: beyond three quarters
            }
            put(w, 70, -20, 0, SAND); // heights count half: 11 blocks out
            put(w, 70, -20, 1, BEDROCK);
            // A second zombie at x -30, farther out than the player.
            LivingEntity far = EntityType.ZOMBIE.create(w.level);
            far.m_6034_(-30, 1, 0.5);
            w.level.m_7967_(far);
            Vec3 c = detonate(w, "gravitational_shell_mk1");
            assertEquals(5f, w.level.explosions.get(0).radius);
            // A large health pool, so the damage of one pull reads as 1e6 minus the hit.
            w.mob.setHealth(1e6f);
            w.mob.m_6034_(c.f_82479_ + 2, c.f_82480_, c.f_82481_);
            w.run(4); // the first pull, five ticks into the well
            // The pull has moved the mob exactly onto the detonation point.
            assertEquals(0, w.mob.m_20182_().m_82554_(c));
            // One pull deals 6 damage and gives slowness amplifier 255 at the core.
            assertEquals(List.of(1e6f - 6, 255), List.of(w.mob.getHealth(), slowness(w.mob)));
            // The player at x 20 is hurt and pushed toward the well along positive x but gets only
            // amplifier 0; the far zombie is pushed without being hurt.
            assertTrue(w.player.getHealth() < 20 && w.player.m_20184_().f_82479_ > 0 && slowness(w.player) == 0);
            assertEquals("magic", w.player.getLastDamageSource().getMsgId());
            assertTrue(far.getHealth() == 20 && far.m_20184_().f_82479_ > 0 && slowness(far) == 0);

            w.run(2266); // 2271 ticks into the well
            float health = w.mob.getHealth();
            // Five more ticks reach 2276, still inside the well's time.
            w.run(5);
            assertTrue(w.mob.getHealth() < health); // still crushed at the core
            health = w.mob.getHealth();
            w.run(20); // past 2280 ticks: 95 % of 120 s
            // 120 s is 2400 ticks and 95 % of that is 2280, so by tick 2296 no more damage is
            // dealt.
            assertEquals(health, w.mob.getHealth());
            assertTrue(w.mob.m_20186_() < c.f_82480_ - 2); // no longer held

            // In the 37-block band the first three kinds are replaced by other blocks and the last
            // three by f_50016_; the 54-block band below shows the same split with different
            // replacements.
            assertEquals(List.of(f_50069_, f_49994_, f_50080_, f_50016_, f_50016_, f_50016_), row.stream().map(b -> at(w, 33, 1, row.indexOf(b) - 8)).toList());
            assertEquals(List.of(f_50062_, f_50546_, f_152550_, f_50016_, f_50016_, f_50016_), row.stream().map(b -> at(w, 16, 1, row.indexOf(b) - 8)).toList());
            // The buried sand goes, bedrock stays, and the floor at x -5, 75 blocks out and beyond
            // the radius 69, is untouched.
            assertEquals(List.of(f_50016_, BEDROCK, f_50069_), List.of(at(w, 70, -20, 0), at(w, 70, -20, 1), at(w, -5, 0, 0)));
        }
    }

    @Test
    void gravitationalWellOfATierAboveReachesFartherAndStopsWithTheServer() {
        try (ExampleWorld w = new ExampleWorld()) {
            put(w, 25, 1, -8, SAND);
            Vec3 c = detonate(w, "gravitational_shell_mk2");
            // One tier up, the first explosion grows from 5 to 6 and a pull deals 9 instead of 6.
            assertEquals(6f, w.level.explosions.get(0).radius);
            w.mob.setHealth(1e6f);
            w.mob.m_6034_(c.f_82479_ + 2, c.f_82480_, c.f_82481_);
            w.run(4);
            assertEquals(1e6f - 9, w.mob.getHealth());
            w.run(710);
            assertEquals(f_50016_, at(w, 25, 1, -8)); // 46 blocks out: within half the radius 93
            // After stopServer no pull runs, so ten more ticks leave health as it was.
            w.server.stopServer();
            float health = w.mob.getHealth();
            w.run(10);
            assertEquals(health, w.mob.getHealth());
        }
    }

    /** A buried layer under the crater: sand, water, bedrock, chests and spawners over dirt; returns how many may not be lifted. */
    static int layer(ExampleWorld w) {
        List<Block> kinds = List.of(SAND, f_49990_, BEDROCK, CHEST, SPAWNER);
        // Two layers of dirt under the mixed layer at y -16.
        w.fill(58, -18, -12, 82, -17, 12, DIRT);
        // floorMod(x + z, 5) cycles the kinds diagonally, so each kind takes a fifth of the 25 by
        // 25 layer, 125 positions.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(58, -16, -12), new BlockPos(82, -16, 12)))
            put(w, pos.m_123341_(), -16, pos.m_123343_(), kinds.get(Math.floorMod(pos.m_123341_() + pos.m_123343_(), 5)));
        return kept(w);
    }

    static int kept(ExampleWorld w) {
        BlockPos from = new BlockPos(58, -16, -12), to = new BlockPos(82, -16, 12);
        // Sand is left out: only water, bedrock, chests and spawners must stay in place.
        return w.count(f_49990_, from, to) + w.count(BEDROCK, from, to) + w.count(CHEST, from, to) + w.count(SPAWNER, from, to);
    }

    /** Places the mob above the detonation point and checks the tornado's first pull, three ticks after it. */
    static Vec3 firstPull(ExampleWorld w, int tier) {
        w.mob.m_20242_(true);
        w.mob.m_6034_(70, 40, 0.5); // out of the explosion's reach
        Vec3 c = detonate(w, "vortex_shell_mk" + tier);
        // 3 blocks east and 10 up from the detonation point.
        w.mob.m_6034_(c.f_82479_ + 3, c.f_82480_ + 10, c.f_82481_);
        w.run(3);
        Vec3 v = w.mob.m_20184_();
        // For tier 1 the lift is 0.15 and the horizontal speed 0.4; for tier 2, 0.2 and 0.5.
        assertEquals(0.1 + 0.05 * tier, v.f_82480_, 1e-9); // lifted
        assertEquals(0.3 + 0.1 * tier, Math.hypot(v.f_82479_, v.f_82481_), 1e-9);
        assertTrue(v.f_82479_ < 0); // toward the tornado, still within a block of the detonation point
        // 20 minus one hit of 1 + 0.5 per tier: 18.5 for tier 1, 18 for tier 2.
        assertEquals(19 - 0.5f * tier, w.mob.getHealth());
        return c;
    }

    /** Thrown straight away from the point at the speed given, plus the lift given. */
    static void assertThrown(Entity entity, Vec3 from, double speed, double lift) {
        // Unit vector from the point to the entity, scaled to the speed and raised by the lift;
        // the velocity must match it within 1e-9.
        Vec3 away = entity.m_20182_().m_82546_(from).m_82541_().m_82490_(speed).m_82520_(0, lift, 0);
        assertEquals(0, entity.m_20184_().m_82546_(away).m_82553_(), 1e-9);
    }

    static List<FallingBlockEntity> orbiting(ExampleWorld w) {
        return w.level.getEntities().stream().filter(e -> e instanceof FallingBlockEntity f && f.isNoGravity()).map(e -> (FallingBlockEntity) e).toList();
    }

    @Test
    void vortexPullsLiftsBlocksIntoOrbitAndEndsWithAnExplosionThatThrowsAllOut() {
        for (int tier = 1; tier <= 2; tier++) try (ExampleWorld w = new ExampleWorld()) {
            // The vortex lasts 600 ticks for tier 1 and 750 for tier 2; the final throw speed is
            // 2.5 or 3.
            int kept = layer(w), ticks = (int) (20 * (30 + 7.5f * (tier - 1)));
            float speed = 2 + 0.5f * tier, health = 20;
            Vec3 c = firstPull(w, tier);
            w.run(3);
            // Three ticks after the first hit, health still equals 20 minus one hit; the next
            // tick, the seventh, lands the second, so hits fall four ticks apart.
            assertEquals(health -= 1 + 0.5f * tier, w.mob.getHealth());
            w.run(1); // every fourth tick
            assertEquals(health - (1 + 0.5f * tier), w.mob.getHealth());
            int most = 0;
            // Runs until two ticks before the vortex ends, tracking the most blocks in orbit at
            // once, which must reach exactly 64.
            for (int t = 7; t < ticks - 2; t++) {
                w.run(1);
                most = Math.max(most, orbiting(w).size());
            }
            assertEquals(64, most);
            assertEquals(kept, kept(w));
            // Fewer than 625 dirt blocks remain at y -17, so blocks were lifted from beneath the
            // kinds that stay.
            assertTrue(w.count(DIRT, new BlockPos(58, -17, -12), new BlockPos(82, -17, 12)) < 625); // lifted from under them
            for (var e : w.level.getEntities())
                if (e instanceof FallingBlockEntity f) assertFalse(List.of(f_49990_, BEDROCK, CHEST, SPAWNER).contains(f.getBlockState().m_60734_()));

            List<FallingBlockEntity> orbit = orbiting(w);
            LivingEntity observer = EntityType.ZOMBIE.create(w.level); // amid the orbiting blocks, after the last pull
            observer.m_20242_(true);
            observer.setHealth(1000);
            // Placed at the mean x and z of the orbiting blocks, one block above the detonation
            // height.
            observer.m_6034_(orbit.stream().mapToDouble(Entity::m_20185_).average().orElseThrow(), c.f_82480_ + 1,
                    orbit.stream().mapToDouble(Entity::m_20189_).average().orElseThrow());
            w.level.m_7967_(observer);
            assertEquals(1, w.level.explosions.size());
            w.run(1); // 30 s + 7.5 s a tier
            assertEquals(2, w.level.explosions.size());
            Explosion end = w.level.explosions.get(1);
            Vec3 at = new Vec3(end.x, end.y, end.z);
            // The final explosion has radius 8 for tier 1 or 10 for tier 2, uses TNT interaction
            // and stays at the detonation height.
            assertEquals(List.of(6f + 2 * tier, Level.ExplosionInteraction.TNT, c.f_82480_), List.of(end.radius, end.interaction, end.y));
            double wandered = Math.hypot(end.x - c.f_82479_, end.z - c.f_82481_);
            // Its centre has drifted more than one block, but no more than 40 for tier 1 or 62 for
            // tier 2.
            assertTrue(wandered > 1 && wandered <= 18 + 22 * tier, "wandered " + wandered);
            assertThrown(observer, at, speed, 0);
            assertEquals("magic", observer.getLastDamageSource().getMsgId());
            // Each orbiting block still in the world regains gravity and is thrown outward with an
            // extra lift of 0.5.
            for (FallingBlockEntity b : orbit) if (!b.m_213877_()) {
                assertFalse(b.isNoGravity());
                assertThrown(b, at, speed, 0.5);
            }
            int lifted = w.level.levelEvents.size();
            w.run(8);
            // Eight more ticks add no level event and no explosion.
            assertEquals(List.of(lifted, 2), List.of(w.level.levelEvents.size(), w.level.explosions.size())); // over: nothing more
        }
    }

    @Test
    void vortexStopsWithTheServer() {
        try (ExampleWorld w = new ExampleWorld()) {
            layer(w);
            firstPull(w, 1);
            int lifted = w.level.levelEvents.size();
            assertTrue(lifted > 0);
            // Once the server stops, only the first pull's damage, leaving 18.5, is dealt and no
            // more blocks are lifted.
            w.server.stopServer();
            w.run(8);
            assertEquals(List.of(18.5f, lifted), List.of(w.mob.getHealth(), w.level.levelEvents.size()));
        }
    }
}
