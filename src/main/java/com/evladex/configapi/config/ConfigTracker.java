/*
 * Keeps one shared registry of configs grouped by mod id and type, and gives each loaded config a
 * background thread that watches its file's directory and reloads the config when that file is
 * modified. Loading points non-server configs at the platform config directory and server configs
 * at a per-server path, then loads, saves and starts a watcher. Unloading stops the watcher and
 * saves. Common configs load as soon as they are tracked, while other types wait for
 * loadConfigsForType or loadServerConfigs. Server configs can also be sent as raw file bytes keyed
 * by file name and parsed back on the receiving side.
 */
package com.evladex.configapi.config;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.platform.Services;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.minecraft.server.MinecraftServer;

/**
 * The ConfigTracker manages the tracking and loading of configurations
 * for the various types of mod configurations.
 * <p>
 * This class handles the following:
 * <ul>
 *   <li>Tracking configurations associated with each mod and their types.</li>
 *   <li>Loading configurations from files and managing their lifecycle.</li>
 *   <li>Starting watchers that monitor configuration files for changes and trigger reloads as necessary.</li>
 * </ul>
 *
 * <p>Example usage:</p>
 * <pre>{@code
 * ConfigTracker.get().trackConfig(myConfig);
 * ConfigTracker.get().loadConfig(myConfig);
 * }</pre>
 */
public class ConfigTracker {
    /**
     * Created eagerly when the class initializes, so ConfigRegister.get() must already work at
     * that point.
     */
    private static final ConfigTracker INSTANCE = new ConfigTracker();
    /**
     * Entries are added in loadConfig and removed in stopTrackingConfig, keyed by the same Config
     * object.
     */
    private final Map<Config, Thread> configThreads = new HashMap<>();
    private final Map<Config, ConfigWatcher> configWatchers = new HashMap<>();
    /**
     * Maps mod id to type to configs in insertion order; only the outer map is concurrent, the
     * inner EnumMap and sets are not.
     */
    private final ConcurrentHashMap<String, Map<Config.ConfigType, LinkedHashSet<Config>>> configsByMod = new ConcurrentHashMap<>();
    /**
     * Per-type sets supplied by ConfigRegister; the load, unload and sync methods iterate these
     * rather than configsByMod, and each type they are called with must have an entry here or
     * get(type) yields null.
     */
    private final EnumMap<Config.ConfigType, Set<Config>> configSets;

    private ConfigTracker() {
        configSets = ConfigRegister.get().getConfigSets();
    }

    public static ConfigTracker get() {
        return INSTANCE;
    }

    public void trackConfig(Config config) {
        Map<Config.ConfigType, LinkedHashSet<Config>> modConfigs = configsByMod.computeIfAbsent(config.getModId(), k -> new EnumMap<>(Config.ConfigType.class));
        LinkedHashSet<Config> configs = modConfigs.computeIfAbsent(config.getType(), k -> new LinkedHashSet<>());
        configs.add(config);

        // Only COMMON configs load on tracking; other types are loaded later through configSets.
        if (config.getType() == Config.ConfigType.COMMON) {
            loadConfig(config);
        }
    }

    public void loadConfigsForType(Config.ConfigType type) {
        configSets.get(type).forEach(this::loadConfig);
    }

    public void loadConfig(Config config) {
        // Server configs already had their file set to the per-server path in loadServerConfigs,
        // so it is not overwritten here.
        if (config.getType() != Config.ConfigType.SERVER) {
            config.setConfigFile(Services.PLATFORM.getConfigDirectory());
        }
        config.load();
        // Saving straight after loading writes the file back before the watcher begins observing
        // it.
        config.save();

        // Each call starts a new watcher thread and replaces any previous map entries for this
        // config.
        ConfigWatcher watcher = new ConfigWatcher(config);
        Thread watcherThread = new Thread(watcher);
        watcherThread.start();
        configThreads.put(config, watcherThread);
        configWatchers.put(config, watcher);
    }

