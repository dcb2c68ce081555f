// Stand-in for CBC's GrapeshotBagProperties (5.x).
package rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot;

import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonProjectileProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonProjectilePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.BallisticPropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.EntityDamagePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.ProjectileBurstPropertiesComponent;

public record GrapeshotBagProperties(BallisticPropertiesComponent ballistics, EntityDamagePropertiesComponent damage,
                                     BigCannonProjectilePropertiesComponent bigCannonProperties,
                                     ProjectileBurstPropertiesComponent grapeshotBurst) implements BigCannonProjectileProperties {
}
