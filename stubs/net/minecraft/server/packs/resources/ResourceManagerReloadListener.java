// Stand-in for Minecraft's ResourceManagerReloadListener (1.20.1): a reload listener that just gets the new resources.
package net.minecraft.server.packs.resources;

@FunctionalInterface
public interface ResourceManagerReloadListener extends PreparableReloadListener {
    void onResourceManagerReload(ResourceManager resourceManager);
}
