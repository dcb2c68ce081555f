// Stand-in for CBC's DropMortarShellBlock (5.x): the drop mortar shell block.
package rbasamoyai.createbigcannons.munitions.big_cannon.drop_mortar_shell;

import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.SimpleShellBlock;

public abstract class DropMortarShellBlock extends SimpleShellBlock<DropMortarShellProjectile> {
    protected DropMortarShellBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
