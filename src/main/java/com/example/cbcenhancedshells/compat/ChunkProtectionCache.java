package com.example.cbcenhancedshells.compat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

/**
 * Cache that memoizes {@link ClaimProtectionHelper#canModifyBlock}
 * by chunk key, so repeated checks within the same chunk avoid
 * redundant claim lookups.
 *
 * Bound to a single {@link ServerLevel}.
 */
public final class ChunkProtectionCache {
    private final ServerLevel level;
    /**
     * This plain HashMap has no size bound. Entries live as long as this cache object.
     */
    private final Map<Long, Boolean> cache = new HashMap<>();

    ChunkProtectionCache(ServerLevel level) {
        this.level = level;
    }

    /** Cached version of {@link ClaimProtectionHelper#canModifyBlock}. */
    public boolean canModify(BlockPos pos) {
        // The key uses only the chunk x and z, so every height in a column shares one answer. The
        // answer is computed from the first position queried in that chunk.
        long chunkKey = ChunkPos.m_45589_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
        return cache.computeIfAbsent(chunkKey, k -> ClaimProtectionHelper.canModifyBlock(level, pos));
    }
}
