// Stand-in for CBC's HEShellBlock (5.x): the HE shell block.
package rbasamoyai.createbigcannons.munitions.big_cannon.he_shell;

import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.SimpleShellBlock;

public abstract class HEShellBlock extends SimpleShellBlock<HEShellProjectile> {
    protected HEShellBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
