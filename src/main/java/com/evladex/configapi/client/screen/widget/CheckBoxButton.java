/*
 * A 15 by 15 toggle button with the fixed tooltip "Deep Search". It chooses one of four textures
 * based on m_274382_ and its checked state. Each press flips the state and then calls the OnPress
 * callback, so the callback can read the new state; setChecked changes the state without calling
 * the callback.
 */
package com.evladex.configapi.client.screen.widget;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class CheckBoxButton extends AbstractButton {
    private static final ResourceLocation CHECKBOX = new ResourceLocation("configapi", "textures/gui/widget/checkbox.png");
    private static final ResourceLocation CHECKBOX_HIGHLIGHTED = new ResourceLocation("configapi", "textures/gui/widget/checkbox_highlighted.png");
    private static final ResourceLocation CHECKBOX_MARKED = new ResourceLocation("configapi", "textures/gui/widget/checkbox_marked.png");
    private static final ResourceLocation CHECKBOX_MARKED_HIGHLIGHTED = new ResourceLocation("configapi", "textures/gui/widget/checkbox_marked_highlighted.png");
    private final OnPress onPress;
    /**
     * Starts false; changed only by m_5691_ and setChecked.
     */
    private boolean isChecked;

    public CheckBoxButton(int pX, int pY, OnPress onPress) {
        super(pX, pY, 15, 15, CommonComponents.f_237098_);
        this.onPress = onPress;
        this.m_257544_(Tooltip.m_257550_(Component.m_237113_("Deep Search")));
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public void m_5691_() {
        // Flipped before the callback so onPress sees the new value through isChecked().
        isChecked = !isChecked;
        onPress.onPress(this);
    }

    @Override
    public void m_87963_(GuiGraphics pGuiGraphics, int mouseX, int mouseY, float partialTicks) {
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        ResourceLocation image;
        // Four cases: m_274382_ chooses the highlighted pair, isChecked picks marked or plain
        // inside that pair.
        if (this.m_274382_()) {
            image = this.isChecked() ? CHECKBOX_MARKED_HIGHLIGHTED : CHECKBOX_HIGHLIGHTED;
        } else {
            image = this.isChecked() ? CHECKBOX_MARKED : CHECKBOX;
        }
        // The 20 by 20 texture is drawn at full size from the widget's m_252754_, m_252907_
        // corner.
        pGuiGraphics.m_280163_(image, m_252754_(), m_252907_(), 0, 0, 20, 20, 20, 20);
    }

    @Override
    protected void m_168797_(NarrationElementOutput pNarrationElementOutput) {
        // Narration is passed straight to m_168802_, with nothing added.
        this.m_168802_(pNarrationElementOutput);
    }

    public interface OnPress {
        void onPress(CheckBoxButton checkBox);
    }
}
