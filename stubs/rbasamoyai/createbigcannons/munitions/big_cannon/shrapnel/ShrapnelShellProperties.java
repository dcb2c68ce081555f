// Stand-in for CBC's ShrapnelShellProperties (5.x).
package rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel;

import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonFuzePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonProjectileProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonProjectilePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.BallisticPropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.EntityDamagePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.ExplosionPropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.ProjectileBurstPropertiesComponent;

public record ShrapnelShellProperties(BallisticPropertiesComponent ballistics, EntityDamagePropertiesComponent damage,
                                      BigCannonProjectilePropertiesComponent bigCannonProperties,
                                      ExplosionPropertiesComponent explosion, BigCannonFuzePropertiesComponent fuze,
                                      ProjectileBurstPropertiesComponent shrapnelBurst) implements BigCannonProjectileProperties {
}
