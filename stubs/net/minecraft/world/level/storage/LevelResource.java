// Stand-in for Minecraft 1.20.4 (not the game): a file or folder inside a world's folder.
package net.minecraft.world.level.storage;

public record LevelResource(String id) {
}
