// Stand-in for Forge's NetworkDirection (47.x).
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_CLIENT
}
