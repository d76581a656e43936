/*
 * Collects configuration values and category metadata while a configurator describes a config.
 * Calls that decorate the next entry (comment, translation, the restart and mod-loader notes, and
 * the Range or Allowed Values notes) gather in a ConfigBuilderContext. push attaches that pending
 * context to the category path just entered, and defineNewValue registers the value and then
 * starts a fresh context. push and pop maintain currentPath, which createPath puts in front of
 * every key. build returns the ConfigData that has wrapped the builder's own maps since
 * construction.
 */
package com.evladex.configapi.config;

import com.evladex.configapi.config.ConfigValueTypes.BooleanValue;
import com.evladex.configapi.config.ConfigValueTypes.ByteValue;
import com.evladex.configapi.config.ConfigValueTypes.CharacterValue;
import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;
import com.evladex.configapi.config.ConfigValueTypes.DoubleValue;
import com.evladex.configapi.config.ConfigValueTypes.EnumValue;
import com.evladex.configapi.config.ConfigValueTypes.FloatValue;
import com.evladex.configapi.config.ConfigValueTypes.IntegerValue;
import com.evladex.configapi.config.ConfigValueTypes.ListValue;
import com.evladex.configapi.config.ConfigValueTypes.LongValue;
import com.evladex.configapi.config.ConfigValueTypes.NumberValue;
import com.evladex.configapi.config.ConfigValueTypes.ShortValue;
import com.evladex.configapi.config.ConfigValueTypes.StringValue;
import com.google.common.base.Function;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ConfigBuilder {
    /**
     * Pending decorations for the next push or definition; they are replaced, not cleared, once
     * consumed.
     */
    public ConfigBuilderContext context = new ConfigBuilderContext();
    /**
     * Keyed by the bare key, not the full path, and kept in definition order by the LinkedHashMap.
     */
    public final Map<String, ConfigValue<?>> configValues;
    /**
     * Keyed by a copy of the category path at the time of push, e.g. [general, render].
     */
    private final Map<List<String>, List<String>> categoryComments;
    private final Map<List<String>, String> categoryTranslationKeys;
    private final ConfigData configData;
    private final List<String> currentPath = new ArrayList<>();
    public Config config;

    public ConfigBuilder() {
        this.configValues = new LinkedHashMap<>();
        this.categoryComments = new LinkedHashMap<>();
        this.categoryTranslationKeys = new LinkedHashMap<>();

        // ConfigData receives these same map instances, so anything defined later is visible
        // through it without a rebuild.
        this.configData = new ConfigData(configValues, categoryComments, categoryTranslationKeys);
    }

    public void setConfig(Config config) {
        this.config = config;
    }
    
    public ConfigBuilder onlyForModLoader(String... modLoader) {
        // Picks singular or plural wording: ("x") gives "Only for ModLoader: x", and ("x", "y")
        // gives "Only for ModLoaders: x, y".
        if (modLoader.length == 1) {
            comment("Only for ModLoader: " + String.join(", ", modLoader));
        } else {
            comment("Only for ModLoaders: " + String.join(", ", modLoader));
        }
        return this;
    }

    public ConfigBuilder notForModLoader(String... modLoader) {
        if (modLoader.length == 1) {
            comment("Doesn't work on ModLoader: " + String.join(", ", modLoader));
        } else {
            comment("Doesn't work on ModLoaders: " + String.join(", ", modLoader));
        }
        return this;
    }

    public ConfigBuilder requiresWorldRestart() {
        // The flag lives in the same context as the comment, so the next push or definition
        // consumes both together.
        comment("Requires World Restart");
        context.setRequiresWorldRestart(true);
        return this;
    }

    public ConfigBuilder requiresClientRestart() {
        comment("Requires Client Restart");
        context.setRequiresClientRestart(true);
        return this;
    }

    public ConfigBuilder push(String path) {
        // Dotted paths are split on '.', so "general.render" pushes two levels at once.
        return push(split(path));
    }

    public ConfigBuilder push(List<String> path) {
        currentPath.addAll(path);

        // The context is consumed only when it carries a comment or a translation key; otherwise
        // it stays pending for the next entry.
        if (context.hasComments() || context.hasTranslationKey()) {
            if (context.hasComments()) {
                // The path is copied because currentPath keeps changing with later push and pop
                // calls, and a live list used as a map key would break lookups once its hash
                // changed.
                categoryComments.put(new ArrayList<>(currentPath), context.getComments());
            }
            if (context.hasTranslationKey()) {
                categoryTranslationKeys.put(new ArrayList<>(currentPath), context.getTranslationKey());
            }

            context = new ConfigBuilderContext();
        }
        return this;
    }

    public ConfigBuilder pop() {
        return pop(1);
    }

    public ConfigBuilder pop(int count) {
        // Popping more levels than were pushed throws before anything is removed; a count of zero
        // leaves the path unchanged.
        if (count > currentPath.size()) {
            throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
        }
        for (int x = 0; x < count; x++) {
            currentPath.remove(currentPath.size() - 1);
        }
        return this;
    }

    public ConfigBuilder comment(String... comment) {
        for (String s : comment) {
            context.addComment(s);
        }
        return this;
    }

    public ConfigBuilder translation(String translation) {
        context.setTranslationKey(translation);
        return this;
    }

    public <T> ConfigValue<T> defineValue(String key, T defaultValue, Function<String, T> parser) {
        // The parser goes to the ConfigValue along with the default; the overloads below only
        // supply a parser for their type.
        return defineNewValue(key, new ConfigValue<>(this, createPath(key), defaultValue, parser));
    }

    public ConfigValue<Boolean> defineValue(String key, boolean defaultValue) {
        return defineValue(key, defaultValue, Boolean::parseBoolean);
    }

    public ConfigValue<Character> defineValue(String key, char defaultValue) {
        // Throws for any text that is not exactly one character, such as "" or "ab".
        return defineValue(key, defaultValue, s -> {
            if (s.length() != 1) {
                throw new IllegalArgumentException("Input String must be exactly one character long");
            }
            return s.charAt(0);
        });
    }

    public ConfigValue<String> defineValue(String key, String defaultValue) {
        return defineValue(key, defaultValue, String::valueOf);
    }

    public <E extends Enum<E>> ConfigValue<Enum<E>> defineEnumValue(String key, Enum<E> defaultValue) {
        // Adds a note listing every constant of the enum, e.g. "Allowed Values: [A, B]", and
        // parses by exact constant name with Enum.valueOf.
        comment("Allowed Values: " + Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants()).map(Enum::name).toList());
        return defineValue(key, defaultValue, s -> Enum.valueOf(defaultValue.getDeclaringClass(), s));
    }

    public <T> ConfigValue<List<T>> defineListValue(String key, List<T> defaultValue, Function<String, T> elementParser) {
        return defineValue(key, defaultValue, s -> {
            // Reads the form that List.toString writes. "[]" is an empty list; otherwise the
            // brackets are stripped and the rest is split on ", ", so "[1, 2, 3]" becomes the
            // elements "1", "2" and "3" before elementParser runs on each.
            if (s.equals("[]")) {
                return new ArrayList<>();
            }
            if (s.startsWith("[")) {
                s = s.substring(1);
            }
            if (s.endsWith("]")) {
                s = s.substring(0, s.length() - 1);
            }
            return Arrays.stream(s.trim().split(", ")).map(elementParser).collect(Collectors.toList());
        });
    }

    public <T> ConfigValue<List<? extends T>> defineExtendsListValue(String key, List<T> defaultValue, Function<String, T> elementParser) {
        // Same parsing as defineListValue; only the declared element type differs.
        return defineValue(key, defaultValue, s -> {
            if (s.equals("[]")) {
                return new ArrayList<>();
            }
            if (s.startsWith("[")) {
                s = s.substring(1);
            }
            if (s.endsWith("]")) {
                s = s.substring(0, s.length() - 1);
            }
            return Arrays.stream(s.trim().split(", ")).map(elementParser).collect(Collectors.toList());
        });
    }

    public BooleanValue define(String key, boolean defaultValue) {
        return defineNewValue(key, new BooleanValue(this, createPath(key), defaultValue));
    }

    public CharacterValue define(String key, char defaultValue) {
        return defineNewValue(key, new CharacterValue(this, createPath(key), defaultValue));
    }

    public StringValue define(String key, String defaultValue) {
        return defineNewValue(key, new StringValue(this, createPath(key), defaultValue));
    }

    public <E extends Enum<E>> EnumValue<E> defineEnum(String key, E defaultValue) {
        comment("Allowed Values: " + Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants()).map(Enum::name).toList());
        // getDeclaringClass is used instead of getClass, so constants with bodies still resolve to
        // the enum type.
        return defineNewValue(key, new EnumValue<>(this, createPath(key), defaultValue, defaultValue.getDeclaringClass()));
    }

    public <T> ListValue<T> defineList(String key, List<T> defaultValue, Function<String, T> parser) {
        return defineNewValue(key, new ListValue<>(this, createPath(key), defaultValue, parser));
    }

    public <T> ListValue<? extends T> defineExtendsList(String key, List<T> defaultValue, Function<String, T> parser) {
        return defineNewValue(key, new ListValue<>(this, createPath(key), defaultValue, parser));
    }

    public <T extends Number & Comparable<? super T>> NumberValue<T> defineNumberInRange(String key, T defaultValue, T minValue, T maxValue, Function<String, T> parser) {
        // The range is checked before any comment is added, so an inverted range throws without
        // leaving a stray note in the context.
        if (minValue.compareTo(maxValue) > 0) {
            throw new IllegalArgumentException(String.format("Invalid range: The minValue %s cannot be greater than the maxValue %s.", minValue, maxValue));
        }
        Range<T> range = new Range<>(minValue, maxValue);

        comment("Range: " + range);

        return defineNewValue(key, new NumberValue<>(this, createPath(key), defaultValue, range, parser));
    }

    public NumberValue<Byte> defineValueInRange(String key, byte defaultValue, byte minValue, byte maxValue) {
        // The primitives are boxed, so T is Byte and compareTo checks the range; the overloads
        // below differ only in type and parser.
        return defineNumberInRange(key, defaultValue, minValue, maxValue, s -> Byte.parseByte(s));
    }

    public NumberValue<Short> defineValueInRange(String key, short defaultValue, short minValue, short maxValue) {
        return defineNumberInRange(key, defaultValue, minValue, maxValue, s -> Short.parseShort(s));
    }

    public NumberValue<Integer> defineValueInRange(String key, int defaultValue, int minValue, int maxValue) {
        return defineNumberInRange(key, defaultValue, minValue, maxValue, s -> Integer.parseInt(s));
    }

    public NumberValue<Long> defineValueInRange(String key, long defaultValue, long minValue, long maxValue) {
        return defineNumberInRange(key, defaultValue, minValue, maxValue, s -> Long.parseLong(s));
    }

    public NumberValue<Float> defineValueInRange(String key, float defaultValue, float minValue, float maxValue) {
        return defineNumberInRange(key, defaultValue, minValue, maxValue, Float::parseFloat);
    }

    public NumberValue<Double> defineValueInRange(String key, double defaultValue, double minValue, double maxValue) {
        return defineNumberInRange(key, defaultValue, minValue, maxValue, Double::parseDouble);
    }

    public ByteValue defineInRange(String key, byte defaultValue, byte minValue, byte maxValue) {
        // The typed values take min and max themselves; the Range built here serves only the check
        // and the "Range:" note in defineNewValueInRange.
        return defineNewValueInRange(key, new ByteValue(this, createPath(key), defaultValue, minValue, maxValue), new Range<>(minValue, maxValue));
    }

    public ShortValue defineInRange(String key, short defaultValue, short minValue, short maxValue) {
        return defineNewValueInRange(key, new ShortValue(this, createPath(key), defaultValue, minValue, maxValue), new Range<>(minValue, maxValue));
    }

    public IntegerValue defineInRange(String key, int defaultValue, int minValue, int maxValue) {
        return defineNewValueInRange(key, new IntegerValue(this, createPath(key), defaultValue, minValue, maxValue), new Range<>(minValue, maxValue));
    }

    public LongValue defineInRange(String key, long defaultValue, long minValue, long maxValue) {
        return defineNewValueInRange(key, new LongValue(this, createPath(key), defaultValue, minValue, maxValue), new Range<>(minValue, maxValue));
    }

    public FloatValue defineInRange(String key, float defaultValue, float minValue, float maxValue) {
        return defineNewValueInRange(key, new FloatValue(this, createPath(key), defaultValue, minValue, maxValue), new Range<>(minValue, maxValue));
    }

    public DoubleValue defineInRange(String key, double defaultValue, double minValue, double maxValue) {
        return defineNewValueInRange(key, new DoubleValue(this, createPath(key), defaultValue, minValue, maxValue), new Range<>(minValue, maxValue));
    }

    /**
     * Used by the typed defineInRange overloads: checks that min is not above max, adds "Range: "
     * plus the Range's text to the pending comments, then registers the value.
     */
    public <T extends ConfigValue<?>, V extends Number & Comparable<V>> T defineNewValueInRange(String key, T numberValue, Range<V> minMax) {
        V minValue = minMax.getMinValue();
        V maxValue = minMax.getMaxValue();

        if (minValue.compareTo(maxValue) > 0) {
            throw new IllegalArgumentException(String.format("Invalid range: The minValue %s cannot be greater than the maxValue %s.", minMax.getMinValue(), minMax.getMaxValue()));
        }

        comment("Range: " + minMax);

        return defineNewValue(key, numberValue);
    }

    public <T extends ConfigValue<?>> T defineNewValue(String key, T configValue) {
        // Keys must be unique across the whole config, not per category: defining "enabled" under
        // both "a" and "b" throws, naming the first path.
        if (configValues.containsKey(key)) {
            throw new IllegalArgumentException("The key " + key + " is already defined at " + configValues.get(key).getPath());
        }
        configValues.put(key, configValue);
        // The value was constructed with this builder before the reset, so its constructor still
        // saw the pending context.
        context = new ConfigBuilderContext();
        return configValue;
    }

    public List<String> createPath(String key) {
        // Copies currentPath and appends the key: path [general, render] and key "fov" give
        // [general, render, fov].
        List<String> fullPath = new ArrayList<>(currentPath);
        fullPath.add(key);
        return fullPath;
    }

    public void addConfigData(ConfigData other) {
        // Merges another ConfigData into the one build returns; where keys are equal, the other's
        // entries replace these.
        this.configData.addConfigData(other);
    }

    public ConfigData build() {
        // Not a snapshot: each call returns the same object, backed by the live maps.
        return this.configData;
    }

    private static final Splitter DOT_SPLITTER = Splitter.on(".");

    private static List<String> split(String path) {
        return Lists.newArrayList(DOT_SPLITTER.split(path));
    }
}
