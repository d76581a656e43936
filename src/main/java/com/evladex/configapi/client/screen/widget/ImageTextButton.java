/*
 * A button that gets an empty message from its superclass and draws its own picture and text
 * instead, centred together on the button face. The picture sits on the left, followed by a 2-unit
 * gap and then the text; the text width is measured with the client font every time the button is
 * drawn.
 */
package com.evladex.configapi.client.screen.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageTextButton extends Button {
    private final Component buttonText;
    private final ResourceLocation image;
    private final int imageWidth;
    private final int imageHeight;

    public ImageTextButton(int pX, int pY, int pWidth, int pHeight, Component buttonText, ResourceLocation image, int imageWidth, int imageHeight, OnPress pOnPress) {
        // The superclass message is empty; buttonText is drawn separately in m_87963_.
        super(pX, pY, pWidth, pHeight , CommonComponents.f_237098_, pOnPress, Button.f_252438_);
        this.buttonText = buttonText;
        this.image = image;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public void m_87963_(GuiGraphics pGuiGraphics, int mouseX, int mouseY, float partialTick) {
        super.m_87963_(pGuiGraphics, mouseX, mouseY, partialTick);
        int buttonAreaLeft = this.m_252754_();
        int buttonAreaWidth = this.f_93618_;
        int textWidth = Minecraft.m_91087_().f_91062_.m_92852_(buttonText);
        int totalWidth = imageWidth + 2 + textWidth;
        // Centres picture, gap and text as one block and then moves it 1 left: width 100, picture
        // 16 and text 40 give a total of 58, so imageX = left + 21 - 1 = left + 20 and textX =
        // left + 38.
        int imageX = buttonAreaLeft + (buttonAreaWidth - totalWidth) / 2 - 1;
        int textX = imageX + imageWidth + 2;
        pGuiGraphics.m_280163_(image, imageX, this.m_252907_(), 0, 0, imageWidth, imageHeight, imageWidth, imageHeight);
        // The text y is a quarter of the height plus 1 below the top: height 20 gives 20 / 2 / 2 +
        // 1 = 6.
        pGuiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, buttonText, textX, this.m_252907_() + (this.f_93619_ / 2) / 2 + 1 , 0xFFFFFF);
    }

    public ResourceLocation getImage() {
        return image;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }
}
