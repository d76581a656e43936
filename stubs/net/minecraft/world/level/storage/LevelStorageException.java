// Stand-in for Minecraft 1.20.4 (not the game): the saves folder could not be read.
package net.minecraft.world.level.storage;

public class LevelStorageException extends RuntimeException {
    public LevelStorageException(Throwable cause) {
        super(cause);
    }
}
