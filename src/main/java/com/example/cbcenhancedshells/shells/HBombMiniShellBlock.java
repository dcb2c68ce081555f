/*
 * Subclass of HEShellBlock that can be built with its own HEShellProjectile entity type, keeping
 * the parent's type when none is supplied. It uses this mod's fuzed block entity type.
 */
package com.example.cbcenhancedshells.shells;

import com.example.cbcenhancedshells.CBCESBlockEntities;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBlockEntity;
import rbasamoyai.createbigcannons.munitions.big_cannon.he_shell.HEShellBlock;
import rbasamoyai.createbigcannons.munitions.big_cannon.he_shell.HEShellProjectile;

public class HBombMiniShellBlock extends HEShellBlock {
    /**
     * Null when only properties are passed. Because it is read lazily, the projectile type need
     * not be registered when the block is built.
     */
    private final Supplier<EntityType<? extends HEShellProjectile>> entityTypeSupplier;

    public HBombMiniShellBlock(BlockBehaviour.Properties properties) {
        // A null supplier defers the entity type to HEShellBlock.
        this(properties, null);
    }

    public HBombMiniShellBlock(BlockBehaviour.Properties properties, Supplier<EntityType<? extends HEShellProjectile>> entityType) {
        super(properties);
        this.entityTypeSupplier = entityType;
    }

    /**
     * Fetched via CBCESBlockEntities.FUZED_BLOCK.get() on each call.
     */
    public BlockEntityType<? extends FuzedBlockEntity> getBlockEntityType() {
        return CBCESBlockEntities.FUZED_BLOCK.get();
    }

    /**
     * Returns the supplier's value at call time when one was given, and HEShellBlock's type
     * otherwise.
     */
    @Override
    public EntityType<? extends HEShellProjectile> getAssociatedEntityType() {
        return entityTypeSupplier != null ? entityTypeSupplier.get() : super.getAssociatedEntityType();
    }
}
