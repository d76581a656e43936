// Stand-in for Minecraft 1.20.4 (not the game): the font, 6 px per character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public int m_92852_(Component text) {
        return this.m_92895_(text.getString());
    }

    public int m_92895_(String text) {
        return 6 * text.length();
    }
}
