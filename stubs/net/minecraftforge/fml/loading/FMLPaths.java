// Stand-in for Forge 49 (not the loader): the game's folders, below the game directory.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    private static Path gameDirectory;
    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public static void loadAbsolutePaths(Path gameDir) {
        gameDirectory = gameDir.toAbsolutePath();
    }

    public Path get() {
        return gameDirectory.resolve(this.relative);
    }
}
