// Stand-in for CBC's APShotBlock (5.x): the AP shot block.
package rbasamoyai.createbigcannons.munitions.big_cannon.ap_shot;

import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

public abstract class APShotBlock extends ProjectileBlock<AbstractBigCannonProjectile> {
    protected APShotBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
