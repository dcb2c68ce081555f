package com.example.cbcenhancedshells;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.TickTask;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs each scheduled TickTask at the end of the server tick it names. The server's own
 * queue (MinecraftServer.tell) runs a task as soon as it has spare time, whatever its tick.
 */
@Mod.EventBusSubscriber(modid = "cbc_enhanced_shells")
public class CBCESTickScheduler {

    /**
     * Static and shared by every server in the JVM; it is cleared on stopping so tasks do not
     * carry over to the next server.
     */
    private static final List<TickTask> tasks = new ArrayList<>();

    public static void schedule(TickTask task) {
        tasks.add(task);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        int now = event.getServer().m_129921_();
        List<TickTask> due = new ArrayList<>();
        // Due tasks are collected and removed first, then run. A task that schedules another
        // therefore never modifies the list during iteration, and the new task waits at least
        // until the next tick's end. due.add always returns true, so every due task is removed.
        tasks.removeIf(task -> task.m_136254_() <= now && due.add(task));
        due.forEach(TickTask::run);
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        tasks.clear();
    }
}
