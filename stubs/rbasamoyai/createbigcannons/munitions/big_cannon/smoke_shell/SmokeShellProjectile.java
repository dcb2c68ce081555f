// Stand-in for CBC's SmokeShellProjectile (5.x): its fuze goes off with no blast (the smoke cloud is not modelled).
package rbasamoyai.createbigcannons.munitions.big_cannon.smoke_shell;

import net.minecraft.core.Position;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonFuzePropertiesComponent;

public class SmokeShellProjectile extends FuzedBigCannonProjectile {
    public SmokeShellProjectile(EntityType<? extends SmokeShellProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected void detonate(Position position) {
    }

    @Override
    protected BigCannonFuzePropertiesComponent getFuzeProperties() {
        return CBCMunitionPropertiesHandlers.SMOKE_SHELL.getPropertiesOf(this).fuze();
    }
}
