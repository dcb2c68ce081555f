/*
 * Subclass of MortarStoneBlock that adds only an optional supplier for the MortarStoneProjectile
 * entity type. The parent's type is used when no supplier is given.
 */
package com.example.cbcenhancedshells.shells;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.mortar_stone.MortarStoneBlock;
import rbasamoyai.createbigcannons.munitions.big_cannon.mortar_stone.MortarStoneProjectile;

public class EnhancedMortarStoneBlock extends MortarStoneBlock {
    /**
     * Null after the one-argument constructor; it is consulted only when the entity type is
     * requested.
     */
    private final Supplier<EntityType<? extends MortarStoneProjectile>> entityTypeSupplier;

    public EnhancedMortarStoneBlock(BlockBehaviour.Properties properties) {
        // Delegates with null so the parent's type applies.
        this(properties, null);
    }

    public EnhancedMortarStoneBlock(BlockBehaviour.Properties properties, Supplier<EntityType<? extends MortarStoneProjectile>> entityType) {
        super(properties);
        this.entityTypeSupplier = entityType;
    }

    /**
     * The supplier is resolved at call time; the null check routes the call to MortarStoneBlock
     * when none was given.
     */
    @Override
    public EntityType<? extends MortarStoneProjectile> getAssociatedEntityType() {
        return entityTypeSupplier != null ? entityTypeSupplier.get() : super.getAssociatedEntityType();
    }
}
