package com.example.cbcenhancedshells.compat;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.ModList;

/**
 * Soft-dependency entry point for claim protection. All calls funnel through
 * this helper so that callers do not hard-depend on FTBChunks.
 *
 * When FTBChunks is absent, every method returns the "unprotected" answer.
 *
 * When FTBChunks is present, block-modification checks delegate to
 * {@link FTBChunksCompat}, where the FTBChunks API classes are loaded on demand.
 */
public final class ClaimProtectionHelper {
    /**
     * This is evaluated once, when the class initialises.
     */
    private static final boolean FTB_CHUNKS_LOADED =
            ModList.get().isLoaded("ftbchunks");

    private ClaimProtectionHelper() {}

    /** Returns {@code false} when a claim belongs to a team that has disabled
     *  explosion block damage. {@code true} otherwise. */
    public static boolean canModifyBlock(ServerLevel level, BlockPos pos) {
        // Returning before FTBChunksCompat is touched means its FTBChunks classes are never loaded
        // when the mod is absent.
        if (!FTB_CHUNKS_LOADED) return true;
        return FTBChunksCompat.canModifyBlock(level, pos);
    }

    /** Creates a per-chunk cache of {@link ChunkProtectionCache#canModify} results for the level. */
    public static ChunkProtectionCache createCache(ServerLevel level) {
        // Each call returns a fresh cache, so results are never shared between callers.
        return new ChunkProtectionCache(level);
    }
}
