// Stand-in for Minecraft's MinecraftServer (1.20.1, SRG names): ticks its levels and fires Forge's server tick
// events; after each tick, in its spare time, it runs every queued TickTask whatever its tick, as the game's
// server does when it is not overloaded. Stopping fires Forge's server stopping event.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final List<TickTask> tasks = new ArrayList<>();
    private int tickCount;

    public ServerLevel createLevel(long seed) {
        ServerLevel level = new ServerLevel(this, seed);
        levels.add(level);
        return level;
    }

    public int m_129921_() {
        return tickCount;
    }

    public void m_6937_(TickTask task) {
        tasks.add(task);
    }

    /** One server tick: START, the levels' entities, END; then the spare time before the next tick runs the queue. */
    public void tickServer() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        levels.forEach(ServerLevel::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
        while (!tasks.isEmpty()) tasks.remove(0).run();
    }

    public void stopServer() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(this));
    }
}
