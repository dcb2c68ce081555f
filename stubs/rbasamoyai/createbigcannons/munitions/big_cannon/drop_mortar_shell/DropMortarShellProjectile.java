// Stand-in for CBC's DropMortarShellProjectile (5.x): bursts with its block-damaging explosive power.
package rbasamoyai.createbigcannons.munitions.big_cannon.drop_mortar_shell;

import net.minecraft.core.Position;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonFuzePropertiesComponent;

public class DropMortarShellProjectile extends FuzedBigCannonProjectile {
    public DropMortarShellProjectile(EntityType<? extends DropMortarShellProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected void detonate(Position position) {
        burst(position.m_7096_(), position.m_7098_(), position.m_7094_(),
                CBCMunitionPropertiesHandlers.DROP_MORTAR_SHELL.getPropertiesOf(this).blockDamagingExplosivePower());
    }

    @Override
    protected BigCannonFuzePropertiesComponent getFuzeProperties() {
        return CBCMunitionPropertiesHandlers.DROP_MORTAR_SHELL.getPropertiesOf(this).fuze();
    }
}
