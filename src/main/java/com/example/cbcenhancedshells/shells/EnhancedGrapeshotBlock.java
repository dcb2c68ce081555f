/*
 * Subclass of GrapeshotBlock whose only change is an optional supplier of the
 * GrapeshotBagProjectile entity type. When the supplier is absent, the parent's type is used.
 */
package com.example.cbcenhancedshells.shells;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot.GrapeshotBagProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot.GrapeshotBlock;

public class EnhancedGrapeshotBlock extends GrapeshotBlock {
    /**
     * Null after the one-argument constructor; the supplier is only read in
     * getAssociatedEntityType.
     */
    private final Supplier<EntityType<? extends GrapeshotBagProjectile>> entityTypeSupplier;

    public EnhancedGrapeshotBlock(BlockBehaviour.Properties properties) {
        // A null supplier leaves the entity type to GrapeshotBlock.
        this(properties, null);
    }

    public EnhancedGrapeshotBlock(BlockBehaviour.Properties properties, Supplier<EntityType<? extends GrapeshotBagProjectile>> entityType) {
        super(properties);
        this.entityTypeSupplier = entityType;
    }

    /**
     * Returns the supplier's current value when one was given, and otherwise the parent's entity
     * type.
     */
    @Override
    public EntityType<? extends GrapeshotBagProjectile> getAssociatedEntityType() {
        return entityTypeSupplier != null ? entityTypeSupplier.get() : super.getAssociatedEntityType();
    }
}
