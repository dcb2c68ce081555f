// Stand-in for Minecraft's Heightmap (1.20.1): the height map kinds the mod asks for.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        MOTION_BLOCKING
    }
}
