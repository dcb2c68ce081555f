// Stand-in for CBC's SmokeShellBlock (5.x): the smoke shell block.
package rbasamoyai.createbigcannons.munitions.big_cannon.smoke_shell;

import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.SimpleShellBlock;

public abstract class SmokeShellBlock extends SimpleShellBlock<SmokeShellProjectile> {
    protected SmokeShellBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
