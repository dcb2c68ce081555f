// Stand-in for CBC's ShrapnelShellBlock (5.x): the shrapnel shell block.
package rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel;

import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.SimpleShellBlock;

public abstract class ShrapnelShellBlock extends SimpleShellBlock<ShrapnelShellProjectile> {
    protected ShrapnelShellBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
