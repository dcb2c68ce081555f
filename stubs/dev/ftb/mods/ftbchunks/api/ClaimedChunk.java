// Stand-in for FTB Chunks' ClaimedChunk (2001.x): a chunk claimed by a team.
package dev.ftb.mods.ftbchunks.api;

public record ClaimedChunk(ChunkTeamData getTeamData) {
}
