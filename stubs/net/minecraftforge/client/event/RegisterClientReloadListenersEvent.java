// Stand-in for Forge's RegisterClientReloadListenersEvent (47.x): the mod adds listeners told when client resources reload.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class RegisterClientReloadListenersEvent extends Event {
    private final Minecraft client;

    public RegisterClientReloadListenersEvent(Minecraft client) {
        this.client = client;
    }

    public void registerReloadListener(PreparableReloadListener listener) {
        client.registerReloadListener(listener);
    }
}
