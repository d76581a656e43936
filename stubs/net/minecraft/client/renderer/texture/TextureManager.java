// Stand-in for Minecraft 1.20.4 (not the game): the textures the client knows, by location.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();
    private final Map<String, Integer> dynamicCounts = new HashMap<>();

    public void register(ResourceLocation location, AbstractTexture texture) {
        // Putting a texture under a location already in use leaves the old texture open here,
        // whereas the game's TextureManager closes the texture it replaces.
        this.textures.put(location, texture);
    }

    public ResourceLocation m_118490_(String name, DynamicTexture texture) {
        int count = this.dynamicCounts.merge(name, 1, Integer::sum);
        ResourceLocation location = new ResourceLocation("minecraft", "dynamic/" + name + "_" + count);
        this.register(location, texture);
        return location;
    }
}
