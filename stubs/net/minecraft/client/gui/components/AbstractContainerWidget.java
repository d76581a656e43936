// Stand-in for Minecraft 1.20.4 (not the game): a widget holding children; keys and typed characters go to the focused one.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractContainerWidget extends AbstractWidget implements ContainerEventHandler {
    private GuiEventListener focused;

    public AbstractContainerWidget(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    @Override
    public GuiEventListener getFocused() {
        return this.focused;
    }

    @Override
    public void setFocused(GuiEventListener child) {
        this.focused = ContainerEventHandler.moveFocus(this.focused, child);
    }

    @Override
    public void m_93692_(boolean focused) {
        super.m_93692_(focused);
        ContainerEventHandler.super.m_93692_(focused);
    }
}
