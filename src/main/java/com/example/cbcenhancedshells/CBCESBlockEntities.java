/*
 * Registers three block entity types through a Forge DeferredRegister: one shared fuzed type for
 * the explosive and special shell blocks, one projectile type for solid and AP shot, and one for
 * the shell holders. Each entry wraps its builder in a supplier, so nothing is built until the
 * register fires. A static block right after each public RegistryObject copies it into a private
 * field, and the factory lambda reads that field. Java rejects a field's own name inside its
 * initializer, lambdas included.
 */
package com.example.cbcenhancedshells;

import com.example.cbcenhancedshells.shells.ShellHolderBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import rbasamoyai.createbigcannons.munitions.big_cannon.BigCannonProjectileBlockEntity;
import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBlockEntity;

/**
 * Every type here is shared by all the blocks passed with it, so a new shell block that needs one
 * of these entities must be added to the matching list below.
 */
public class CBCESBlockEntities {

    /**
     * Entries only take effect once this register is attached to the mod event bus. The namespace
     * prefixes every id below, so "fuzed_block" becomes cbc_enhanced_shells:fuzed_block.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "cbc_enhanced_shells");

    // ── Fuzed block (fuzed shells) ────────────────────────────────────────────

    // Lets the factory lambda reach the type it is registered under.
    private static RegistryObject<BlockEntityType<FuzedBlockEntity>> fuzedRef;

    /**
     * The CBCESBlocks get() calls sit inside the supplier, so they run when Forge builds this
     * entry after blocks are registered, not at class load, where they would throw. The factory
     * lambda runs only when a block entity is created, after the static block below has set
     * fuzedRef.
     */
    public static final RegistryObject<BlockEntityType<FuzedBlockEntity>> FUZED_BLOCK = BLOCK_ENTITY_TYPES.register(
            "fuzed_block",
            () -> BlockEntityType.Builder.m_155273_(
                    (pos, state) -> new FuzedBlockEntity(fuzedRef.get(), pos, state),
                    CBCESBlocks.HE_SHELL_MK1.get(), CBCESBlocks.HE_SHELL_MK2.get(),
                    CBCESBlocks.HE_SHELL_MK3.get(), CBCESBlocks.HE_SHELL_MK4.get(), CBCESBlocks.HE_SHELL_MK5.get(),
                    CBCESBlocks.AP_SHELL_MK1.get(),  CBCESBlocks.AP_SHELL_MK2.get(),
                    CBCESBlocks.AP_SHELL_MK3.get(),  CBCESBlocks.AP_SHELL_MK4.get(),  CBCESBlocks.AP_SHELL_MK5.get(),
                    CBCESBlocks.SHRAPNEL_SHELL_MK1.get(), CBCESBlocks.SHRAPNEL_SHELL_MK2.get(),
                    CBCESBlocks.SHRAPNEL_SHELL_MK3.get(), CBCESBlocks.SHRAPNEL_SHELL_MK4.get(), CBCESBlocks.SHRAPNEL_SHELL_MK5.get(),
                    CBCESBlocks.SMOKE_SHELL_MK1.get(), CBCESBlocks.SMOKE_SHELL_MK2.get(),
                    CBCESBlocks.SMOKE_SHELL_MK3.get(), CBCESBlocks.SMOKE_SHELL_MK4.get(), CBCESBlocks.SMOKE_SHELL_MK5.get(),
                    CBCESBlocks.DROP_MORTAR_SHELL_MK1.get(), CBCESBlocks.DROP_MORTAR_SHELL_MK2.get(),
                    CBCESBlocks.DROP_MORTAR_SHELL_MK3.get(), CBCESBlocks.DROP_MORTAR_SHELL_MK4.get(), CBCESBlocks.DROP_MORTAR_SHELL_MK5.get(),
                    CBCESBlocks.NUKE_SHELL.get(),
                    CBCESBlocks.NUKE_SHELL_MK2.get(),
                    CBCESBlocks.H_BOMB_SHELL.get(),
                    CBCESBlocks.H_BOMB_MINI_SHELL.get(),
                    CBCESBlocks.PLASMA_SHELL_MK1.get(), CBCESBlocks.PLASMA_SHELL_MK2.get(),
                    CBCESBlocks.PLASMA_SHELL_MK3.get(), CBCESBlocks.PLASMA_SHELL_MK4.get(), CBCESBlocks.PLASMA_SHELL_MK5.get(),
                    CBCESBlocks.GRAVITATIONAL_SHELL_MK1.get(), CBCESBlocks.GRAVITATIONAL_SHELL_MK2.get(),
                    CBCESBlocks.GRAVITATIONAL_SHELL_MK3.get(), CBCESBlocks.GRAVITATIONAL_SHELL_MK4.get(), CBCESBlocks.GRAVITATIONAL_SHELL_MK5.get(),
                    CBCESBlocks.VORTEX_SHELL_MK1.get(), CBCESBlocks.VORTEX_SHELL_MK2.get(),
                    CBCESBlocks.VORTEX_SHELL_MK3.get(), CBCESBlocks.VORTEX_SHELL_MK4.get(), CBCESBlocks.VORTEX_SHELL_MK5.get(),
                    CBCESBlocks.DISINTEGRATION_SHELL_MK1.get(), CBCESBlocks.DISINTEGRATION_SHELL_MK2.get(),
                    CBCESBlocks.DISINTEGRATION_SHELL_MK3.get(), CBCESBlocks.DISINTEGRATION_SHELL_MK4.get(), CBCESBlocks.DISINTEGRATION_SHELL_MK5.get(),
                    CBCESBlocks.SINGULARITY_SHELL_MK1.get(), CBCESBlocks.SINGULARITY_SHELL_MK2.get(),
                    CBCESBlocks.SINGULARITY_SHELL_MK3.get(), CBCESBlocks.SINGULARITY_SHELL_MK4.get(), CBCESBlocks.SINGULARITY_SHELL_MK5.get()
            ).m_58966_(null));

