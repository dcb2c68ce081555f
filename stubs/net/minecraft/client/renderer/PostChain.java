// Stand-in for Minecraft's PostChain (1.20.1, SRG names): a post-processing chain read from its JSON through the
// resource manager (IOException when missing); processing is counted, not drawn.
package net.minecraft.client.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.pipeline.RenderTarget;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class PostChain implements AutoCloseable {
    private final List<PostPass> f_110009_ = new ArrayList<>();
    public int processed, width, height;

    public PostChain(TextureManager textures, ResourceManager resources, RenderTarget mainTarget, ResourceLocation location) throws IOException {
        try (Reader reader = new InputStreamReader(resources.getResourceOrThrow(location).open(), StandardCharsets.UTF_8)) {
            for (JsonElement pass : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("passes"))
                f_110009_.add(new PostPass(new EffectInstance(resources, pass.getAsJsonObject().get("name").getAsString())));
        }
    }

    /**
     * Nothing is drawn: processing only counts calls.
     */
    public void m_110023_(float partialTick) {
        processed++;
    }

    /**
     * Only stores the size; Minecraft also resizes the chain's targets.
     */
    public void m_110025_(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void close() {
    }
}
