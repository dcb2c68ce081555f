// Stand-in for Minecraft's SoundType (1.20.1, SRG names): the block sound sets the mod's blocks use (no sound played here).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56725_ = new SoundType(); // NETHERITE_BLOCK
    public static final SoundType f_56745_ = new SoundType(); // WOOL
}
