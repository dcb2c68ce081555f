// Stand-in for Minecraft's ServerLevel (1.20.1, SRG names): the server's level, its players and the particles it
// sends them.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayer> m_6907_() {
        return (List<ServerPlayer>) super.m_6907_();
    }

    public void addNewPlayer(ServerPlayer player) {
        entities.add(player);
    }

    /** Sends the particles to the player if within 32 blocks, or 512 for long-distance particles. */
    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T particle, boolean longDistance, double x, double y, double z,
                                                      int count, double xDist, double yDist, double zDist, double speed) {
        // Distance is taken from the player's exact position; Minecraft measures it from the
        // centre of the player's block.
        if (player.m_9236_() != this || player.m_20275_(x, y, z) >= (longDistance ? 512 * 512 : 32 * 32)) return false;
        ClientboundLevelParticlesPacket packet = new ClientboundLevelParticlesPacket(particle, longDistance, x, y, z,
                (float) xDist, (float) yDist, (float) zDist, (float) speed, count);
        player.received.add(packet);
        if (player.client != null) player.client.tell(() -> player.client.handleParticles(packet));
        return true;
    }
}
