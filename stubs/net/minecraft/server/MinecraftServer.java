// Stand-in for Minecraft's MinecraftServer (1.20.1, SRG names): ticks its levels and fires Forge's server tick
// events. Stopping fires Forge's server stopping event.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private int tickCount;

    public ServerLevel createLevel(long seed) {
        ServerLevel level = new ServerLevel(this, seed);
        levels.add(level);
        return level;
    }

    public int m_129921_() {
        return tickCount;
    }

    /** One server tick: START, the levels' entities, END. */
    public void tickServer() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        levels.forEach(ServerLevel::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public void stopServer() {
        // This only posts the event; Minecraft also saves and closes its levels.
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(this));
    }
}
