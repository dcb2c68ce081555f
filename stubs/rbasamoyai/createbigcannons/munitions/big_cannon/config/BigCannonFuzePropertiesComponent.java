// Stand-in for CBC's BigCannonFuzePropertiesComponent (5.x): where the fuze sits.
package rbasamoyai.createbigcannons.munitions.big_cannon.config;

public record BigCannonFuzePropertiesComponent(boolean baseFuze) {
}
