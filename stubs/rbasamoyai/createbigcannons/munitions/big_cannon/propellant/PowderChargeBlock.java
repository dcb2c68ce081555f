// Stand-in for CBC's PowderChargeBlock (5.x): a powder charge, a propellant block.
package rbasamoyai.createbigcannons.munitions.big_cannon.propellant;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PowderChargeBlock extends Block implements BigCannonPropellantBlock {
    public PowderChargeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
