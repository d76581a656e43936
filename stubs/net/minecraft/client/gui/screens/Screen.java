// Stand-in for Minecraft 1.20.4 (not the game): a screen, holding its widgets and handing input to them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;

/**
 * Escape and Tab reach only the focused child here. The game's screen closes on Escape and moves
 * focus on Tab and the arrow keys.
 */
public abstract class Screen implements ContainerEventHandler, Renderable {
    private static final ResourceLocation BACKGROUND = new ResourceLocation("textures/gui/options_background.png");
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private GuiEventListener focused;
    private Component tooltip;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.children.clear();
        this.renderables.clear();
        this.focused = null;
        this.m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends GuiEventListener> T m_7787_(T widget) {
        this.children.add(widget);
        return widget;
    }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        this.renderables.add(widget);
        return this.m_7787_(widget);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics, mouseX, mouseY, partialTick);
        for (Renderable renderable : this.renderables) {
            renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    // A frame as the game draws it: the screen, then the tooltip set during it
    public void renderWithTooltip(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_88315_(graphics, mouseX, mouseY, partialTick);
        if (this.tooltip != null) {
            graphics.renderTooltip(this.f_96547_, this.tooltip, mouseX, mouseY);
            this.tooltip = null;
        }
    }

    public void m_280273_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (this.f_96541_.f_91073_ != null) {
            this.m_293900_(graphics);
        } else {
            graphics.m_280246_(0.25F, 0.25F, 0.25F, 1.0F);
            graphics.m_280398_(BACKGROUND, 0, 0, 0, 0.0F, 0.0F, this.f_96543_, this.f_96544_, 32, 32);
            graphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    public void m_293900_(GuiGraphics graphics) {
        graphics.m_285978_(RenderType.m_286086_(), 0, 0, this.f_96543_, this.f_96544_, 0xc0101010, 0xd0101010, 0);
    }

    public void m_7379_() {
        this.f_96541_.m_91152_(null);
    }

    public Component m_96636_() {
        return this.f_96539_;
    }

    public void m_257404_(Component tooltip) {
        this.tooltip = tooltip;
    }

    // No desktop here: opening a file is printed
    public boolean m_5561_(Style style) {
        // A null style is not checked here, while the game returns false for it. Every action but
        // opening a file gives false here, where the game also opens links, runs or suggests
        // commands and copies text.
        ClickEvent clickEvent = style.clickEvent;
        if (clickEvent != null && clickEvent.action() == ClickEvent.Action.OPEN_FILE) {
            System.out.println("open file " + clickEvent.value());
            return true;
        }
        return false;
    }

    @Override
    public List<? extends GuiEventListener> m_6702_() {
        return this.children;
    }

    @Override
    public GuiEventListener getFocused() {
        return this.focused;
    }

    @Override
    public void setFocused(GuiEventListener child) {
        this.focused = ContainerEventHandler.moveFocus(this.focused, child);
    }
}
