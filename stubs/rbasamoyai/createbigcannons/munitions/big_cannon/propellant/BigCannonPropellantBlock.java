// Stand-in for CBC's BigCannonPropellantBlock (5.x): a block that propels a big cannon's shot.
package rbasamoyai.createbigcannons.munitions.big_cannon.propellant;

public interface BigCannonPropellantBlock {
}
