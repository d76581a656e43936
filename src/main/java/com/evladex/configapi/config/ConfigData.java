/*
 * Bundles one config's value map with its per-category comment and translation maps, merges
 * further data in, and reads file text into its values.
 */
package com.evladex.configapi.config;

import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;

import java.util.List;
import java.util.Map;

public class ConfigData {
    private final Map<String, ConfigValue<?>> configValues;
    private final Map<List<String>, List<String>> categoryComments;
    private final Map<List<String>, String> categoryTranslationKeys;

    public ConfigData(Map<String, ConfigValue<?>> configValues, Map<List<String>, List<String>> categoryComments, Map<List<String>, String> categoryTranslationKeys) {
        // Stores the maps as given, without copying, so changes made through ConfigBuilder after
        // construction appear here.
        this.configValues = configValues;
        this.categoryComments = categoryComments;
        this.categoryTranslationKeys = categoryTranslationKeys;
    }

    public Map<String, ConfigValue<?>> getConfigValues() {
        return this.configValues;
    }

    public Map<List<String>, List<String>> getCategoryComments() {
        return this.categoryComments;
    }

    public Map<List<String>, String> getCategoryTranslationKeys() {
        return this.categoryTranslationKeys;
    }

    /**
     * Each part is merged with putAll, so an entry from other replaces one here with the same key.
     */
    public synchronized void addConfigData(ConfigData other) {
        addConfigValues(other.getConfigValues());
        addCategoryComments(other.getCategoryComments());
        addCategoryTranslationKeys(other.getCategoryTranslationKeys());
    }

    public synchronized void addConfigValues(Map<String, ConfigValue<?>> configValues) {
        this.configValues.putAll(configValues);
    }

    public synchronized void addCategoryComments(Map<List<String>, List<String>> categoryComments) {
        this.categoryComments.putAll(categoryComments);
    }

    public synchronized void addCategoryTranslationKeys(Map<List<String>, String> categoryTranslationKeys) {
        this.categoryTranslationKeys.putAll(categoryTranslationKeys);
    }

    // Reads the text of a .cfg file into these values, as Config.load reads the file
    public ConfigData parseConfigData(String configDataString) {
        // Keeps trimmed lines that do not start with '#' and do contain '=', which also drops
        // blank lines, and splits each at the first '='. Unlike Config.load, an unknown key is
        // skipped silently and a parse failure is not caught here.
        configDataString.lines().map(String::trim).filter(line -> !line.startsWith("#") && line.contains("=")).forEach(line -> {
            ConfigValue<?> configValue = this.configValues.get(line.substring(0, line.indexOf('=')).trim());
            if (configValue != null) {
                configValue.loadValueFromString(line.substring(line.indexOf('=') + 1).trim());
            }
        });
        return this;
    }
}
