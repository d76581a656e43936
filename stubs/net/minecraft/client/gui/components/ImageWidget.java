// Stand-in for Minecraft 1.20.4 (not the game): a widget that shows a texture.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.resources.ResourceLocation;

public class ImageWidget extends AbstractWidget {
    private final ResourceLocation texture;
    private final int textureWidth;
    private final int textureHeight;

    private ImageWidget(int width, int height, ResourceLocation texture, int textureWidth, int textureHeight) {
        super(0, 0, width, height, CommonComponents.f_237098_);
        this.texture = texture;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public static ImageWidget m_295223_(int width, int height, ResourceLocation texture, int textureWidth, int textureHeight) {
        return new ImageWidget(width, height, texture, textureWidth, textureHeight);
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280163_(this.texture, this.m_252754_(), this.m_252907_(), 0.0F, 0.0F, this.f_93618_, this.f_93619_, this.textureWidth, this.textureHeight);
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
    }
}
