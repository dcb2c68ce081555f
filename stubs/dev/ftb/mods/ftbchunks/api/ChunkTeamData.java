// Stand-in for FTB Chunks' ChunkTeamData (2001.x): a team's claim settings.
package dev.ftb.mods.ftbchunks.api;

public class ChunkTeamData {
    private final boolean explosionsDamageTerrain;

    public ChunkTeamData(boolean explosionsDamageTerrain) {
        this.explosionsDamageTerrain = explosionsDamageTerrain;
    }

    public boolean canExplosionsDamageTerrain() {
        return explosionsDamageTerrain;
    }
}
