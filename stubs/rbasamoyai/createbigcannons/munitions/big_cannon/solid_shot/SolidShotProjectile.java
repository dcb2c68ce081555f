// Stand-in for CBC's SolidShotProjectile (5.x): an inert shot.
package rbasamoyai.createbigcannons.munitions.big_cannon.solid_shot;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;

public class SolidShotProjectile extends AbstractBigCannonProjectile {
    public SolidShotProjectile(EntityType<? extends SolidShotProjectile> type, Level level) {
        super(type, level);
    }
}
