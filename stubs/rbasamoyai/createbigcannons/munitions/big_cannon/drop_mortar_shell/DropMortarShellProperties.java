// Stand-in for CBC's DropMortarShellProperties (5.x): separate explosive powers for entities and blocks.
package rbasamoyai.createbigcannons.munitions.big_cannon.drop_mortar_shell;

import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonFuzePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonProjectileProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonProjectilePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.BallisticPropertiesComponent;
import rbasamoyai.createbigcannons.munitions.config.components.EntityDamagePropertiesComponent;

public record DropMortarShellProperties(BallisticPropertiesComponent ballistics, EntityDamagePropertiesComponent damage,
                                        BigCannonProjectilePropertiesComponent bigCannonProperties, BigCannonFuzePropertiesComponent fuze,
                                        DropMortarProperties dropMortarProperties, float entityDamagingExplosivePower,
                                        float blockDamagingExplosivePower) implements BigCannonProjectileProperties {
    public record DropMortarProperties(float mortarPower) {
    }
}
