/*
 * Subclass of SmokeShellBlock that accepts an optional supplier for its SmokeShellProjectile
 * entity type, falling back to the parent's type without one. Its block entity type comes from
 * CBCESBlockEntities.FUZED_BLOCK.
 */
package com.example.cbcenhancedshells.shells;

import com.example.cbcenhancedshells.CBCESBlockEntities;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBlockEntity;
import rbasamoyai.createbigcannons.munitions.big_cannon.smoke_shell.SmokeShellBlock;
import rbasamoyai.createbigcannons.munitions.big_cannon.smoke_shell.SmokeShellProjectile;

public class EnhancedSmokeShellBlock extends SmokeShellBlock {
    /**
     * Stays null after the one-argument constructor, and that null value is what selects the
     * fallback below.
     */
    private final Supplier<EntityType<? extends SmokeShellProjectile>> entityTypeSupplier;

    public EnhancedSmokeShellBlock(BlockBehaviour.Properties properties) {
        // Delegates with null so SmokeShellBlock's type is kept.
        this(properties, null);
    }

    public EnhancedSmokeShellBlock(BlockBehaviour.Properties properties, Supplier<EntityType<? extends SmokeShellProjectile>> entityType) {
        super(properties);
        this.entityTypeSupplier = entityType;
    }

    /**
     * Resolved through get() on each call rather than stored.
     */
    public BlockEntityType<? extends FuzedBlockEntity> getBlockEntityType() {
        return CBCESBlockEntities.FUZED_BLOCK.get();
    }

    /**
     * With a supplier, this returns its value at call time; otherwise the null check returns
     * SmokeShellBlock's own entity type.
     */
    @Override
    public EntityType<? extends SmokeShellProjectile> getAssociatedEntityType() {
        return entityTypeSupplier != null ? entityTypeSupplier.get() : super.getAssociatedEntityType();
    }
}
