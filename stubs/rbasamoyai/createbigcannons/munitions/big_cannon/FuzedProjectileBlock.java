// Stand-in for CBC's FuzedProjectileBlock (5.x): a projectile block with a block entity. Its right-click handles fuzes;
// there are none in the stand-in world, so it passes (Block's default).
package rbasamoyai.createbigcannons.munitions.big_cannon;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class FuzedProjectileBlock<T extends FuzedBlockEntity, E extends FuzedBigCannonProjectile>
        extends ProjectileBlock<E> implements EntityBlock {
    protected FuzedProjectileBlock(Properties properties) {
        super(properties);
    }

    public abstract Class<T> getBlockEntityClass();

    public abstract BlockEntityType<? extends T> getBlockEntityType();

    public T getBlockEntity(BlockGetter level, BlockPos pos) {
        BlockEntity blockEntity = level.m_7702_(pos);
        return getBlockEntityClass().isInstance(blockEntity) ? getBlockEntityClass().cast(blockEntity) : null;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return getBlockEntityType().create(pos, state);
    }
}
