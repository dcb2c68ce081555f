// Stand-in for Minecraft's client (1.20.1, SRG names): options, the client level and player, the particle engine,
// the camera, the main render target and resources. Work handed to the client runs on its thread when it ticks;
// a frame fires Forge's AFTER_LEVEL render stage.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderTarget;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;

    public final Options f_91066_ = new Options();
    public final GameRenderer f_91063_ = new GameRenderer();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    private final TextureManager textureManager = new TextureManager();
    private final RenderTarget mainRenderTarget = new RenderTarget(1920, 1080);
    private final List<PreparableReloadListener> reloadListeners = new ArrayList<>();
    private final Deque<Runnable> tasks = new ArrayDeque<>();
    private ResourceManager resourceManager = ResourceManager.CLASSPATH;

    public static Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public TextureManager m_91097_() { return textureManager; }

    public ResourceManager m_91098_() { return resourceManager; }

    public RenderTarget m_91385_() { return mainRenderTarget; }

    /** Queues work for the client thread. */
    public void tell(Runnable task) {
        tasks.add(task);
    }

    public void handleParticles(ClientboundLevelParticlesPacket packet) {
        if (f_91073_ == null) return;
        for (int i = 0; i < Math.max(1, packet.count()); i++)
            particleEngine.createParticle(packet.particle(), f_91073_, packet.x(), packet.y(), packet.z(), 0, 0, 0);
    }

    /** One client tick: queued work, then the particles. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        particleEngine.tick();
    }

    public void renderFrame(float partialTick) {
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_LEVEL, partialTick));
    }

    public void registerReloadListener(PreparableReloadListener listener) {
        reloadListeners.add(listener);
    }

    /** Switches to another set of resources and tells every reload listener. */
    public void reloadResources(ResourceManager resources) {
        resourceManager = resources;
        for (PreparableReloadListener listener : reloadListeners)
            if (listener instanceof ResourceManagerReloadListener simple) simple.onResourceManagerReload(resources);
    }

    /** The player leaves the world: Forge's logging-out event, then no level and no player. */
    public void disconnect() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        f_91073_ = null;
        f_91074_ = null;
    }
}
