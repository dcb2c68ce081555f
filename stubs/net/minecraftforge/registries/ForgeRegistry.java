// Stand-in for Forge's ForgeRegistry (47.x): the entries of one registry, in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    public void register(ResourceLocation name, V value) {
        if (entries.putIfAbsent(name, value) != null)
            throw new IllegalStateException("Duplicate registration " + name + " in " + key.location());
        keys.put(value, name);
    }

    /**
     * An unknown name gives null here; in Forge a registry with a default value, such as blocks
     * with air, gives that default.
     */
    public V getValue(ResourceLocation name) {
        return entries.get(name);
    }

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public Collection<V> getValues() {
        return entries.values();
    }
}
