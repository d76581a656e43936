/*
 * A widget that only draws one texture, stretched to its own m_5711_ by m_93694_ box. Its
 * narration and sound overrides do nothing, m_142518_ returns false, and m_264064_ returns null
 * for every navigation event.
 */
package com.evladex.configapi.client.screen.widget;

import net.minecraft.client.gui.ComponentPath;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class IconWidget extends AbstractWidget {
    private final ResourceLocation logoLocation;

    public IconWidget(int pX, int pY, int pWidth, int pHeight, Component pComponent, ResourceLocation logoLocation) {
        super(pX, pY, pWidth, pHeight, pComponent);
        this.logoLocation = logoLocation;
    }

    @Override
    public void m_87963_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // m_5711_ and m_93694_ are passed as draw size, region size and texture size, so the
        // entire texture maps onto the widget's box.
        pGuiGraphics.m_280411_(logoLocation, m_252754_(), m_252907_(), m_5711_(), m_93694_(), 0.0F, 0.0F, m_5711_(), m_93694_(), m_5711_(), m_93694_());
    }

    @Override
    protected void m_168797_(NarrationElementOutput pNarrationElementOutput) {
    }

    @Override
    public void m_7435_(SoundManager pHandler) {
    }

    @Override
    public boolean m_142518_() {
        return false;
    }

    @Override
    public @Nullable ComponentPath m_264064_(FocusNavigationEvent pEvent) {
        // Always null, for any navigation event.
        return null;
    }

    @Nullable
    public ResourceLocation getLogoLocation() {
        // Returns the location given to the constructor; nothing in this class checks it for null.
        return logoLocation;
    }
}
