// Stand-in for Forge's FMLCommonSetupEvent (47.x): common setup; queued work runs on the loading thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        // Runs at once here; Forge defers it.
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
