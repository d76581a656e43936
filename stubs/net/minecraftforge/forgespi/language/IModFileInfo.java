// Stand-in for Forge 49 (not the loader): the file a mod was loaded from.
package net.minecraftforge.forgespi.language;

import net.minecraftforge.forgespi.locating.IModFile;

public interface IModFileInfo {
    IModFile getFile();
}
