// Stand-in for Minecraft 1.20.4 (not the game): where a widget's narration goes (type only).
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
