/*
 * Subclass of DropMortarShellBlock that can be given its own DropMortarShellProjectile entity type
 * through a supplier, and otherwise keeps the parent's type. Its block entity type is this mod's
 * FUZED_BLOCK.
 */
package com.example.cbcenhancedshells.shells;

import com.example.cbcenhancedshells.CBCESBlockEntities;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBlockEntity;
import rbasamoyai.createbigcannons.munitions.big_cannon.drop_mortar_shell.DropMortarShellBlock;
import rbasamoyai.createbigcannons.munitions.big_cannon.drop_mortar_shell.DropMortarShellProjectile;

public class EnhancedDropMortarShellBlock extends DropMortarShellBlock {
    /**
     * Holds the optional type source. It stays null when the properties-only constructor is used,
     * which is what triggers the fallback below.
     */
    private final Supplier<EntityType<? extends DropMortarShellProjectile>> entityTypeSupplier;

    public EnhancedDropMortarShellBlock(BlockBehaviour.Properties properties) {
        // Delegates with null, meaning "use the parent's entity type".
        this(properties, null);
    }

    public EnhancedDropMortarShellBlock(BlockBehaviour.Properties properties, Supplier<EntityType<? extends DropMortarShellProjectile>> entityType) {
        super(properties);
        this.entityTypeSupplier = entityType;
    }

    /**
     * Fetched from CBCESBlockEntities.FUZED_BLOCK each time it is asked for.
     */
    public BlockEntityType<? extends FuzedBlockEntity> getBlockEntityType() {
        return CBCESBlockEntities.FUZED_BLOCK.get();
    }

    /**
     * The supplier is consulted on every call rather than once, so its result can change with
     * registration state. A null supplier routes to DropMortarShellBlock.
     */
    @Override
    public EntityType<? extends DropMortarShellProjectile> getAssociatedEntityType() {
        return entityTypeSupplier != null ? entityTypeSupplier.get() : super.getAssociatedEntityType();
    }
}
