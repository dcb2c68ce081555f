// Stand-in for CBC's munition properties type handler (5.x): reads one family's properties for a key from
// data/<namespace>/munition_properties/<folder>/<path>.json on the classpath. A key with no file has no properties.
package rbasamoyai.createbigcannons.munitions.config;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class PropertiesTypeHandler<K, P> {
    private final String folder;
    private final Function<K, ResourceLocation> idOf;
    private final Function<JsonObject, P> parser;
    private final Map<K, P> properties = new HashMap<>();

    public PropertiesTypeHandler(String folder, Function<K, ResourceLocation> idOf, Function<JsonObject, P> parser) {
        this.folder = folder;
        this.idOf = idOf;
        this.parser = parser;
    }

    void load(K key) {
        ResourceLocation id = idOf.apply(key);
        if (id == null) return;
        String path = "data/" + id.getNamespace() + "/munition_properties/" + folder + "/" + id.getPath() + ".json";
        // Reads the classpath once, at registration, unlike CBC, which loads these from datapacks
        // on reload; datapack overrides go unseen here.
        try (InputStream in = PropertiesTypeHandler.class.getClassLoader().getResourceAsStream(path)) {
            if (in != null)
                properties.put(key, parser.apply(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public P getPropertiesOf(K key) {
        P found = properties.get(key);
        if (found == null) throw new IllegalStateException("No " + folder + " munition properties for " + key);
        return found;
    }

    @SuppressWarnings("unchecked")
    public P getPropertiesOf(Entity entity) {
        return getPropertiesOf((K) entity.m_6095_());
    }
}
