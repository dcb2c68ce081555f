// Stand-in for CBC's FuzedBigCannonProjectile (5.x): detonates where it reaches a block, as if fitted with an
// impact fuze, then is gone.
package rbasamoyai.createbigcannons.munitions.big_cannon;

import javax.annotation.Nonnull;

import net.minecraft.core.Position;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonFuzePropertiesComponent;

public abstract class FuzedBigCannonProjectile extends AbstractBigCannonProjectile {
    protected FuzedBigCannonProjectile(EntityType<? extends FuzedBigCannonProjectile> type, Level level) {
        super(type, level);
    }

    @Nonnull
    protected abstract BigCannonFuzePropertiesComponent getFuzeProperties();

    protected abstract void detonate(Position position);

    @Override
    protected void onImpact(Vec3 position) {
        detonate(position);
        discard();
    }
}
