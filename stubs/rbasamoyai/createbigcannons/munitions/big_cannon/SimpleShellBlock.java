// Stand-in for CBC's SimpleShellBlock (5.x): a fuzed shell block whose block entity is a FuzedBlockEntity.
package rbasamoyai.createbigcannons.munitions.big_cannon;

public abstract class SimpleShellBlock<E extends FuzedBigCannonProjectile> extends FuzedProjectileBlock<FuzedBlockEntity, E> {
    protected SimpleShellBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<FuzedBlockEntity> getBlockEntityClass() {
        return FuzedBlockEntity.class;
    }
}
