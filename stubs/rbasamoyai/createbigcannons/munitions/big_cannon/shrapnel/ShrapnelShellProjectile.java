// Stand-in for CBC's ShrapnelShellProjectile (5.x): bursts with its explosive power (the shrapnel itself is not
// modelled).
package rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel;

import net.minecraft.core.Position;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonFuzePropertiesComponent;

public class ShrapnelShellProjectile extends FuzedBigCannonProjectile {
    public ShrapnelShellProjectile(EntityType<? extends ShrapnelShellProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected void detonate(Position position) {
        burst(position.m_7096_(), position.m_7098_(), position.m_7094_(), getAllProperties().explosion().explosivePower());
    }

    @Override
    protected BigCannonFuzePropertiesComponent getFuzeProperties() {
        return getAllProperties().fuze();
    }

    protected ShrapnelShellProperties getAllProperties() {
        return CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL.getPropertiesOf(this);
    }
}
