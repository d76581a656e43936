// Stand-in for Minecraft 1.20.4 (not the game): a keyboard focus move (type only).
package net.minecraft.client.gui.navigation;

public interface FocusNavigationEvent {
}
