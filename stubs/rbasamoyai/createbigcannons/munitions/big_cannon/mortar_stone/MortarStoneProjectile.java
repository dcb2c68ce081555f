// Stand-in for CBC's MortarStoneProjectile (5.x): bursts with its explosive power where it lands.
package rbasamoyai.createbigcannons.munitions.big_cannon.mortar_stone;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;

public class MortarStoneProjectile extends AbstractBigCannonProjectile {
    public MortarStoneProjectile(EntityType<? extends MortarStoneProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected void onImpact(Vec3 position) {
        burst(position.f_82479_, position.f_82480_, position.f_82481_,
                CBCMunitionPropertiesHandlers.MORTAR_STONE.getPropertiesOf(this).explosion().explosivePower());
        discard();
    }
}
