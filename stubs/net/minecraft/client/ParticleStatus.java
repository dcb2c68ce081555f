// Stand-in for Minecraft's ParticleStatus (1.20.1).
package net.minecraft.client;

public enum ParticleStatus {
    ALL, DECREASED, MINIMAL
}
