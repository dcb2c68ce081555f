// Stand-in for Minecraft's TextureManager (1.20.1): no textures are loaded in the stand-in client.
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
