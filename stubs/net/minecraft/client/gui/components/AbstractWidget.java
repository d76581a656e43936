// Stand-in for Minecraft 1.20.4 (not the game): a widget with bounds, a message, focus and a tooltip.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    protected int f_93618_;
    protected int f_93619_;
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    private int x;
    private int y;
    private final Component message;
    private boolean hovered;
    private boolean focused;
    private Tooltip tooltip;
    private int tooltipDelay;
    private long hoverStart = -1;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    public int m_252754_() {
        return this.x;
    }

    public int m_252907_() {
        return this.y;
    }

    public void m_252865_(int x) {
        this.x = x;
    }

    public void m_264152_(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int m_5711_() {
        return this.f_93618_;
    }

    public int m_93694_() {
        return this.f_93619_;
    }

    public void m_93674_(int width) {
        this.f_93618_ = width;
    }

    public int m_306468_() {
        return this.y + this.f_93619_;
    }

    public int m_307439_() {
        return this.x + this.f_93618_;
    }

    public Component m_6035_() {
        return this.message;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!this.f_93624_) {
            return;
        }
        this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.f_93618_ && mouseY < this.y + this.f_93619_;
        this.m_87963_(graphics, mouseX, mouseY, partialTick);
        // The tooltip goes to the screen once the mouse has stayed on the widget for the delay
        if (this.tooltip == null || !this.hovered) {
            this.hoverStart = -1;
            return;
        }
        long now = System.currentTimeMillis();
        if (this.hoverStart < 0) {
            this.hoverStart = now;
        }
        if (now - this.hoverStart >= this.tooltipDelay) {
            Minecraft.m_91087_().screen.m_257404_(this.tooltip.message);
        }
    }

    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    public boolean m_274382_() {
        return this.hovered;
    }

    public boolean m_198029_() {
        return this.hovered || this.focused;
    }

    public boolean m_142518_() {
        return this.f_93624_ && this.f_93623_;
    }

    @Override
    public boolean m_93696_() {
        return this.focused;
    }

    @Override
    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return this.f_93623_ && this.f_93624_ && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.f_93618_ && mouseY < this.y + this.f_93619_;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (this.f_93623_ && this.f_93624_ && button == 0 && this.m_5953_(mouseX, mouseY)) {
            this.onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    // What a click on the widget does
    protected void onClick(double mouseX, double mouseY) {
    }

    /**
     * This is empty in this stub, and a click here never calls it. The game plays the button click
     * sound on each accepted click.
     */
    public void m_7435_(SoundManager soundManager) {
    }

    public void m_257544_(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public void m_257427_(int delay) {
        this.tooltipDelay = delay;
    }

    protected abstract void m_168797_(NarrationElementOutput output);

    protected void m_168802_(NarrationElementOutput output) {
    }
}
