// Stand-in for CBC's SolidShotBlock (5.x): the solid shot block.
package rbasamoyai.createbigcannons.munitions.big_cannon.solid_shot;

import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

public abstract class SolidShotBlock extends ProjectileBlock<AbstractBigCannonProjectile> {
    protected SolidShotBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
