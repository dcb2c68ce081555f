/*
 * HE-shell block variant that reports the mod's FUZED_BLOCK block entity type and can fire a
 * projectile type other than the parent's. getAssociatedEntityType resolves the supplier on every
 * call, so the entity type only has to exist by the time it is asked for. Without a supplier, the
 * parent's type is used.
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

/**
 * Block that acts as a nuke shell item. Extends HEShellBlock so it is
 * handled like an HE shell; the fired entity type can be supplied.
 */
public class NukeShellBlock extends HEShellBlock {
    private final Supplier<EntityType<? extends HEShellProjectile>> entityTypeSupplier;

    public NukeShellBlock(BlockBehaviour.Properties p) {
        // Passing null makes getAssociatedEntityType fall back to HEShellBlock's own entity type.
        this(p, null);
    }

    public NukeShellBlock(BlockBehaviour.Properties p, Supplier<EntityType<? extends HEShellProjectile>> entityType) {
        super(p);
        this.entityTypeSupplier = entityType;
    }

    public BlockEntityType<? extends FuzedBlockEntity> getBlockEntityType() {
        return CBCESBlockEntities.FUZED_BLOCK.get();
    }

    @Override
    public EntityType<? extends HEShellProjectile> getAssociatedEntityType() {
        return entityTypeSupplier != null ? entityTypeSupplier.get() : super.getAssociatedEntityType();
    }
}
