/*
 * Registers four particle types under the `cbc_enhanced_shells` namespace on one
 * `DeferredRegister`, which must be attached to the mod event bus before the handles resolve. Each
 * type is a `SimpleParticleType` constructed with `true`, marking it as overriding the client's
 * particle limiter, so these particles can still be added at long range or under reduced particle
 * settings.
 */
package com.example.cbcenhancedshells;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CBCESParticleTypes {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "cbc_enhanced_shells");

    /**
     * Its id is `cbc_enhanced_shells:nuke_mushroom_cloud`; spawning code and particle providers
     * refer to it by this handle.
     */
    public static final RegistryObject<SimpleParticleType> NUKE_MUSHROOM_CLOUD =
            PARTICLE_TYPES.register("nuke_mushroom_cloud", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> NUKE_MUSHROOM_CLOUD_MK2 =
            PARTICLE_TYPES.register("nuke_mushroom_cloud_mk2", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> H_BOMB_DOME =
            PARTICLE_TYPES.register("h_bomb_dome", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> H_BOMB_MINI_DOME =
            PARTICLE_TYPES.register("h_bomb_mini_dome", () -> new SimpleParticleType(true));
}
