// Stand-in for Minecraft's Registry (1.20.1): only names a registry's type; Forge's ForgeRegistry holds the entries.
package net.minecraft.core;

public interface Registry<T> {
}
