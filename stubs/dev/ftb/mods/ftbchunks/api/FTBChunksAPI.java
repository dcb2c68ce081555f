// Stand-in for FTB Chunks' FTBChunksAPI (2001.x): the claim manager, loaded with the stand-in server.
package dev.ftb.mods.ftbchunks.api;

public class FTBChunksAPI {
    private static final API INSTANCE = new API();

    public static API api() {
        return INSTANCE;
    }

    public static class API {
        private final ClaimedChunkManager manager = new ClaimedChunkManager();

        public boolean isManagerLoaded() {
            return true;
        }

        public ClaimedChunkManager getManager() {
            return manager;
        }
    }
}
