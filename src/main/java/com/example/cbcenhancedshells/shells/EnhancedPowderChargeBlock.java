/*
 * Subclass of PowderChargeBlock that adds no behaviour; its one constructor passes the properties
 * straight to the parent.
 */
package com.example.cbcenhancedshells.shells;

import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.propellant.PowderChargeBlock;

public class EnhancedPowderChargeBlock extends PowderChargeBlock {
    public EnhancedPowderChargeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
