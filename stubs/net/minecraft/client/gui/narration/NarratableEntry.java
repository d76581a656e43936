// Stand-in for Minecraft 1.20.4 (not the game): something the narrator can read (type only).
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
