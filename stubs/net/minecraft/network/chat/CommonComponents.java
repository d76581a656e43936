// Stand-in for Minecraft 1.20.4 (not the game): texts shared by the game's screens.
package net.minecraft.network.chat;

public class CommonComponents {
    /**
     * Literal texts here; the game uses the gui.done and gui.cancel keys.
     */
    public static final Component f_130655_ = Component.m_237113_("Done");
    public static final Component f_130656_ = Component.m_237113_("Cancel");
    public static final Component f_237098_ = Component.m_237119_();
}
