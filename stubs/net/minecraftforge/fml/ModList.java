// Stand-in for Forge 49 (not the loader): the loaded mods, read from the META-INF/mods.toml files on the class path.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;

import net.minecraftforge.forgespi.language.IModFileInfo;

public class ModList {
    private static ModList instance;
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    private ModList() {
        try {
            for (URL url : Collections.list(ModList.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                // The mod root comes from a file path, so only a mods.toml in a folder on the
                // class path is read here, whereas Forge loads mods from jar files.
                Path root = Path.of(url.toURI()).getParent().getParent();
                try (Reader reader = new InputStreamReader(url.openStream())) {
                    Config toml = new TomlParser().parse(reader);
                    for (Config mod : toml.<List<Config>>get("mods")) {
                        String modId = mod.get("modId");
                        Config properties = toml.get(List.of("modproperties", modId));
                        this.mods.put(modId, new ModContainer(mod, properties == null ? Map.of() : properties.valueMap(), root));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ModList get() {
        // The mods are found on the first call here, whereas in Forge the loader builds the list
        // during startup.
        if (instance == null) {
            instance = new ModList();
        }
        return instance;
    }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(this.mods.get(modId));
    }

    public IModFileInfo getModFileById(String modId) {
        ModContainer container = this.mods.get(modId);
        return container == null ? null : () -> path -> container.root.resolve(String.join("/", path));
    }

    public void forEachModContainer(BiConsumer<String, ModContainer> action) {
        this.mods.forEach(action);
    }

    public boolean isLoaded(String modId) {
        return this.mods.containsKey(modId);
    }
}
