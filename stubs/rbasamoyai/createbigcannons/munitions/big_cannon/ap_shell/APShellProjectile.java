// Stand-in for CBC's APShellProjectile (5.x): in the stand-in it bursts like an HE shell, with its own (small)
// explosive power.
package rbasamoyai.createbigcannons.munitions.big_cannon.ap_shell;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.big_cannon.he_shell.HEShellProjectile;

public class APShellProjectile extends HEShellProjectile {
    public APShellProjectile(EntityType<? extends APShellProjectile> type, Level level) {
        super(type, level);
    }
}
