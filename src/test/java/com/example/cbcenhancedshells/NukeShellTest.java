/*
 * Exercises the four big-blast shells on the server side and on the client. detonate fires a shell
 * with a second player 100 blocks away and runs until the last ring is due. It checks one sound,
 * one main ShellExplosion on the sound's tick, the cloud packet sent to both players and the rings
 * of lesser explosions grouped by tick. play spawns a cloud or dome particle on the client and
 * ticks it out, so cloudsAndDomesOnTheClient can compare lifetimes, smoke counts and burst reach,
 * also under the minimal particle setting.
 */
package com.example.cbcenhancedshells;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import example.ExampleWorld;
import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.multiplayer.ClientLevel.AddedParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import rbasamoyai.createbigcannons.effects.particles.smoke.ShellExplosionSmokeParticleData;
import rbasamoyai.createbigcannons.munitions.ShellExplosion;

class NukeShellTest {
    /** Fires the shell with a second player far off; checks the blast, cloud, sound and rings (radius step*(i+1), tick start+gap*i). */
    static void detonate(String id, RegistryObject<SimpleParticleType> cloud, RegistryObject<SoundEvent> sound, float power, float ringPower,
                         int rings, double step, int start, int gap) {
        try (ExampleWorld w = new ExampleWorld()) {
            // A second player at x -100.5 must get the same single cloud packet as w.player.
            ServerPlayer far = new ServerPlayer(w.level);
            far.m_6034_(-100.5, 1, 0.5);
            w.level.addNewPlayer(far);
            w.fire(id);
            // Allows 10 ticks of flight plus the time to the last ring, start + gap*(rings-1); for
            // the h-bomb that is 10+32+15*7 = 147 ticks.
            w.run(10 + start + gap * (rings - 1));
            assertEquals(1, w.level.sounds.size());
            Level.SoundPlayed s = w.level.sounds.get(0);
            assertEquals(sound.get(), s.sound());
            List<Explosion> main = w.level.explosions.stream().filter(e -> e instanceof ShellExplosion).toList();
            assertEquals(1, main.size());
            assertEquals(power, main.get(0).radius);
            assertEquals(s.tick(), main.get(0).tick);
            for (ServerPlayer p : List.of(w.player, far))
                assertEquals(List.of(cloud.get()), p.received.stream().map(o -> ((ClientboundLevelParticlesPacket) o).particle()).toList());
            // Exactly one particle is live on the client: the cloud itself.
            assertEquals(1, w.client.particleEngine.getParticles().size());
            // Rings are every explosion that is not a ShellExplosion, keyed by ticks after the
            // sound; the TreeMap keeps the keys ascending, so rings come in order.
            Map<Long, List<Explosion>> byTick = w.level.explosions.stream().filter(e -> !(e instanceof ShellExplosion))
                    .collect(Collectors.groupingBy(e -> e.tick - s.tick(), TreeMap::new, Collectors.toList()));
            assertEquals(rings, byTick.size());
            int i = 0;
            for (Map.Entry<Long, List<Explosion>> ring : byTick.entrySet()) {
                // i++ runs after the expected tick is built, so i is already i+1 for the radius
                // check below. For nuke_shell (step 10, gap 3) rings fall at ticks 0, 3, 6, 9, 12
                // with radii 10 to 50.
                assertEquals(start + gap * i++, ring.getKey());
                // Each ring needs at least six explosions; the exact number is not fixed.
                assertTrue(ring.getValue().size() >= 6);
                for (Explosion e : ring.getValue()) {
                    assertEquals(ringPower, e.radius);
                    // Only horizontal distance from the sound's position counts; the height must
                    // equal the sound's y.
                    assertEquals(step * i, Math.hypot(e.x - s.x(), e.z - s.z()), 1e-6);
                    assertEquals(s.y(), e.y);
                }
            }
        }
    }

