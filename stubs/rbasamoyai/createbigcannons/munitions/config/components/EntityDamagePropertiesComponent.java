// Stand-in for CBC's EntityDamagePropertiesComponent (5.x): damage to an entity hit.
package rbasamoyai.createbigcannons.munitions.config.components;

public record EntityDamagePropertiesComponent(float entityDamage, float knockback) {
}
