/*
 * Singleton registry that builds a Config from a configurator supplier and files it under its
 * type. Each registration also remembers the most recently added config's type, configurator and
 * mod id.
 */
package com.evladex.configapi.config;

import com.evladex.configapi.ConfigAPI;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Supplier;

public class ConfigRegister {
    private static final ConfigRegister INSTANCE = new ConfigRegister();
    /**
     * One synchronized, insertion-ordered set per type, all filled in the constructor, so get
     * never returns null for any of the three types.
     */
    private final EnumMap<Config.ConfigType, Set<Config>> configSets = new EnumMap<>(Config.ConfigType.class);
    private Config.ConfigType type;
    private IConfigurator configurator;
    private String modId;

    private ConfigRegister() {
        configSets.put(Config.ConfigType.CLIENT, Collections.synchronizedSet(new LinkedHashSet<>()));
        configSets.put(Config.ConfigType.COMMON, Collections.synchronizedSet(new LinkedHashSet<>()));
        configSets.put(Config.ConfigType.SERVER, Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    public void registerConfig(Config.ConfigType type, Supplier<? extends IConfigurator> configuratorSupplier, String modId, String fileName) {
        // The supplier is called once here; the Config constructor then runs the configurator and
        // registers with ConfigTracker before the config is filed.
        addConfig(new Config(type, configuratorSupplier.get(), modId, fileName));
    }

    public void registerConfig(Config.ConfigType type, Supplier<? extends IConfigurator> configuratorSupplier, String modId) {
        addConfig(new Config(type, configuratorSupplier.get(), modId));
    }

    private void addConfig(Config config) {
        // These fields are overwritten on every registration, so they describe only the last
        // config added.
        this.type = config.getType();
        this.configurator = config.getConfigurator();
        this.modId = config.getModId();

        configSets.get(config.getType()).add(config);
        ConfigAPI.LOGGER.info("Registered config for: " + config.getModId() + " as " + config.getFileName());
    }

    public static ConfigRegister get() {
        return INSTANCE;
    }

    public EnumMap<Config.ConfigType, Set<Config>> getConfigSets() {
        return this.configSets;
    }

    public Config.ConfigType getType() {
        return this.type;
    }

    public IConfigurator getConfigurator() {
        return this.configurator;
    }

    public String getModId() {
        return modId;
    }
}