    static { fuzedRef = FUZED_BLOCK; }

    // ── Projectile block (solid shot and AP shot) ─────────────────────────────

    private static RegistryObject<BlockEntityType<BigCannonProjectileBlockEntity>> projectileRef;

    /**
     * This follows the fuzed pattern for BigCannonProjectileBlockEntity over the ten solid and AP
     * shot blocks. Static initialisers run in textual order, so moving the static block above this
     * declaration would set projectileRef to null.
     */
    public static final RegistryObject<BlockEntityType<BigCannonProjectileBlockEntity>> PROJECTILE_BLOCK =
            BLOCK_ENTITY_TYPES.register("projectile_block",
            () -> BlockEntityType.Builder.m_155273_(
                    (pos, state) -> new BigCannonProjectileBlockEntity(projectileRef.get(), pos, state),
                    CBCESBlocks.SOLID_SHOT_MK1.get(), CBCESBlocks.SOLID_SHOT_MK2.get(),
                    CBCESBlocks.SOLID_SHOT_MK3.get(), CBCESBlocks.SOLID_SHOT_MK4.get(), CBCESBlocks.SOLID_SHOT_MK5.get(),
                    CBCESBlocks.AP_SHOT_MK1.get(), CBCESBlocks.AP_SHOT_MK2.get(),
                    CBCESBlocks.AP_SHOT_MK3.get(), CBCESBlocks.AP_SHOT_MK4.get(), CBCESBlocks.AP_SHOT_MK5.get()
            ).m_58966_(null));

    static { projectileRef = PROJECTILE_BLOCK; }

    // ── Shell holder block ────────────────────────────────────────────────────

    private static RegistryObject<BlockEntityType<ShellHolderBlockEntity>> shellHolderRef;

    /**
     * The holders use their own ShellHolderBlockEntity class, and the five holder blocks are the
     * only ones passed with it. shellHolderRef follows the same set-after-declaration rule.
     */
    public static final RegistryObject<BlockEntityType<ShellHolderBlockEntity>> SHELL_HOLDER_BLOCK =
            BLOCK_ENTITY_TYPES.register("shell_holder_block",
            () -> BlockEntityType.Builder.m_155273_(
                    (pos, state) -> new ShellHolderBlockEntity(shellHolderRef.get(), pos, state),
                    CBCESBlocks.SHELL_HOLDER_MK1.get(), CBCESBlocks.SHELL_HOLDER_MK2.get(),
                    CBCESBlocks.SHELL_HOLDER_MK3.get(), CBCESBlocks.SHELL_HOLDER_MK4.get(), CBCESBlocks.SHELL_HOLDER_MK5.get()
            ).m_58966_(null));

    static { shellHolderRef = SHELL_HOLDER_BLOCK; }
}
