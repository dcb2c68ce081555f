// Stand-in for Minecraft's ServerPlayer (1.20.1): a player on the server. What the server sends the player is kept
// in {@link #received}; when a client plays as this player ({@link #client}), it gets the packets too.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Object> received = new ArrayList<>();
    public Minecraft client;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public boolean m_7500_() {
        return m_150110_().f_35937_;
    }
}
