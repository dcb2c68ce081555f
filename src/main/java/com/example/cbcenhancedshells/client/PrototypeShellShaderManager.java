/*
 * Keeps a client-side list of detonations and, once per frame after the level is drawn, runs a
 * post-processing chain loaded from SHADER_LOCATION once for each of them. startEffect adds
 * entries; render drops expired ones, gets a correctly sized chain from ensurePostChain, writes
 * camera uniforms once and then per-detonation uniforms before each chain run. Uniforms reach the
 * chain's passes through a pass list read by reflection. Logging out clears the list and frees the
 * chain, and onResourceReload lets a failed load be tried again.
 */
package com.example.cbcenhancedshells.client;

import com.example.cbcenhancedshells.CBCEnhancedShells;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.shaders.AbstractUniform;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Prototype Shell shader manager.
 *
 * Tracks active detonations on the client and drives the prototype shell
 * post-processing chain, one pass per active detonation.
 */
@Mod.EventBusSubscriber(modid = "cbc_enhanced_shells", value = Dist.CLIENT)
public class PrototypeShellShaderManager {

    /**
     * Single shared instance; the static event handlers and the network handler all go through it.
     */
    public static final PrototypeShellShaderManager INSTANCE = new PrototypeShellShaderManager();

    private static final ResourceLocation SHADER_LOCATION =
            new ResourceLocation("cbc_enhanced_shells", "shaders/post/prototype_shell.json");

    /**
     * Effect ids double as indexes into BASE_DURATIONS and TIER_MULTIPLIERS, so slot 0 of those
     * arrays is never read.
     */
    public static final int EFFECT_PLASMA = 1;
    public static final int EFFECT_LENSING = 2;
    public static final int EFFECT_VORTEX = 3;
    public static final int EFFECT_WAVE = 4;
    public static final int EFFECT_SINGULARITY = 5;

    private PostChain postChain;
    /**
     * Once set, ensurePostChain stops trying to load until onResourceReload clears it.
     */
    private boolean shaderLoadFailed = false;
    /**
     * Size the current chain was last built or resized for, compared each frame against the main
     * target.
     */
    private int lastWidth;
    private int lastHeight;

    public record ActiveDetonation(double x, double y, double z, int effectType, int tier, long startTimeMs) {

        /**
         * Duration in seconds; types outside 1..5, including 0, fall back to 3 s base and 1.5 s
         * per tier.
         */
        public float getDuration() {
            float base = (effectType >= EFFECT_PLASMA && effectType <= EFFECT_SINGULARITY)
                    ? BASE_DURATIONS[effectType]
                    : 3.0f;
            float mult = (effectType >= EFFECT_PLASMA && effectType <= EFFECT_SINGULARITY)
                    ? TIER_MULTIPLIERS[effectType]
                    : 1.5f;
            // Plasma tier 3 gives 5 + 2 * 1.5 = 8 s; lensing tier 2 gives 120 + 15 = 135 s; an
            // unknown type at tier 2 gives 4.5 s.
            return base + ((tier - 1) * mult);
        }
    }

    private final List<ActiveDetonation> activeDetonations = new ArrayList<>();
    // Per-effect base duration in seconds and extra seconds per tier above 1, indexed by effect type.
    private static final float[] BASE_DURATIONS = { 0f, 5.0f, 120.0f, 30.0f, 6.0f, 15.0f };
    private static final float[] TIER_MULTIPLIERS = { 0f, 1.5f, 15.0f, 7.5f, 1.5f, 1.5f };

