// Stand-in for Minecraft's PreparableReloadListener (1.20.1): something told when resources reload.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
}
