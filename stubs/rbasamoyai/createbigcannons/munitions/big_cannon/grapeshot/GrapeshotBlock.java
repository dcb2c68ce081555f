// Stand-in for CBC's GrapeshotBlock (5.x): the bag of grapeshot block.
package rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot;

import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

public abstract class GrapeshotBlock extends ProjectileBlock<GrapeshotBagProjectile> {
    protected GrapeshotBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
