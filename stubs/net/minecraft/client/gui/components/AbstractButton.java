// Stand-in for Minecraft 1.20.4 (not the game): a widget pressed by a click or Enter/Space.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void m_5691_();

    @Override
    protected void onClick(double mouseX, double mouseY) {
        this.m_5691_();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (this.f_93623_ && this.f_93624_ && this.m_93696_() && (keyCode == 257 || keyCode == 32 || keyCode == 335)) {
            this.m_5691_();
            return true;
        }
        return false;
    }

    /**
     * Only the centered label is printed; the game's button also draws a background sprite.
     */
    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int color = this.f_93623_ ? 0xffffff : 0xa0a0a0;
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, this.m_6035_(), this.m_252754_() + this.f_93618_ / 2, this.m_252907_() + (this.f_93619_ - 8) / 2, color);
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
        this.m_168802_(output);
    }
}
