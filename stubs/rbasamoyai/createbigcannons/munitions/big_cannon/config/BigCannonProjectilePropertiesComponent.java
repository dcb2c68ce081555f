// Stand-in for CBC's BigCannonProjectilePropertiesComponent (5.x): cannon-loading properties; the stand-in cannon
// (the host) reads none.
package rbasamoyai.createbigcannons.munitions.big_cannon.config;

public record BigCannonProjectilePropertiesComponent() {
}
