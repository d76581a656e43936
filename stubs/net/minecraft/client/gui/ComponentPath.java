// Stand-in for Minecraft 1.20.4 (not the game): a path of focus through nested widgets (type only).
package net.minecraft.client.gui;

public interface ComponentPath {
}
