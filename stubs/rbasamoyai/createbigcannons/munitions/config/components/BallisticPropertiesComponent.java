// Stand-in for CBC's BallisticPropertiesComponent (5.x): how a projectile flies and pierces.
package rbasamoyai.createbigcannons.munitions.config.components;

public record BallisticPropertiesComponent(double gravity, double drag, double penetration, double toughness) {
}
