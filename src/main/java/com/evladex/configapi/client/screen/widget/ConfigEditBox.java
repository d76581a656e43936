/*
 * A text field bound to one ConfigValue, labelled with the value's key and limited through
 * m_94199_(127). A valid flag set from outside decides how it draws: when false and f_93624_
 * holds, the text color changes and a one-unit border is drawn around the box. The input overrides
 * call m_93692_(false) when the pointer is outside or key code 257 arrives, then still pass the
 * event to EditBox.
 */
package com.evladex.configapi.client.screen.widget;

import com.evladex.configapi.config.ConfigValueTypes;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class ConfigEditBox<T> extends EditBox {
    private final ConfigValueTypes.ConfigValue<T> config;
    /**
     * Only setValid changes this; the new look shows up on the next m_87963_.
     */
    private boolean valid = true;

    public ConfigEditBox(Font pFont, int pX, int pY, int pWidth, int pHeight, ConfigValueTypes.ConfigValue<T> config) {
        super(pFont, pX, pY, pWidth, pHeight, Component.m_237113_(config.getKey()));
        this.config = config;
        this.m_257771_(Component.m_237113_("Set here...").m_130940_(ChatFormatting.DARK_GRAY));
        this.m_94199_(127);
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        boolean isMouseCurrentlyOver = super.m_5953_(mouseX, mouseY);
        // Every hover check with the pointer outside calls m_93692_(false) if m_93696_ holds, so
        // checks made during mouse events have this effect too.
        if (!isMouseCurrentlyOver && this.m_93696_()) {
            this.m_93692_(false);
        }
        return isMouseCurrentlyOver;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The m_5953_ call here can itself call m_93692_(false), so this branch only repeats that
        // step.
        if (!m_5953_(mouseX, mouseY) && this.m_93696_()) {
            m_93692_(false);
        }
        // A button-1 click inside clears the text when m_94213_ holds, but the click still goes on
        // to super.m_6375_ below.
        if (m_94213_() && button == 1 && m_5953_(mouseX, mouseY)) {
            this.m_94144_("");
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        // Calls m_93692_(false) on key code 257, then still passes the key to EditBox.
        if (pKeyCode == 257) {
            m_93692_(false);
        }
        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    @Override
    public void m_87963_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.m_87963_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        // Drawn after super.m_87963_ so the border lies over the field's own frame.
        if (!valid && this.f_93624_) {
            this.m_94202_(16711680);
            int color = -65536;
            // Four one-unit rectangles around the box: for x 10, y 20, width 100, height 20, the
            // top one spans (9,19) to (111,20) and the bottom one (9,40) to (111,41).
            pGuiGraphics.m_280509_(this.m_252754_() - 1, this.m_252907_() - 1, this.m_252754_() + this.f_93618_ + 1, this.m_252907_(), color);
            pGuiGraphics.m_280509_(this.m_252754_() - 1, this.m_252907_() - 1, this.m_252754_(), this.m_252907_() + this.f_93619_ + 1, color);
            pGuiGraphics.m_280509_(this.m_252754_() + this.f_93618_, this.m_252907_() - 1, this.m_252754_() + this.f_93618_ + 1, this.m_252907_() + this.f_93619_ + 1, color);
            pGuiGraphics.m_280509_(this.m_252754_() - 1, this.m_252907_() + this.f_93619_, this.m_252754_() + this.f_93618_ + 1, this.m_252907_() + this.f_93619_ + 1, color);
        } else this.m_94202_(16777215);
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public ConfigValueTypes.ConfigValue<T> getConfig() {
        return config;
    }

    public boolean isValid() {
        return valid;
    }
}
