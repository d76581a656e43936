// Stand-in for Minecraft 1.20.4 (not the game): something that takes mouse and keyboard input.
package net.minecraft.client.gui.components.events;

import net.minecraft.client.gui.ComponentPath;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    default boolean m_5534_(char codePoint, int modifiers) {
        return false;
    }

    default boolean m_6050_(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    default boolean m_5953_(double mouseX, double mouseY) {
        return false;
    }

    /**
     * These have bodies only in this stub. The game's interface leaves setting and reporting focus
     * to each listener.
     */
    default void m_93692_(boolean focused) {
    }

    default boolean m_93696_() {
        return false;
    }

    default ComponentPath m_264064_(FocusNavigationEvent event) {
        return null;
    }
}
