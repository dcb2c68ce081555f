// Stand-in for CBC's GrapeshotBagProjectile (5.x): an inert bag of shot (the grapeshot burst is not modelled).
package rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;

public class GrapeshotBagProjectile extends AbstractBigCannonProjectile {
    public GrapeshotBagProjectile(EntityType<? extends GrapeshotBagProjectile> type, Level level) {
        super(type, level);
    }
}
