// Stand-in for Forge 49 (not the loader): a loaded mod, its mods.toml entry and its extension points.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraftforge.forgespi.language.IModInfo;

public class ModContainer {
    final Path root;
    private final IModInfo modInfo;
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    ModContainer(Config mod, Map<String, Object> modProperties, Path root) {
        this.root = root;
        this.modInfo = new IModInfo() {
            public String getDisplayName() {
                return mod.getOrElse("displayName", mod.<String>get("modId"));
            }

            public Map<String, Object> getModProperties() {
                return modProperties;
            }

            // The logo file and blur are read only from the mod's own entry, whereas Forge falls
            // back to the logoFile and logoBlur keys at the top of mods.toml.
            public Optional<String> getLogoFile() {
                return mod.getOptional("logoFile");
            }

            public boolean getLogoBlur() {
                return mod.getOrElse("logoBlur", true);
            }
        };
    }

    public IModInfo getModInfo() {
        return this.modInfo;
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        this.extensionPoints.put(point, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(this.extensionPoints.get(point)).map(extension -> point.cast(extension.get()));
    }
}
