// Stand-in for Forge 49 (not the loader): a mod's entry in its mods.toml.
package net.minecraftforge.forgespi.language;

import java.util.Map;
import java.util.Optional;

public interface IModInfo {
    String getDisplayName();

    Map<String, Object> getModProperties();

    Optional<String> getLogoFile();

    boolean getLogoBlur();
}
