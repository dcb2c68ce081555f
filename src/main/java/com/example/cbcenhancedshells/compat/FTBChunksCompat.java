package com.example.cbcenhancedshells.compat;

import dev.ftb.mods.ftbchunks.api.ClaimedChunk;
import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;
import dev.ftb.mods.ftblibrary.math.ChunkDimPos;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

/**
 * Optional FTBChunks integration — only loaded when the mod is present.
 * Isolated to its own class so that the FTBChunks/FTBLibrary classes are resolved
 * lazily, preventing ClassLoader errors when the mod is absent.
 */
public final class FTBChunksCompat {
    private FTBChunksCompat() {}

    public static boolean canModifyBlock(ServerLevel level, BlockPos pos) {
        // Until the claim manager has loaded, every block counts as modifiable.
        if (!FTBChunksAPI.api().isManagerLoaded()) return true;

        ClaimedChunk chunk = FTBChunksAPI.api().getManager()
                .getChunk(new ChunkDimPos(level.m_46472_(), new ChunkPos(pos)));

        // An unclaimed chunk never blocks modification.
        if (chunk == null) return true;

        // The owning team's explosion setting decides, for every block in the claimed chunk.
        return chunk.getTeamData().canExplosionsDamageTerrain();
    }
}
