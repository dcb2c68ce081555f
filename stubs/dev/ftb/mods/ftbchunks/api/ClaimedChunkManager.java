// Stand-in for FTB Chunks' ClaimedChunkManager (2001.x): the claimed chunks; the host or a test claims them.
package dev.ftb.mods.ftbchunks.api;

import java.util.HashMap;
import java.util.Map;

import dev.ftb.mods.ftblibrary.math.ChunkDimPos;

public class ClaimedChunkManager {
    private final Map<ChunkDimPos, ClaimedChunk> claims = new HashMap<>();

    public ClaimedChunk getChunk(ChunkDimPos pos) {
        return claims.get(pos);
    }

    public ClaimedChunk claim(ChunkDimPos pos, ChunkTeamData team) {
        ClaimedChunk chunk = new ClaimedChunk(team);
        claims.put(pos, chunk);
        return chunk;
    }

    public void unclaimAll() {
        claims.clear();
    }
}
