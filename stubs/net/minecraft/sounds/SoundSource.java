// Stand-in for Minecraft's SoundSource (1.20.1): the sound categories the mod uses.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS, NEUTRAL
}
