// Stand-in for Create Big Cannons' main class (5.x, Forge 1.20.1): sets off the custom explosions shells make.
package rbasamoyai.createbigcannons;

import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class CreateBigCannons {
    public static void handleCustomExplosion(Level level, Explosion explosion) {
        explosion.explode();
    }
}
