/*
 * Registers the mod's sound events through a Forge deferred register under the cbc_enhanced_shells
 * namespace. Each entry pairs a registry name with a supplier that builds the SoundEvent from a
 * ResourceLocation with the same path. The supplier runs only once the register has been attached
 * to a mod event bus and Forge fires registration. Reading a RegistryObject's value before then
 * fails.
 */
package com.example.cbcenhancedshells;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CBCESSoundEvents {
    /**
     * Every entry below repeats this namespace in its ResourceLocation, so each registry id and
     * the sound's own location stay identical.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "cbc_enhanced_shells");

    /**
     * Only this event passes 256.0f as the second argument to SoundEvent.m_262856_; the six
     * entries below all pass 512.0f.
     */
    public static final RegistryObject<SoundEvent> NUKE_EXPLOSION = SOUND_EVENTS.register("nuke_explosion",
            () -> SoundEvent.m_262856_(
                new ResourceLocation("cbc_enhanced_shells", "nuke_explosion"), 256.0f));

    /**
     * The lambda is not invoked at class load, so it must not read other registry values that may
     * not exist yet.
     */
    public static final RegistryObject<SoundEvent> H_BOMB_EXPLOSION = SOUND_EVENTS.register("h_bomb_explosion",
            () -> SoundEvent.m_262856_(
                new ResourceLocation("cbc_enhanced_shells", "h_bomb_explosion"), 512.0f));

    public static final RegistryObject<SoundEvent> PROTOTYPE_SHELL_DETONATION = SOUND_EVENTS.register("prototype_shell_detonation",
            () -> SoundEvent.m_262856_(
                new ResourceLocation("cbc_enhanced_shells", "prototype_shell_detonation"), 512.0f));

    public static final RegistryObject<SoundEvent> SINGULARITY_EXPLOSION =
            SOUND_EVENTS.register("singularity_explosion",
                    () -> SoundEvent.m_262856_(
                            new ResourceLocation("cbc_enhanced_shells", "singularity_explosion"), 512.0f));

    public static final RegistryObject<SoundEvent> VORTEX_TORNADO =
            SOUND_EVENTS.register("vortex_tornado",
                    () -> SoundEvent.m_262856_(
                            new ResourceLocation("cbc_enhanced_shells", "vortex_tornado"), 512.0f));

    public static final RegistryObject<SoundEvent> DISINTEGRATION_EXPLOSION =
            SOUND_EVENTS.register("disintegration_explosion",
                    () -> SoundEvent.m_262856_(
                            new ResourceLocation("cbc_enhanced_shells", "disintegration_explosion"), 512.0f));

    public static final RegistryObject<SoundEvent> GRAVITATIONAL_IMPLOSION =
            SOUND_EVENTS.register("gravitational_implosion",
                    () -> SoundEvent.m_262856_(
                            new ResourceLocation("cbc_enhanced_shells", "gravitational_implosion"), 512.0f));
}
