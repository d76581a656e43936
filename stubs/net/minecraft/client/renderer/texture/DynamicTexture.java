// Stand-in for Minecraft 1.20.4 (not the game): a texture made from an image in memory.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture extends AbstractTexture {
    private final NativeImage pixels;

    public DynamicTexture(NativeImage pixels) {
        this.pixels = pixels;
        this.m_117985_();
    }

    public void m_117985_() {
        this.m_117966_();
        this.pixels.m_85013_(0, 0, 0, 0, 0, this.pixels.m_84982_(), this.pixels.m_85084_(), false, false, false, false);
    }

    public NativeImage m_117991_() {
        return this.pixels;
    }
}
