// Stand-in for Minecraft's ResourceManager (1.20.1): finds resources; the client's default reads
// assets/<namespace>/<path> from the classpath.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.net.URL;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/**
 * Only one lookup method, unlike Minecraft's, which also lists and streams resources.
 */
@FunctionalInterface
public interface ResourceManager {
    ResourceManager CLASSPATH = location -> {
        URL url = ResourceManager.class.getClassLoader().getResource("assets/" + location.getNamespace() + "/" + location.getPath());
        return url == null ? Optional.empty() : Optional.of(new Resource(url::openStream));
    };

    Optional<Resource> getResource(ResourceLocation location);

    default Resource getResourceOrThrow(ResourceLocation location) throws FileNotFoundException {
        return getResource(location).orElseThrow(() -> new FileNotFoundException(location.toString()));
    }
}
