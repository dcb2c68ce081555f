// Stand-in for CBC's big cannon propellant properties (5.x): how hard a charge pushes and how much it stresses.
package rbasamoyai.createbigcannons.munitions.big_cannon.propellant;

public record BigCannonPropellantProperties(float strength, float addedStress) {
}
