// Stand-in for Minecraft's MapColor (1.20.1, SRG names): the map colours the mod's blocks use (no map drawn here).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283748_ = new MapColor(); // COLOR_BROWN
    public static final MapColor f_283818_ = new MapColor(); // COLOR_GRAY
    public static final MapColor f_283889_ = new MapColor(); // COLOR_PURPLE
    public static final MapColor f_283913_ = new MapColor(); // COLOR_RED
    public static final MapColor f_283927_ = new MapColor(); // COLOR_BLACK
    public static final MapColor f_283930_ = new MapColor(); // WOOL
}