    @Test
    void nukeAndMk2() {
        // Arguments after the sound: main power, ring power, ring count, ring step, first ring
        // tick, gap. Mk2 doubles the main power and stretches the step to 40 and the gap to 6
        // ticks.
        detonate("nuke_shell", CBCESParticleTypes.NUKE_MUSHROOM_CLOUD, CBCESSoundEvents.NUKE_EXPLOSION, 32, 6, 5, 10, 0, 3);
        detonate("nuke_shell_mk2", CBCESParticleTypes.NUKE_MUSHROOM_CLOUD_MK2, CBCESSoundEvents.NUKE_EXPLOSION, 64, 6, 5, 40, 0, 6);
    }

    @Test
    void hBombAndMini() {
        // H-bomb rings begin 32 ticks after the blast; the mini keeps the step and timing, halves
        // the main power and has 3 rings instead of 8.
        detonate("h_bomb_shell", CBCESParticleTypes.H_BOMB_DOME, CBCESSoundEvents.H_BOMB_EXPLOSION, 96, 15, 8, 30, 32, 15);
        detonate("h_bomb_mini_shell", CBCESParticleTypes.H_BOMB_MINI_DOME, CBCESSoundEvents.H_BOMB_EXPLOSION, 48, 10, 3, 30, 32, 15);
    }

    /** Makes the particle as the client does for a packet, ticks it to its end: {ticks lived, smoke spawned, farthest burst}. */
    static double[] play(Minecraft c, SimpleParticleType type) {
        // Clears the client level's list of added particles, so each call counts only its own
        // smoke.
        c.f_91073_.particles.clear();
        c.particleEngine.createParticle(type, c.f_91073_, 0, 0, 0, 0, 0, 0);
        int ticks = 0;
        // Ticks the whole client until the engine holds no particles, and the tick count is the
        // lifetime.
        for (; !c.particleEngine.getParticles().isEmpty(); ticks++) c.tick();
        List<AddedParticle> smoke = c.f_91073_.particles;
        // Only smoke of scale 60 or more counts toward the burst reach, measured from the spawn
        // point at the origin; 0 if there is none.
        double far = smoke.stream().filter(p -> ((ShellExplosionSmokeParticleData) p.options()).scale() >= 60)
                .mapToDouble(p -> Math.sqrt(p.x() * p.x() + p.y() * p.y() + p.z() * p.z())).max().orElse(0);
        return new double[]{ticks, smoke.size(), far};
    }

    @Test
    void cloudsAndDomesOnTheClient() {
        try (ExampleWorld w = new ExampleWorld()) {
            List<SimpleParticleType> types = List.of(CBCESParticleTypes.NUKE_MUSHROOM_CLOUD.get(), CBCESParticleTypes.NUKE_MUSHROOM_CLOUD_MK2.get(),
                    CBCESParticleTypes.H_BOMB_DOME.get(), CBCESParticleTypes.H_BOMB_MINI_DOME.get());
            double[][] all = types.stream().map(t -> play(w.client, t)).toArray(double[][]::new);
            // The Mk2 cloud must live longer and spawn more smoke than the basic one.
            assertTrue(all[1][0] > all[0][0] && all[1][1] > all[0][1]);
            // The h-bomb dome's large smoke must reach about 240 blocks and the mini dome's about
            // 90, each within 5 %.
            assertEquals(240, all[2][2], 12);
            assertEquals(90, all[3][2], 4.5);
            // Under MINIMAL each type must spawn between 20 % and 35 % of the smoke it spawned in
            // the first pass.
            w.client.f_91066_.m_231929_().set(ParticleStatus.MINIMAL);
            for (int i = 0; i < 4; i++) {
                double ratio = play(w.client, types.get(i))[1] / all[i][1];
                assertTrue(ratio > 0.2 && ratio < 0.35, types.get(i) + ": " + ratio);
            }
        } finally {
            // Resets the setting to ALL in finally, so it is restored even when an assertion above
            // fails.
            Minecraft.m_91087_().f_91066_.m_231929_().set(ParticleStatus.ALL);
        }
    }
}
