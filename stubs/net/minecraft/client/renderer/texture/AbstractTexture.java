// Stand-in for Minecraft 1.20.4 (not the game): a texture; there is no GPU to bind it to.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture {
    public void m_117966_() {
    }
}
