// Stand-in for CBC's MortarStoneBlock (5.x): the mortar stone block.
package rbasamoyai.createbigcannons.munitions.big_cannon.mortar_stone;

import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

public abstract class MortarStoneBlock extends ProjectileBlock<MortarStoneProjectile> {
    protected MortarStoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
