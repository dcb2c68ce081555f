/*
 * Subclass of APShotBlock that can carry its own projectile entity type, falling back to the
 * parent's type when none is given. It is paired with this mod's projectile block entity type
 * rather than a fuzed one.
 */
package com.example.cbcenhancedshells.shells;

import com.example.cbcenhancedshells.CBCESBlockEntities;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.BigCannonProjectileBlockEntity;
import rbasamoyai.createbigcannons.munitions.big_cannon.ap_shot.APShotBlock;

public class EnhancedAPShotBlock extends APShotBlock {
    /**
     * Typed to AbstractBigCannonProjectile, so any big-cannon projectile type may be supplied. It
     * is null after the one-argument constructor.
     */
    private final Supplier<EntityType<? extends AbstractBigCannonProjectile>> entityTypeSupplier;

    public EnhancedAPShotBlock(BlockBehaviour.Properties properties) {
        // A null supplier keeps the parent's entity type.
        this(properties, null);
    }

    public EnhancedAPShotBlock(BlockBehaviour.Properties properties, Supplier<EntityType<? extends AbstractBigCannonProjectile>> entityType) {
        super(properties);
        this.entityTypeSupplier = entityType;
    }

    /**
     * Resolved from CBCESBlockEntities.PROJECTILE_BLOCK on each call.
     */
    public BlockEntityType<? extends BigCannonProjectileBlockEntity> getBlockEntityType() {
        return CBCESBlockEntities.PROJECTILE_BLOCK.get();
    }

    /**
     * The supplier is read lazily here, so it may point to a type registered after this block was
     * built. With no supplier, APShotBlock decides.
     */
    @Override
    public EntityType<? extends AbstractBigCannonProjectile> getAssociatedEntityType() {
        return entityTypeSupplier != null ? entityTypeSupplier.get() : super.getAssociatedEntityType();
    }
}
