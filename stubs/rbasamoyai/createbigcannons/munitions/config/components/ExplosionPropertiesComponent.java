// Stand-in for CBC's ExplosionPropertiesComponent (5.x): one explosive power for blocks and entities.
package rbasamoyai.createbigcannons.munitions.config.components;

public record ExplosionPropertiesComponent(float explosivePower) {
}
