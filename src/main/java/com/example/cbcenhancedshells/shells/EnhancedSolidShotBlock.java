/*
 * Subclass of SolidShotBlock that can carry its own projectile entity type and falls back to the
 * parent's type when none is given. It is paired with this mod's projectile block entity type
 * instead of the fuzed one.
 */
package com.example.cbcenhancedshells.shells;

import com.example.cbcenhancedshells.CBCESBlockEntities;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.BigCannonProjectileBlockEntity;
import rbasamoyai.createbigcannons.munitions.big_cannon.solid_shot.SolidShotBlock;

public class EnhancedSolidShotBlock extends SolidShotBlock {
    /**
     * Accepts any AbstractBigCannonProjectile type. It is null after the one-argument constructor
     * and read only when the entity type is requested.
     */
    private final Supplier<EntityType<? extends AbstractBigCannonProjectile>> entityTypeSupplier;

    public EnhancedSolidShotBlock(BlockBehaviour.Properties properties) {
        // Passing null keeps SolidShotBlock's entity type.
        this(properties, null);
    }

    public EnhancedSolidShotBlock(BlockBehaviour.Properties properties, Supplier<EntityType<? extends AbstractBigCannonProjectile>> entityType) {
        super(properties);
        this.entityTypeSupplier = entityType;
    }

    /**
     * Looked up from CBCESBlockEntities.PROJECTILE_BLOCK on every call.
     */
    public BlockEntityType<? extends BigCannonProjectileBlockEntity> getBlockEntityType() {
        return CBCESBlockEntities.PROJECTILE_BLOCK.get();
    }

    /**
     * The supplier is resolved lazily here, so the type may be registered later than the block.
     * Without a supplier, the parent's type is returned.
     */
    @Override
    public EntityType<? extends AbstractBigCannonProjectile> getAssociatedEntityType() {
        return entityTypeSupplier != null ? entityTypeSupplier.get() : super.getAssociatedEntityType();
    }
}
