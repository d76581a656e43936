// Stand-in for Minecraft 1.20.4 (not the game): a world's icon, or the unknown-server picture until one is uploaded.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;

public class FaviconTexture {
    private static final ResourceLocation MISSING_LOCATION = new ResourceLocation("minecraft", "textures/misc/unknown_server.png");
    private final TextureManager textureManager;
    private final ResourceLocation textureLocation;
    private DynamicTexture texture;

    private FaviconTexture(TextureManager textureManager, ResourceLocation textureLocation) {
        this.textureManager = textureManager;
        this.textureLocation = textureLocation;
    }

    public static FaviconTexture m_289210_(TextureManager textureManager, String worldId) {
        return new FaviconTexture(textureManager, new ResourceLocation("minecraft", "worlds/" + worldId + "/icon"));
    }

    /**
     * Any image size is taken here, and each call registers a new texture. The game requires 64 by
     * 64 and reuses its texture.
     */
    public void m_289201_(NativeImage image) {
        this.texture = new DynamicTexture(image);
        this.textureManager.register(this.textureLocation, this.texture);
    }

    public ResourceLocation m_289196_() {
        return this.texture != null ? this.textureLocation : MISSING_LOCATION;
    }
}
