/*
 * Checks the delayed effects of the prototype shells, each at tiers 1 and 2 in a fresh
 * ExampleWorld. The helpers read and place blocks, and detonate fires a shell, runs the 8 ticks it
 * needs to reach its target and checks it was removed. The plasma test sets out a row of block
 * kinds and a mob, then checks wave timing, what each block became and that the mob burned. The
 * disintegration test checks fissure depth, width, count and timing, and the singularity tests
 * check absorption, the pull on a mob, rings, and that nothing happens in an unloaded chunk.
 */
package com.example.cbcenhancedshells;

import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import example.ExampleWorld;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;

class PrototypeShellWavesTest {
    static Block at(ExampleWorld w, int x, int y, int z) {
        // Returns the block at a position, ignoring its state properties.
        return w.level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    static void put(ExampleWorld w, int x, int y, int z, Block block) {
        w.level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    /** Fires the shell at the wall, which it reaches on tick 8; returns where it detonated. */
    static Vec3 detonate(ExampleWorld w, String id) {
        AbstractBigCannonProjectile shell = w.fire(id);
        w.run(8);
        // The shell must be removed by then; its last position serves as the centre for the
        // geometry checks.
        assertTrue(shell.m_213877_());
        return shell.m_20182_();
    }

    @Test
    void plasmaWavesTurnBlocksByKindAndBurnMobs() {
        List<Block> row = List.of(SAND, f_50069_, DIRT, OAK_LOG, OAK_PLANKS, OAK_LEAVES, ICE, SNOW_BLOCK, f_49990_, CHEST, SPAWNER, BEDROCK);
        List<Block> turned = List.of(f_50058_, f_50470_, f_50546_, f_50083_, f_50083_, f_50083_, f_49990_, f_50016_, f_50016_, CHEST, SPAWNER, BEDROCK);
        for (int tier = 1; tier <= 2; tier++) try (ExampleWorld w = new ExampleWorld()) {
            // Tier 1 lasts 5 s with radius 30 and tier 2 lasts 6.5 s with radius 40.
            float seconds = 5 + 1.5f * (tier - 1), radius = 20 + 10 * tier;
            // At 17 ticks a second, waveTicks is 85 or 110. For radius 30, farZ = floor(0.5-28.5)
            // = -28, just inside 95 % of the radius, and outZ = floor(0.5-33) = -33, beyond 1.1
            // times it.
            int waveTicks = (int) (seconds * 17), farZ = (int) Math.floor(0.5 - 0.95 * radius), outZ = (int) Math.floor(0.5 - 1.1 * radius);
            for (int i = 0; i < row.size(); i++) put(w, 50, 1, i - 6, row.get(i)); // about 20 blocks from the centre
            put(w, 70, -20, 0, f_50069_); // heights count a quarter: about 5.5 blocks from the centre
            put(w, 70, -20, 1, DIRT);
            put(w, 70, 0, farZ, f_50069_);
            put(w, 70, 0, outZ, f_50069_);
            w.mob.m_6034_(70.5, 1, 26.5); // out of the explosion's reach, inside the plasma's
            detonate(w, "plasma_shell_mk" + tier);

            Explosion main = w.level.explosions.get(0);
            // Right after detonation there is one explosion, on tick 8, with radius 10 or 12. The
            // mixed Integer, Long and Float values must each match their boxed type.
            assertEquals(List.of(1, 8L, 8f + 2 * tier), List.of(w.level.explosions.size(), main.tick, main.radius));
            Level.SoundPlayed sound = w.level.sounds.stream().filter(s -> s.sound() == CBCESSoundEvents.PROTOTYPE_SHELL_DETONATION.get()).findFirst().orElseThrow();
            // The pitch is 3/seconds: 0.6 at tier 1, about 0.46 at tier 2.
            assertEquals(3 / seconds, sound.pitch(), 1e-6);
            w.run((int) (waveTicks * 0.8f)); // the waves take 85 % of the effect's time
            assertEquals(f_50069_, at(w, 70, 0, farZ)); // the last wave has not come yet
            // Runs the rest so the total is exactly waveTicks; for tier 1 that is 68 ticks and
            // then 17.
            w.run(waveTicks - (int) (waveTicks * 0.8f));
            assertEquals(f_50470_, at(w, 70, 0, farZ));

            // row and turned line up by index; the chest, spawner and bedrock must stay as they
            // were.
            for (int i = 0; i < row.size(); i++) assertEquals(turned.get(i), at(w, 50, 1, i - 6), row.get(i) + " at tier " + tier);
            // Both deep blocks become f_50450_, which tier 2 also gives at 14 blocks out; the
            // f_50069_ block at outZ is untouched.
            assertEquals(List.of(f_50450_, f_50450_, f_50069_), List.of(at(w, 70, -20, 0), at(w, 70, -20, 1), at(w, 70, 0, outZ)));
            assertEquals(tier == 1 ? f_50470_ : f_50450_, at(w, 70, 0, 14)); // 14 blocks out: near the centre only for the larger radius
            // The mob lost health and still burns, and the last damage id "onFire" shows that fire
            // hurt it.
            assertTrue(w.mob.getHealth() < 20 && w.mob.getRemainingFireTicks() > 0);
            assertEquals("onFire", w.mob.getLastDamageSource().getMsgId());
        }
    }

    @Test
    void disintegrationErodesRadialFissuresWaveByWave() {
        for (int tier = 1; tier <= 2; tier++) try (ExampleWorld w = new ExampleWorld()) {
            // half is the half-width of a fissure (5 or 6) and depth how far down it digs (16 or
            // 20).
            int half = 4 + tier, depth = 12 + 4 * tier;
            w.fill(99, -30, 0, 99, -1, 0, f_50069_); // deep ground under the first fissure, 30 blocks out
            put(w, 119, 0, 0, f_50069_); // on the same fissure, 50 blocks out
            Vec3 c = detonate(w, "disintegration_shell_mk" + tier);
            // After the 8-tick flight and 9 more ticks the block 30 out is still f_50069_; one
            // tick later the fissure has cut it.
            w.run(9);
            assertEquals(f_50069_, at(w, 99, 0, 0));
            w.run(1);
            // Cleared to f_50016_ from the surface down to -depth inclusive, with f_50069_ left
            // just below, so the depth is exact.
            for (int y = -depth; y <= 0; y++) assertEquals(f_50016_, at(w, 99, y, 0));
            assertEquals(f_50069_, at(w, 99, -depth - 1, 0));
            // Blocks half out on either side are cleared and the next ones remain, so at 30 blocks
            // a fissure is 2*half+1 wide.
            assertEquals(List.of(f_50016_, f_50016_, f_50069_, f_50069_),
                    List.of(at(w, 99, 0, -half), at(w, 99, 0, half), at(w, 99, 0, -half - 1), at(w, 99, 0, half + 1)));
            // solid starts at 5 so a fissure met at the first angle still counts; a cleared sample
            // starts a new fissure only after 5 or more uncleared ones, so one fissure's samples
            // are not counted twice.
            int fissures = 0, solid = 5; // round the floor 30 blocks out from midway between two fissures; gaps of 5 degrees or more
            for (int a = 0; a < 360; a++) {
                double angle = Math.toRadians(a + 180.0 / (8 + tier));
                if (at(w, (int) Math.floor(c.f_82479_ + 30 * Math.cos(angle)), 0, (int) Math.floor(c.f_82481_ + 30 * Math.sin(angle))) != f_50016_) solid++;
                else {
                    if (solid >= 5) fissures++;
                    solid = 0;
                }
            }
            assertEquals(8 + tier, fissures);
            assertEquals(f_50069_, at(w, 119, 0, 0));
            // The block 50 blocks out on the same fissure, still there at this point, clears
            // within 14 more ticks.
            w.run(14);
            assertEquals(f_50016_, at(w, 119, 0, 0));
        }
    }

    @Test
    void singularityAbsorbsBlocksInGrowingSpheresPullsMobsAndSendsRings() {
        for (int tier = 1; tier <= 2; tier++) try (ExampleWorld w = new ExampleWorld()) {
            // Radius 20 at tier 1 and 31 at tier 2.
            float radius = 20 + 11 * (tier - 1);
            // growth is 65 % of the effect's ticks: 300 gives 195 at tier 1, 330 gives 214 at tier
            // 2. At tier 1, midY is 17 and outY is 24.
            int growth = (int) ((int) (20 * (15 + 1.5f * (tier - 1))) * 0.65), midY = (int) (2.3 + 0.75 * radius), outY = (int) (2.3 + 1.1 * radius);
            put(w, 70, midY, 0, f_50069_);
            put(w, 70, midY - 1, 0, BEDROCK);
            put(w, 70, outY, 0, f_50069_);
            w.mob.m_20242_(true);
            w.mob.m_6034_(70, 30, 0.5);
            Vec3 c = detonate(w, "singularity_shell_mk" + tier);
            w.mob.m_6034_(c.f_82479_, c.f_82480_ + 0.85 * radius, c.f_82481_); // above the rings' reach
            // At 40 % of growth the sphere has not yet reached the block at three quarters of the
            // radius.
            w.run((int) (growth * 0.4f));
            assertEquals(f_50069_, at(w, 70, midY, 0));
            int ticks = (int) (growth * 0.4f);
            // Steps one tick at a time until the mob first loses health, so the velocity is read
            // on that tick; ticks counts how far into growth that is.
            for (; ticks < growth && w.mob.getHealth() == 20; ticks++) w.run(1);
            Vec3 pull = w.mob.m_20184_();
            assertEquals("magic", w.mob.getLastDamageSource().getMsgId());
            // The pull speed is 0.8+0.2*tier, so 1.0 at tier 1 and 1.2 at tier 2.
            assertEquals(0.8 + 0.2 * tier, pull.m_82553_(), 1e-6);
            assertEquals(-1, pull.m_82541_().f_82480_, 1e-6); // straight down to the centre
            // Brings the total since detonation to one tick past growth.
            w.run(growth + 1 - ticks);

            // The mid block is gone, the bedrock under it stays, and the block beyond the radius
            // stays.
            assertEquals(List.of(f_50016_, BEDROCK, f_50069_), List.of(at(w, 70, midY, 0), at(w, 70, midY - 1, 0), at(w, 70, outY, 0)));
            int left = 0;
            // Counts every block left whose centre is within radius-1 of the centre and that
            // passes the three state checks; none may remain.
            for (BlockPos pos : BlockPos.m_121940_(BlockPos.m_274561_(c.f_82479_ - radius, c.f_82480_ - radius, c.f_82481_ - radius),
                    BlockPos.m_274561_(c.f_82479_ + radius, c.f_82480_ + radius, c.f_82481_ + radius))) {
                BlockState state = w.level.m_8055_(pos);
                if (new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5).m_82554_(c) < radius - 1 && !state.m_60795_()
                        && state.m_60800_(w.level, pos) >= 0 && !state.m_204336_(BlockTags.f_144287_)) left++;
            }
            assertEquals(0, left);

            // All explosions grouped by tick must form 4 rings at tier 1 and 5 at tier 2, with
            // radii growing ring by ring up to the singularity radius.
            Map<Long, List<Explosion>> rings = w.level.explosions.stream().collect(Collectors.groupingBy(e -> e.tick, TreeMap::new, Collectors.toList()));
            assertEquals(3 + tier, rings.size());
            double last = 0;
            for (List<Explosion> ring : rings.values()) {
                double r = Math.hypot(ring.get(0).x - c.f_82479_, ring.get(0).z - c.f_82481_);
                assertTrue(ring.size() >= 6 && r > last);
                for (Explosion e : ring) {
                    // Each explosion has power 8 or 10 and sits at the centre's height.
                    assertEquals(List.of(6f + 2 * tier, c.f_82480_), List.of(e.radius, e.y));
                    assertEquals(r, Math.hypot(e.x - c.f_82479_, e.z - c.f_82481_), 1e-6);
                }
                last = r;
            }
            assertEquals(radius, last, 1e-4);
        }
    }

    @Test
    void singularityCentredInAnUnloadedChunkDoesNothing() {
        try (ExampleWorld w = new ExampleWorld()) {
            // Clears a corridor so the shell flies past its usual 8-tick target.
            w.fill(70, 0, -8, 100, 12, 8, f_50016_);
            w.fill(130, -30, -3, 131, 10, 3, f_50069_); // a wall in chunk x 8, which is not loaded
            AbstractBigCannonProjectile shell = w.fire("singularity_shell_mk1");
            // Allows up to 40 ticks for the shell to be removed.
            for (int i = 0; i < 40 && !shell.m_213877_(); i++) w.run(1);
            assertTrue(shell.m_213877_());
            // m_46749_ reports false at the shell's final position.
            assertFalse(w.level.m_46749_(BlockPos.m_274561_(shell.m_20185_(), shell.m_20186_(), shell.m_20189_())));
            w.run(200);
            assertEquals(List.of(), w.level.explosions);
            // 2 × 41 × 7 = 574 blocks (x 130–131, y -30 to 10, z -3 to 3): the wall is whole after
            // 200 more ticks.
            assertEquals(2 * 41 * 7, w.count(f_50069_, new BlockPos(130, -30, -3), new BlockPos(131, 10, 3)));
        }
    }
}
