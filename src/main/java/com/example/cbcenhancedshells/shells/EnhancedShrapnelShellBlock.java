/*
 * Subclass of ShrapnelShellBlock that can be built with its own ShrapnelShellProjectile entity
 * type and otherwise keeps the parent's type. The block is paired with this mod's FUZED_BLOCK
 * block entity type.
 */
package com.example.cbcenhancedshells.shells;

import com.example.cbcenhancedshells.CBCESBlockEntities;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBlockEntity;
import rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel.ShrapnelShellBlock;
import rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel.ShrapnelShellProjectile;

public class EnhancedShrapnelShellBlock extends ShrapnelShellBlock {
    /**
     * Null when the properties-only constructor was used. It is asked for its value only inside
     * getAssociatedEntityType, never at construction.
     */
    private final Supplier<EntityType<? extends ShrapnelShellProjectile>> entityTypeSupplier;

    public EnhancedShrapnelShellBlock(BlockBehaviour.Properties properties) {
        // A null supplier tells getAssociatedEntityType to defer to ShrapnelShellBlock.
        this(properties, null);
    }

    public EnhancedShrapnelShellBlock(BlockBehaviour.Properties properties, Supplier<EntityType<? extends ShrapnelShellProjectile>> entityType) {
        super(properties);
        this.entityTypeSupplier = entityType;
    }

    /**
     * Retrieved through CBCESBlockEntities.FUZED_BLOCK.get() on every call.
     */
    public BlockEntityType<? extends FuzedBlockEntity> getBlockEntityType() {
        return CBCESBlockEntities.FUZED_BLOCK.get();
    }

    /**
     * Because the supplier is read here rather than in the constructor, it may refer to a type
     * registered after the block. With no supplier, the parent decides.
     */
    @Override
    public EntityType<? extends ShrapnelShellProjectile> getAssociatedEntityType() {
        return entityTypeSupplier != null ? entityTypeSupplier.get() : super.getAssociatedEntityType();
    }
}
