/*
 * Exercises the client side of prototype shell detonations. The first test checks that a
 * detonation payload reaches only a player near it, that the post chain runs once per active
 * effect per frame with uniforms taken from the detonation, camera and projection, and that
 * effects expire after their time. The second checks that a missing shader file is looked up once,
 * logged once and never bound, and is only looked up again after a resource reload.
 */
package com.example.cbcenhancedshells;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import com.example.cbcenhancedshells.client.PrototypeShellShaderManager;
import com.example.cbcenhancedshells.client.PrototypeShellShaderManager.ActiveDetonation;
import com.example.cbcenhancedshells.network.PrototypeShellDetonationPayload;
import com.mojang.blaze3d.systems.RenderSystem;

import example.ExampleWorld;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;

class DetonationEffectClientTest {
    static final PrototypeShellShaderManager MANAGER = PrototypeShellShaderManager.INSTANCE;

    /**
     * Reads a field by name through reflection, private ones included; owner is null for a static
     * field.
     */
    static Object field(Class<?> type, String name, Object owner) throws Exception {
        return ObfuscationReflectionHelper.findField(type, name).get(owner);
    }

    /**
     * Keeps only the detonation payloads among everything the player received, in arrival order.
     */
    static List<PrototypeShellDetonationPayload> payloads(ServerPlayer player) {
        return player.received.stream().filter(PrototypeShellDetonationPayload.class::isInstance).map(PrototypeShellDetonationPayload.class::cast).toList();
    }

    /** Moves the start of every active effect the given milliseconds into the past. */
    @SuppressWarnings("unchecked")
    static void startedAgo(long millis) throws Exception {
        ((List<ActiveDetonation>) field(PrototypeShellShaderManager.class, "activeDetonations", MANAGER)).replaceAll(d ->
                new ActiveDetonation(d.x(), d.y(), d.z(), d.effectType(), d.tier(), System.currentTimeMillis() - millis));
    }

    @Test
    @SuppressWarnings("unchecked")
    void plasmaDetonationReachesNearbyClientsWhoseShaderRunsForTheEffectsTime() throws Exception {
        try (ExampleWorld w = new ExampleWorld()) {
            w.player.m_6034_(-30, 1, 0.5); // 100 blocks from the wall
            ServerPlayer farAway = new ServerPlayer(w.level);
            // 600 blocks beyond the wall, so this player must receive nothing at all.
            farAway.m_6034_(670, 1, 0.5);
            w.level.addNewPlayer(farAway);
            AbstractBigCannonProjectile shell = w.fire("plasma_shell_mk2");
            w.run(8); // detonates, the client starts the effect and draws a frame
            Vec3 c = shell.m_20182_();
            // Exactly one payload, at the projectile's final position, with effect type 1 and tier
            // 2, the same values the EffectType and Tier uniforms must carry below.
            assertEquals(List.of(new PrototypeShellDetonationPayload(c.f_82479_, c.f_82480_, c.f_82481_, 1, 2)), payloads(w.player));
            assertEquals(List.of(), farAway.received);

            PostChain chain = (PostChain) field(PrototypeShellShaderManager.class, "postChain", MANAGER);
            assertEquals(1, chain.processed);
            Camera camera = w.client.f_91063_.m_109153_();
            Matrix4f projection = RenderSystem.getProjectionMatrix();
            // JOML's perspective sets m11 to 1 / tan(fov / 2) and m00 to m11 / aspect, so 2 *
            // atan(1 / m11) gives back 70 degrees in radians, about 1.2217, and m11 / m00 gives 16
            // / 9, about 1.778.
            Map<String, Double> expected = Map.of("DetPosX", c.f_82479_, "DetPosY", c.f_82480_, "DetPosZ", c.f_82481_, "EffectType", 1.0, "Tier", 2.0,
                    "CamPosX", camera.m_90583_().f_82479_, "CamFwdX", (double) camera.m_253058_().x, "CamUpY", (double) camera.m_253028_().y,
                    "Fov", 2 * Math.atan(1 / projection.m11()), "Aspect", (double) projection.m11() / projection.m00());
            assertEquals(Math.toRadians(70), expected.get("Fov"), 1e-5);
            assertEquals(16 / 9.0, expected.get("Aspect"), 1e-5);
            // Every pass must carry the same expected values, within 1e-4.
            for (PostPass pass : (List<PostPass>) field(PostChain.class, "f_110009_", chain)) {
                expected.forEach((name, value) -> assertEquals(value, pass.m_110074_().getUniform(name).get(), 1e-4, name));
                assertEquals(62, pass.m_110074_().getUniform("WanderRadius").get());
            }

            AbstractBigCannonProjectile second = w.fire("plasma_shell_mk2");
            // Ticks at most 20 more times, stopping as soon as a second payload has arrived.
            for (int i = 0; i < 20 && payloads(w.player).size() < 2; i++) w.run(1);
            assertTrue(second.m_213877_());
            int processed = chain.processed;
            w.client.renderFrame(0);
            assertEquals(processed + 2, chain.processed); // once per active effect
            startedAgo(6400); // 5 s + 1.5 s for the tier is not yet up
            w.client.renderFrame(0);
            assertEquals(processed + 4, chain.processed);
            // 6600 ms is past the 6500 ms the tier allows, so both effects end; the next frame
            // leaves the processed count as it was and the manager reports none active.
            startedAgo(6600);
            w.client.renderFrame(0);
            assertEquals(processed + 4, chain.processed);
            assertFalse(MANAGER.hasActiveEffects());
        }
    }

    @Test
    void withoutTheShaderResourceNothingIsDrawnAndLoadingWaitsForAReload() {
        // A one-element array so the lambda can count its lookups.
        int[] lookups = {0};
        // Answers empty only for the prototype shell post-shader path and hands every other
        // location to the classpath manager.
        ResourceManager lacking = location -> {
            if (!location.getPath().equals("shaders/post/prototype_shell.json")) return ResourceManager.CLASSPATH.getResource(location);
            lookups[0]++;
            return Optional.empty();
        };
        // stderr is captured to count the failure message and restored in finally, where the
        // classpath resources are also reloaded so later tests find the shader again.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        try (ExampleWorld w = new ExampleWorld()) {
            w.client.reloadResources(lacking);
            System.setErr(new PrintStream(log, true));
            // Baseline bind count; no bind may happen while the shader is missing.
            int binds = w.client.m_91385_().writeBinds;
            w.fire("plasma_shell_mk1");
            w.run(12);
            assertTrue(MANAGER.hasActiveEffects());
            // One lookup although the effect stayed active for many frames: a failed load is not
            // tried again each frame.
            assertEquals(List.of(1, binds), List.of(lookups[0], w.client.m_91385_().writeBinds));
            // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is
            // how often the message appears.
            assertEquals(1, log.toString().split("Failed to load Prototype Shell shader", -1).length - 1);
            w.client.reloadResources(lacking);
            w.client.renderFrame(0);
            // The reload lets the manager look again, and the frame after it makes the second
            // lookup.
            assertEquals(2, lookups[0]);
            w.client.reloadResources(ResourceManager.CLASSPATH);
            w.client.renderFrame(0);
            // With the real resource, the next frame binds once more.
            assertEquals(binds + 1, w.client.m_91385_().writeBinds);
            w.client.disconnect();
            // Disconnecting clears the active effects.
            assertFalse(MANAGER.hasActiveEffects());
        } finally {
            System.setErr(err);
            Minecraft.m_91087_().reloadResources(ResourceManager.CLASSPATH);
        }
    }
}
