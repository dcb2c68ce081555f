// Stand-in for CBC's APShellBlock (5.x): the AP shell block.
package rbasamoyai.createbigcannons.munitions.big_cannon.ap_shell;

import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.SimpleShellBlock;

public abstract class APShellBlock extends SimpleShellBlock<APShellProjectile> {
    protected APShellBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
