/*
 * Subclass of APShellBlock that can be built with its own projectile entity type.
 * getAssociatedEntityType uses the supplied type when one was given and falls back to the parent's
 * type otherwise. getBlockEntityType ties the block to this mod's fuzed block entity type.
 */
package com.example.cbcenhancedshells.shells;

import com.example.cbcenhancedshells.CBCESBlockEntities;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBlockEntity;
import rbasamoyai.createbigcannons.munitions.big_cannon.ap_shell.APShellBlock;
import rbasamoyai.createbigcannons.munitions.big_cannon.ap_shell.APShellProjectile;

public class EnhancedAPShellBlock extends APShellBlock {
    /**
     * Null when the one-argument constructor was used. The supplier is only asked for its value
     * inside getAssociatedEntityType, never at construction.
     */
    private final Supplier<EntityType<? extends APShellProjectile>> entityTypeSupplier;

    public EnhancedAPShellBlock(BlockBehaviour.Properties properties) {
        // Passing null makes getAssociatedEntityType defer to APShellBlock.
        this(properties, null);
    }

    public EnhancedAPShellBlock(BlockBehaviour.Properties properties, Supplier<EntityType<? extends APShellProjectile>> entityType) {
        super(properties);
        this.entityTypeSupplier = entityType;
    }

    /**
     * Looked up through CBCESBlockEntities.FUZED_BLOCK.get() on every call, not cached.
     */
    public BlockEntityType<? extends FuzedBlockEntity> getBlockEntityType() {
        return CBCESBlockEntities.FUZED_BLOCK.get();
    }

    /**
     * Built with a supplier, this returns whatever the supplier yields at call time; built with
     * the one-argument constructor, the null check hands the call to the parent.
     */
    @Override
    public EntityType<? extends APShellProjectile> getAssociatedEntityType() {
        return entityTypeSupplier != null ? entityTypeSupplier.get() : super.getAssociatedEntityType();
    }
}
