// Stand-in for Forge 49 (not the loader): a mod's file, where its resources are found.
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    Path findResource(String... path);
}
