// Stand-in for Minecraft 1.20.4 (not the game): input listener that hands input on to its children.
package net.minecraft.client.gui.components.events;

import java.util.List;

public interface ContainerEventHandler extends GuiEventListener {
    List<? extends GuiEventListener> m_6702_();

    GuiEventListener getFocused();

    void setFocused(GuiEventListener focused);

    // Takes the focus from the child that had it and gives it to the new one, which is returned
    static GuiEventListener moveFocus(GuiEventListener from, GuiEventListener to) {
        if (from != null && from != to) {
            from.m_93692_(false);
        }
        if (to != null) {
            to.m_93692_(true);
        }
        return to;
    }

    // The first child that takes the click becomes the focused one
    @Override
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : this.m_6702_()) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                this.setFocused(child);
                return true;
            }
        }
        return false;
    }

    // The first child under the mouse that takes the wheel scrolls
    @Override
    default boolean m_6050_(double mouseX, double mouseY, double scrollX, double scrollY) {
        for (GuiEventListener child : this.m_6702_()) {
            // Later children under the mouse are tried if one declines; the game asks only the
            // first.
            if (child.m_5953_(mouseX, mouseY) && child.m_6050_(mouseX, mouseY, scrollX, scrollY)) {
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return this.getFocused() != null && this.getFocused().m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    default boolean m_5534_(char codePoint, int modifiers) {
        return this.getFocused() != null && this.getFocused().m_5534_(codePoint, modifiers);
    }

    // Losing focus also takes it from the focused child
    @Override
    default void m_93692_(boolean focused) {
        if (!focused) {
            this.setFocused(null);
        }
    }
}
