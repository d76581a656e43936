/*
 * Holds one mod's configuration for one side, ties it to a .cfg file, and reads and writes that
 * file. The constructor runs the supplied configurator against a fresh ConfigBuilder to get the
 * ConfigData, then registers itself with ConfigTracker. setConfigFile must be called before load
 * or save, because both use configFile, which starts null. Values are looked up by flat key in the
 * ConfigData map. The typed get and set methods throw for an unknown key, and load reads key=value
 * lines back into those same values.
 */
package com.evladex.configapi.config;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.api.Environment;
import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Config {
    private final ConfigType type;
    private final IConfigurator configurator;
    private final String modId;
    private final String fileName;
    private File configFile;
    private ConfigData configData;

    public Config(ConfigType type, IConfigurator configurator, String modId, String fileName) {
        this.type = type;
        this.configurator = configurator;
        this.modId = modId;
        // The extension is appended here, so callers pass a bare name. With the three-argument
        // constructor, mod id "mymod" and type CLIENT give "mymod-client.cfg".
        this.fileName = fileName + ".cfg";

        // configData is still null while the configurator runs, because it is assigned only after
        // configureConfigData returns.
        this.configData = configureConfigData(configurator);
        ConfigTracker.get().trackConfig(this);
    }

    public Config(ConfigType type, IConfigurator configurator, String modId) {
        this(type, configurator, modId, configName(modId, type));
    }

    public ConfigData configureConfigData(IConfigurator configurator) {
        ConfigBuilder builder = new ConfigBuilder();
        builder.setConfig(this);
        configurator.configure(builder);

        return builder.build();
    }

    public ConfigType getType() {
        return type;
    }

    public IConfigurator getConfigurator() {
        return configurator;
    }

    public String getModId() {
        return modId;
    }

    public String getFileName() {
        return fileName;
    }

    public File getConfigFile() {
        return configFile;
    }

    public ConfigData getConfigData() {
        return configData;
    }

    public static String configName(String modId, ConfigType type) {
        return String.format("%s-%s", modId, type.extension());
    }

    public void setConfigData(ConfigData configData) {
        this.configData = configData;
    }

    public void setConfigFile(Path configPath) {
        // Joins with a literal slash: the path "config" gives the file "config/mymod-client.cfg".
        this.configFile = new File(configPath + "/" + getFileName());
    }

    /**
     * After this call, every method that reads getConfigData fails with a NullPointerException
     * until setConfigData supplies new data.
     */
    public void clearServerConfigData() {
        this.configData = null;
    }

    public boolean allConfigsOnDefault() {
        for (ConfigValue<?> config : getConfigData().getConfigValues().values()) {
            if (!config.isDefaultValue()) {
                return false;
            }
        }
        // An empty value map counts as all on default.
        return true;
    }

    public void resetAllConfigs() {
        // Resets each value without saving, then writes the file once after the loop.
        getConfigData().getConfigValues().forEach((key, configValue) -> setValueWithoutSave(key, configValue.getDefaultValue()));
        save();
    }

    public <T> void setValueWithoutSave(String key, T newValue) {
        ConfigValue<T> configValue = (ConfigValue<T>) getConfigData().getConfigValues().get(key);
        if (configValue != null) {
            configValue.setValueWithoutSave(newValue);
        } else {
            throw new IllegalArgumentException("There is no config value with key: " + key);
        }
    }

    public <T> void setValue(String key, T newValue) {
        ConfigValue<T> configValue = (ConfigValue<T>) getConfigData().getConfigValues().get(key);
        if (configValue != null) {
            configValue.setValue(newValue);
        } else {
            throw new IllegalArgumentException("There is no config value with key: " + key);
        }
    }

    public <T> T getValue(String key) {
        // The cast is unchecked, so a wrong T is not caught here; it shows up as a
        // ClassCastException where the caller uses the value.
        ConfigValue<T> configValue = (ConfigValue<T>) getConfigData().getConfigValues().get(key);
        if (configValue != null) {
            return configValue.getValue();
        } else {
            throw new IllegalArgumentException("There is no config value with key: " + key);
        }
    }

    public void stopTracking() {
        ConfigTracker.get().stopTrackingConfig(this);
    }

    public enum ConfigType {
        CLIENT(Environment.CLIENT),
        COMMON(Environment.COMMON),
        SERVER(Environment.SERVER);

        private final Environment environment;

        ConfigType(Environment environment) {
            this.environment = environment;
        }

        public Environment getEnvironment() {
            return environment;
        }

        public String extension() {
            return name().toLowerCase();
        }

        public String getFormattedName() {
            // SERVER becomes "Server": the first letter stays upper case and the rest are lowered.
            return name().substring(0, 1).toUpperCase() + name().substring(1).toLowerCase();
        }
    }

    /**
     * Synchronized on this Config, as save is, so a load and a save of the same file do not
     * interleave.
     */
    public synchronized void load() {
        if (this.configFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(this.configFile, StandardCharsets.UTF_8))) {
                String line;

                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }

                    // Splits at the first '=' only, so "a=b=c" gives key "a" and value "b=c".
                    int equalsIndex = line.indexOf('=');
                    if (equalsIndex == -1) {
                        continue;
                    }

                    String key = line.substring(0, equalsIndex).trim();
                    String value = line.substring(equalsIndex + 1).trim();

                    ConfigValue<?> configValue = this.getConfigData().getConfigValues().get(key);

                    // A key with no defined value leaves configValue null. Both that and a parse
                    // failure land in this catch, so the line is logged and reading goes on.
                    try {
                        configValue.loadValueFromString(value);
                    } catch (Exception e) {
                        ConfigAPI.LOGGER.error("Failed to load value for key: " + key, e);
                    }
                }
            } catch (IOException e) {
                ConfigAPI.LOGGER.error("Failed to load config file: " + this.configFile, e);
            }
        } else {
            // With no file yet, only the parent directory is created; nothing is written until
            // save runs.
            if (!this.configFile.getParentFile().exists()) {
                try {
                    Files.createDirectories(this.configFile.toPath().getParent());
                } catch (IOException e) {
                    throw new RuntimeException("Failed to create directory for config file: " + this.configFile, e);
                }
            }
        }
    }

    public synchronized void save() {
        try (ConfigFileWriter writer = new ConfigFileWriter(this.configFile)) {
            // The header line starts with '#', which load and parseConfigData skip as a comment.
            writer.write("#" + getModId() + " " + getType().extension() + " configuration");
            writer.newLine();
            writer.newLine();

            writer.newLine();

            writer.writeConfig(getConfigData());

        } catch (IOException e) {
            throw new RuntimeException("Failed to save config file '" + this.configFile + "'", e);
        }
    }
}
