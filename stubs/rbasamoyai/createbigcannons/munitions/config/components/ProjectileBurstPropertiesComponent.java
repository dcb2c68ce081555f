// Stand-in for CBC's burst properties (5.x): how many sub-projectiles a burst releases, and how widely.
package rbasamoyai.createbigcannons.munitions.config.components;

public record ProjectileBurstPropertiesComponent(double burstSpread, int burstProjectileCount) {
}
