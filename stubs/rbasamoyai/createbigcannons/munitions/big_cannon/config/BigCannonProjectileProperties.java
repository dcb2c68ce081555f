// Stand-in for what all of CBC's big cannon projectile properties (5.x) share.
package rbasamoyai.createbigcannons.munitions.big_cannon.config;

import rbasamoyai.createbigcannons.munitions.config.components.BallisticPropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.EntityDamagePropertiesComponent;

public interface BigCannonProjectileProperties {
    BallisticPropertiesComponent ballistics();

    EntityDamagePropertiesComponent damage();

    BigCannonProjectilePropertiesComponent bigCannonProperties();
}