    public void loadServerConfigs(MinecraftServer server) {
        Path configDirectory = Services.PLATFORM.getServerConfigPath(server);
        configSets.get(Config.ConfigType.SERVER).forEach(config -> {
            config.setConfigFile(configDirectory);
            // Config data is rebuilt from the configurator before loading, so each server start
            // begins from fresh data.
            config.setConfigData(config.configureConfigData(config.getConfigurator()));
            loadConfig(config);
        });
    }

    public void unloadServerConfigs() {
        unloadConfigs(Config.ConfigType.SERVER);
    }

    /**
     * Despite the server-only caller, this applies to any type: it stops watching, saves, then
     * clears server data.
     */
    public void unloadConfigs(Config.ConfigType type) {
        configSets.get(type).forEach(config -> {
            stopTrackingConfig(config);
            config.clearServerConfigData();
        });
    }

    /**
     * Works for configs that were never loaded: with no watcher it still saves and logs. The
     * thread is not interrupted, so it ends only after its blocking take() returns on a later
     * event.
     */
    public void stopTrackingConfig(Config config) {
        ConfigWatcher watcher = configWatchers.get(config);
        if (watcher != null) {
            watcher.stop();
            configWatchers.remove(config);
            configThreads.remove(config);
        }
        config.save();
        ConfigAPI.LOGGER.info("The tracking of config file " + config.getFileName() + " was stopped.");
    }

    public ConcurrentHashMap<String, Map<Config.ConfigType, LinkedHashSet<Config>>> getConfigsByMod() {
        return configsByMod;
    }

    /**
     * Only SERVER configs are matched, by exact file name; the first match wins and unknown names
     * are ignored.
     */
    public void acceptSyncedConfigs(String fileName, byte[] data) {
        for (Config config : configSets.get(Config.ConfigType.SERVER)) {
            if (config.getFileName().equals(fileName)) {
                // Data is built first when absent, because parseConfigData is called on the
                // existing data.
                if (config.getConfigData() == null) {
                    config.setConfigData(config.configureConfigData(config.getConfigurator()));
                }
                String configData = new String(data, StandardCharsets.UTF_8);
                ConfigData newConfigData = config.getConfigData().parseConfigData(configData);
                config.setConfigData(newConfigData);
                break;
            }
        }
    }

    /**
     * Collectors.toMap throws IllegalStateException if two server configs share a file name; read
     * failures are wrapped in RuntimeException.
     */
    public Map<String, byte[]> getConfigSync() {
        return configSets.get(Config.ConfigType.SERVER).stream()
                .collect(Collectors.toMap(Config::getFileName, config -> {
                    try {
                        return Files.readAllBytes(config.getConfigFile().toPath());
                    } catch (IOException e) {
                        throw new RuntimeException("Failed to get config file " + config, e);
                    }
                }));
    }

    public static class ConfigWatcher implements Runnable {
        private volatile boolean stop = false;
        private final Config config;
        private final Path configFilePath;

        public ConfigWatcher(Config config) {
            this.config = config;
            this.configFilePath = Path.of(config.getConfigFile().getPath());
        }

        @Override
        public void run() {
            try (WatchService watchService = FileSystems.getDefault().newWatchService()) {
                // WatchService registers directories, not files, so the parent is watched and
                // events for other files are filtered by name below.
                configFilePath.getParent().register(watchService, StandardWatchEventKinds.ENTRY_MODIFY);

                while (!stop) {
                    // take() blocks until an event arrives, so a stop request is only noticed
                    // after the next change in the directory.
                    WatchKey key = watchService.take();
                    for (WatchEvent<?> event : key.pollEvents()) {
                        // Rechecking stop keeps a stopped watcher from reloading on events already
                        // queued.
                        if (!stop && event.kind() == StandardWatchEventKinds.ENTRY_MODIFY && event.context().equals(configFilePath.getFileName())) {
                            config.load();
                            ConfigAPI.LOGGER.info("Config file " + config.getFileName() + " changed, reloading config...");
                        }
                    }
                    // Without reset the key is not signalled again and no further events are
                    // delivered.
                    key.reset();
                }
            } catch (IOException | InterruptedException e) {
                // Any failure is rethrown and ends only this watcher thread.
                throw new RuntimeException("Failed to register WatchService for config file: " + config.getFileName(), e);
            }
        }

        public void stop() {
            this.stop = true;
        }
    }
}
