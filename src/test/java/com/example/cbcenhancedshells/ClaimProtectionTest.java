/*
 * Checks that shells fired into chunks claimed by a team forbidding explosion damage leave those
 * chunks' blocks alone while their other effects still happen. world() claims chunks (4, 0) and
 * (6, 0) for a forbidding team and one more chunk for an allowing team. assertGated then checks
 * each recorded explosion's interaction against the chunk its point lies in, and each test also
 * counts the blocks that must survive.
 */
package com.example.cbcenhancedshells;

import static net.minecraft.world.level.Level.ExplosionInteraction.NONE;
import static net.minecraft.world.level.Level.ExplosionInteraction.TNT;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import example.ExampleWorld;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import rbasamoyai.createbigcannons.munitions.ShellExplosion;

class ClaimProtectionTest {
    /**
     * Chunk (4, 0) holds the wall's part from z 0 upward, where the shot lands; chunk (6, 0)
     * covers x 96 to 111.
     */
    static final Set<ChunkPos> FORBIDDEN = Set.of(new ChunkPos(4, 0), new ChunkPos(6, 0));

    /** The target's chunk (4, 0) and chunk (6, 0) are claimed by a team forbidding explosion damage, the given chunk by one allowing it. */
    static ExampleWorld world(int allowedChunkX, int allowedChunkZ) {
        ExampleWorld w = new ExampleWorld();
        // Multiplying by 16 gives the chunk's lowest corner, so (6, 0) is claimed through block
        // (96, 0, 0).
        for (ChunkPos c : FORBIDDEN) w.claim(new BlockPos(c.x() * 16, 0, c.z() * 16), false);
        w.claim(new BlockPos(allowedChunkX * 16, 0, allowedChunkZ * 16), true);
        return w;
    }

    /** No shell explosion; every other explosion is NONE where its point lies in a forbidding claim, TNT elsewhere; both occur. */
    static void assertGated(ExampleWorld w, ChunkPos allowed) {
        // allowedTnt counts TNT explosions inside the allowed claim, proving the gate does not
        // turn every explosion off; unclaimed chunks must give TNT but are not counted.
        int none = 0, allowedTnt = 0;
        for (Explosion e : w.level.explosions) {
            assertFalse(e instanceof ShellExplosion);
            // The explosion's point becomes a block position and then the chunk holding it.
            ChunkPos chunk = new ChunkPos(BlockPos.m_274561_(e.x, e.y, e.z));
            assertEquals(FORBIDDEN.contains(chunk) ? NONE : TNT, e.interaction);
            if (e.interaction == NONE) none++;
            else if (chunk.equals(allowed)) allowedTnt++;
        }
        assertTrue(none > 0 && allowedTnt > 0);
    }

    @Test
    void nukeInClaimKeepsCloudSoundAndRings() {
        try (ExampleWorld w = world(3, 0)) {
            w.fire("nuke_shell");
            w.run(21);
            assertEquals(1, w.level.sounds.size());
            assertEquals(1, w.player.received.size());
            assertEquals(79, w.level.explosions.size());
            assertGated(w, new ChunkPos(3, 0));
            // 3 by 12 by 9 = 324: every wall block from x 70 to 72, y 1 to 12 and z 0 to 8, all
            // inside chunk (4, 0); the wall's part below z 0 lies in chunk (4, -1) and is not
            // checked.
            assertEquals(3 * 12 * 9, w.count(Blocks.f_50222_, new BlockPos(70, 1, 0), new BlockPos(72, 12, 8)));
        }
    }

    @Test
    void plasmaAndSingularityWavesSpareClaim() {
        // in at z 3 lies in forbidden chunk (4, 0), out at z -3 in chunk (4, -1), claimed for the
        // allowing team; both sit at y -10, below the floor.
        BlockPos in = new BlockPos(70, -10, 3), out = new BlockPos(70, -10, -3);
        try (ExampleWorld w = world(4, -1)) {
            for (BlockPos p : List.of(in, out)) w.level.m_7731_(p, Blocks.f_50069_.m_49966_(), 3);
            w.fire("plasma_shell_mk1");
            w.run(16);
            assertTrue(w.level.m_8055_(in).m_60713_(Blocks.f_50069_));
            assertTrue(w.level.m_8055_(out).m_60713_(Blocks.f_50450_));
            // The plasma shell's wave records no explosion; the singularity shell's later rings
            // are what assertGated checks.
            assertTrue(w.level.explosions.isEmpty());
            w.fire("singularity_shell_mk1");
            w.run(72);
            assertTrue(w.level.m_8055_(in).m_60713_(Blocks.f_50069_));
            assertTrue(w.level.m_8055_(out).m_60795_());
            assertGated(w, new ChunkPos(4, -1)); // the shockwave rings
        }
    }

    @Test
    void miniHBombInClaimSparesItsBlocks() {
        try (ExampleWorld w = world(2, 0)) {
            w.fire("h_bomb_mini_shell");
            w.run(41);
            assertEquals(16, w.level.explosions.size());
            assertGated(w, new ChunkPos(2, 0));
            assertEquals(3 * 12 * 9, w.count(Blocks.f_50222_, new BlockPos(70, 1, 0), new BlockPos(72, 12, 8)));
        }
    }

    static int solid(ExampleWorld w, int z) {
        int n = 0;
        // Counts blocks for which m_60795_ is false in a 24 by 13 by 16 box of 4,992 positions; z
        // 0 gives the box in chunk row 0, z -16 the one in row -1.
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(56, 0, z), new BlockPos(79, 12, z + 15))) if (!w.level.m_8055_(p).m_60795_()) n++;
        return n;
    }

    @Test
    void vortexLiftsNothingFromClaim() {
        try (ExampleWorld w = world(4, -1)) {
            int in = solid(w, 0), out = solid(w, -16);
            w.fire("vortex_shell_mk1");
            w.run(30);
            // The count inside the forbidden row must not change at all, while the allowed row
            // must lose blocks.
            assertEquals(in, solid(w, 0));
            assertTrue(solid(w, -16) < out);
            assertTrue(w.level.explosions.isEmpty());
        }
    }
}