    /**
     * The start time is taken on arrival, so the effect's clock runs from when the client handles
     * the packet.
     */
    public void startEffect(double x, double y, double z, int effectType, int tier) {
        activeDetonations.add(new ActiveDetonation(x, y, z, effectType, tier, System.currentTimeMillis()));
        CBCEnhancedShells.LOGGER.debug("Shader effect started: type={} tier={} at ({}, {}, {})",
                effectType, tier, x, y, z);
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Other stages are ignored so the effect is drawn once per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_LEVEL) return;
        INSTANCE.render(event.getPartialTick());
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // Dropping the chain here means the next session builds a fresh one.
        INSTANCE.clearAll();
    }

    public boolean hasActiveEffects() {
        return !activeDetonations.isEmpty();
    }

    public void render(float partialTick) {
        if (activeDetonations.isEmpty())
            return;

        Minecraft mc = Minecraft.m_91087_();
        // If either field is null, pending detonations are discarded instead of being kept for
        // later.
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            activeDetonations.clear();
            return;
        }

        long now = System.currentTimeMillis();
        // An entry is removed once its elapsed seconds exceed its duration, so normalizedTime
        // below stays in 0..1.
        activeDetonations.removeIf(det -> (now - det.startTimeMs()) / 1000.0f > det.getDuration());
        if (activeDetonations.isEmpty())
            return;

        // A failed or latched load returns here while the detonations stay in the list.
        if (!ensurePostChain(mc))
            return;

        Camera camera = mc.f_91063_.m_109153_();
        setUniform("CamPosX", (float) camera.m_90583_().f_82479_);
        setUniform("CamPosY", (float) camera.m_90583_().f_82480_);
        setUniform("CamPosZ", (float) camera.m_90583_().f_82481_);

        Vector3f look = camera.m_253058_();
        setUniform("CamFwdX", look.x);
        setUniform("CamFwdY", look.y);
        setUniform("CamFwdZ", look.z);

        Vector3f up = camera.m_253028_();
        setUniform("CamUpX", up.x);
        setUniform("CamUpY", up.y);
        setUniform("CamUpZ", up.z);

        Matrix4f proj = RenderSystem.getProjectionMatrix();
        // For m11 = 1 this gives 2 * atan(1) ≈ 1.571 radians, a 90 degree vertical field of view.
        float fovY = 2.0f * (float) Math.atan(1.0f / proj.m11());
        // The ratio of the two scale terms recovers width over height, e.g. m11 = 1, m00 = 0.5625
        // gives about 1.778.
        float aspect = proj.m11() / proj.m00();
        setUniform("Fov", fovY);
        setUniform("Aspect", aspect);

        // With the usual OpenGL perspective terms m22 = -(f+n)/(f-n) and m32 = -2fn/(f-n), these
        // two divisions return n and f.
        float near = proj.m32() / (proj.m22() - 1.0f);
        float far = proj.m32() / (proj.m22() + 1.0f);
        setUniform("NearPlane", near);
        setUniform("FarPlane", far);

        // Every pass shares the same uniform names, so each detonation overwrites the previous
        // values and the chain is run once per detonation to layer the effects.
        for (ActiveDetonation det : activeDetonations) {
            float elapsed = (now - det.startTimeMs()) / 1000.0f;
            float duration = det.getDuration();
            float normalizedTime = elapsed / duration;

            setUniform("iTime", elapsed);
            // Integer ids are widened to float because setUniform only takes floats.
            setUniform("EffectType", det.effectType());
            setUniform("Tier", det.tier());
            setUniform("NormalizedTime", normalizedTime);
            setUniform("DetPosX", (float) det.x());
            setUniform("DetPosY", (float) det.y());
            setUniform("DetPosZ", (float) det.z());

            // Wander radius grows with tier: {@code 18 + 22 * tier}.
            float wanderRadius = 18.0f + (det.tier() * 22.0f);
            // Tier 1 gives 40, tier 3 gives 84.
            setUniform("WanderRadius", wanderRadius);

            postChain.m_110023_(partialTick);
        }

        mc.m_91385_().m_83947_(false);
    }

    /**
     * Three outcomes: reuse the chain when the size is unchanged, resize it in place when the size
     * changed, or build and size a new one.
     */
    private boolean ensurePostChain(Minecraft mc) {
        if (shaderLoadFailed)
            return false;

        RenderTarget mainTarget = mc.m_91385_();
        int w = mainTarget.f_83915_;
        int h = mainTarget.f_83916_;

        if (postChain != null && w == lastWidth && h == lastHeight) {
            return true;
        }

        if (postChain != null && (w != lastWidth || h != lastHeight)) {
            postChain.m_110025_(w, h);
            lastWidth = w;
            lastHeight = h;
            return true;
        }

        close();
        try {
            postChain = new PostChain(mc.m_91097_(), mc.m_91098_(),
                    mainTarget, SHADER_LOCATION);
            postChain.m_110025_(w, h);
            lastWidth = w;
            lastHeight = h;
            CBCEnhancedShells.LOGGER.info("Prototype Shell shader loaded successfully");
            return true;
        } catch (IOException e) {
            CBCEnhancedShells.LOGGER.error("Failed to load Prototype Shell shader: {}", e.getMessage());
            shaderLoadFailed = true;
            return false;
        }
    }

    /**
     * Frees the chain so the next render rebuilds it and clears the failure latch so a broken
     * shader can be retried.
     */
    public void onResourceReload() {
        close();
        shaderLoadFailed = false;
    }

    public void close() {
        if (postChain != null) {
            postChain.close();
            postChain = null;
        }
    }

    public void clearAll() {
        activeDetonations.clear();
        close();
    }

    /**
     * Looked up once and shared by all instances.
     */
    private static Field PASSES_FIELD = null;
    /**
     * Limits uniform errors to a single log line for the whole run; later failures are silent.
     */
    private static boolean PASSES_FIELD_ERROR_LOGGED = false;

    /**
     * Sets the named uniform on every pass that declares it; passes without it are skipped, and
     * nothing happens without a chain.
     */
    private void setUniform(String name, float value) {
        if (postChain == null)
            return;
        try {
            if (PASSES_FIELD == null) {
                PASSES_FIELD = ObfuscationReflectionHelper.findField(PostChain.class, "f_110009_");
            }
            @SuppressWarnings("unchecked")
            List<PostPass> passes = (List<PostPass>) PASSES_FIELD.get(postChain);

            for (PostPass pass : passes) {
                AbstractUniform uniform = pass.m_110074_().m_108960_(name);
                if (uniform != null) {
                    uniform.m_5985_(value);
                }
            }
        } catch (Exception e) {
            if (!PASSES_FIELD_ERROR_LOGGED) {
                CBCEnhancedShells.LOGGER.error("Failed to set shader uniform '{}': {}", name, e.toString());
                PASSES_FIELD_ERROR_LOGGED = true;
            }
        }
    }
}
