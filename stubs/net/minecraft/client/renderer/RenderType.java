// Stand-in for Minecraft 1.20.4 (not the game): how something is drawn, here only its name.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType GUI_OVERLAY = new RenderType("gui_overlay");
    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    public static RenderType m_286086_() {
        return GUI_OVERLAY;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
