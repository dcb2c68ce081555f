// Stand-in for Minecraft's EffectInstance (1.20.1, SRG names): a shader program read from
// shaders/program/<name>.json with the uniforms it declares (the GLSL itself is not compiled).
package net.minecraft.client.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.shaders.AbstractUniform;
import com.mojang.blaze3d.shaders.Uniform;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class EffectInstance {
    private static final AbstractUniform DUMMY_UNIFORM = new AbstractUniform();
    private final Map<String, Uniform> uniforms = new HashMap<>();

    public EffectInstance(ResourceManager resources, String name) throws IOException {
        ResourceLocation id = new ResourceLocation(name);
        ResourceLocation file = new ResourceLocation(id.getNamespace(), "shaders/program/" + id.getPath() + ".json");
        try (Reader reader = new InputStreamReader(resources.getResourceOrThrow(file).open(), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement element : json.getAsJsonArray("uniforms")) {
                JsonObject uniform = element.getAsJsonObject();
                // Each uniform keeps only the first number of its values array, whatever its type
                // or count, where Minecraft reads every listed value.
                uniforms.put(uniform.get("name").getAsString(), new Uniform(uniform.getAsJsonArray("values").get(0).getAsFloat()));
            }
        }
    }

    public Uniform getUniform(String name) {
        return uniforms.get(name);
    }

    public AbstractUniform m_108960_(String name) {
        Uniform uniform = uniforms.get(name);
        return uniform != null ? uniform : DUMMY_UNIFORM;
    }
}
