// Stand-in for Minecraft 1.20.4 (not the game): the style of a text, here only its click event.
package net.minecraft.network.chat;

public class Style {
    public static final Style f_131099_ = new Style(null);
    public final ClickEvent clickEvent;

    private Style(ClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    public Style m_131142_(ClickEvent clickEvent) {
        return new Style(clickEvent);
    }
}
