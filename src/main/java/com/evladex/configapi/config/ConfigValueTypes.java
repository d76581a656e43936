/*
 * Defines typed config entries, each holding a key path, a default and current value, metadata
 * copied from the builder's context, and a parser that turns the file's text form back into a
 * value. Subclasses differ mostly in the parser they pass up; numeric ones also carry a Range and
 * clamp values into it on setValue. setValue stores the value and saves the owning config while
 * holding that config's lock, whereas setValueWithoutSave, loadValueFromString and setToDefault
 * only change the in-memory value.
 */
package com.evladex.configapi.config;

import com.evladex.configapi.ConfigAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The ConfigValueTypes class contains various types of configuration values
 * used in the ConfigAPI for handling different data types in configuration files.
 * <p>
 * This class includes the following config value types:
 * <ul>
 *   <li>BooleanValue: A boolean value (true or false).</li>
 *   <li>CharacterValue: A single character value.</li>
 *   <li>StringValue: A string value.</li>
 *   <li>EnumValue: A value based on an enumeration from a predefined set of constants.</li>
 *   <li>ListValue: A list of values, where each value is automatically parsed using the defined parser.</li>
 *   <li>NumberValue: A base class for numeric values, including constraints for min and max values.</li>
 *   <li>ByteValue: A byte value (-128 to 127).</li>
 *   <li>IntegerValue: An integer value (-2,147,483,648 to 2,147,483,647).</li>
 *   <li>LongValue: A long value (-9,223,372,036,854,775,808 to 9,223,372,036,854,775,807).</li>
 *   <li>FloatValue: A floating-point value (IEEE 754 standard).</li>
 *   <li>DoubleValue: A double-precision value (IEEE 754 standard).</li>
 * </ul>
 * <p>
 * Example usage:</p>
 * <pre>{@code
 * ConfigValue<Integer> maxPlayers = new IntegerValue(builder, path, default, minValue, maxValue);
 * maxPlayers.setValue(10);
 * }</pre>
 */

public class ConfigValueTypes {
    public static class ConfigValue<T> {

        private final ConfigBuilder builder;
        private final List<String> path;
        private final T defaultValue;
        private T value;
        private final List<String> comments;
        private final String translationKey;
        private final boolean requiresWorldRestart;
        private final boolean requiresClientRestart;
        private final Function<String, T> parser;
        private final Config config;

        public ConfigValue(ConfigBuilder builder, List<String> path, T defaultValue, Function<String, T> parser) {
            this.builder = builder;
            this.path = path;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
            // Comments, translation key and restart flags are read from builder.context at
            // construction, so they reflect whatever the context held when this value was created.
            this.comments = builder.context.getComments();
            this.translationKey = builder.context.getTranslationKey();
            this.requiresWorldRestart = builder.context.getRequiresWorldRestart();
            this.requiresClientRestart = builder.context.getRequiresClientRestart();
            this.parser = parser;
            this.config = builder.config;
        }

        public boolean hasComments() {
            return comments != null && !comments.isEmpty();
        }

        public boolean hasTranslationKey() {
            return translationKey != null && !translationKey.isEmpty();
        }

        /**
         * Null-safe through Objects.equals, unlike isDefaultValue, which throws
         * NullPointerException if the current value is null.
         */
        public boolean isSameValue(T checkValue) {
            return Objects.equals(checkValue, value);
        }

        public boolean isDefaultValue() {
            return getValue().equals(getDefaultValue());
        }

        public ConfigBuilder getBuilder() {
            return builder;
        }

        public List<String> getPath() {
            // Returns a copy, so callers cannot alter this value's key path.
            return new ArrayList<>(path);
        }

        public String getKey() {
            // The key is the last path element; an empty path throws IndexOutOfBoundsException.
            return path.get(path.size() - 1);
        }

        public T getDefaultValue() {
            return defaultValue;
        }

        public T getValue() {
            return value;
        }

        public List<String> getComments() {
            return comments;
        }

        public String getComment() {
            // Call only when hasComments() is true, since String.join throws on a null list.
            return String.join("\n", comments);
        }

        public String getTranslationKey() {
            return translationKey;
        }

        public boolean getRequiresWorldRestart() {
            return requiresWorldRestart;
        }

        public boolean getRequiresClientRestart() {
            return requiresClientRestart;
        }

        public Function<String, T> getParser() {
            return parser;
        }

        public Config getConfig() {
            return config;
        }

        public void setValue(T newValue) {
            try {
                // Locking on the owning config makes the assignment and save one step for other
                // code locking the same config; if save throws, the new value stays in memory and
                // only the error is logged.
                synchronized (config) {
                    this.value = newValue;
                    config.save();
                }
            } catch (Exception e) {
                ConfigAPI.LOGGER.error("Illegal value: '" + newValue + "', for key: " + getKey());
            }
        }

        public void setValueWithoutSave(T newValue) {
            try {
                this.value = newValue;
            } catch (Exception e) {
                ConfigAPI.LOGGER.error("Illegal value: '" + newValue + "', for key: " + getKey());
            }
        }

        public void loadValueFromString(String valueAsString) {
            try {
                // A parse failure is logged with its stack trace and leaves the current value
                // unchanged; no range clamping or save happens here.
                setValueWithoutSave(parser.apply(valueAsString));
            } catch (Exception e) {
                ConfigAPI.LOGGER.error("Failed to load value", e);
            }
        }

        public void setToDefault() {
            // Unlike setValue, resetting does not save the config.
            this.value = defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        public BooleanValue(ConfigBuilder builder, List<String> path, Boolean defaultValue) {
            // parseBoolean never throws: any text other than "true", in any letter case, becomes
            // false.
            super(builder, path, defaultValue, Boolean::parseBoolean);
        }
    }

    public static class CharacterValue extends ConfigValue<Character> {
        public CharacterValue(ConfigBuilder builder, List<String> path, Character defaultValue) {
            super(builder, path, defaultValue, s -> {
                // For example "ab" or "" throws here, which loadValueFromString catches and logs.
                if (s.length() != 1) {
                    throw new IllegalArgumentException("Input String must be exactly one character long");
                }
                return s.charAt(0);
            });
        }
    }

    public static class StringValue extends ConfigValue<String> {
        public StringValue(ConfigBuilder builder, List<String> path, String defaultValue) {
            super(builder, path, defaultValue, String::valueOf);
        }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        private final Class<E> enumClass;

        public EnumValue(ConfigBuilder builder, List<String> path, E defaultValue, Class<E> enumClass) {
            // Enum.valueOf needs the exact, case-sensitive constant name; anything else throws
            // IllegalArgumentException.
            super(builder, path, defaultValue, s -> Enum.valueOf(enumClass, s));
            this.enumClass = enumClass;
        }

        public Class<E> getEnumClass() {
            return enumClass;
        }

        public E[] getValues() {
            return enumClass.getEnumConstants();
        }
    }

    public static class ListValue<T> extends ConfigValue<List<T>> {
        public ListValue(ConfigBuilder builder,
                         List<String> path,
                         List<T> defaultValue,
                         Function<String, T> elementParser) {
            // The default is copied into a new ArrayList, and a null default becomes an empty
            // list. Parsing "[1, 2, 3]" strips the brackets to "1, 2, 3", splits on comma plus
            // space into "1", "2", "3" and parses each; "1,2" without a space stays one element.
            super(builder, path, defaultValue != null ? new ArrayList<>(defaultValue) : new ArrayList<>(), s -> {
                if (s.equals("[]")) return new ArrayList<>();
                if (s.startsWith("[")) s = s.substring(1);
                if (s.endsWith("]")) s = s.substring(0, s.length() - 1);
                return Arrays.stream(s.trim().split(", "))
                        .map(elementParser)
                        .collect(Collectors.toList());
            });
        }

        public T getValueAtIndex(int index) {
            // Throws IndexOutOfBoundsException for an index outside the current list.
            return getValue().get(index);
        }
    }

    public static class NumberValue<T extends Number & Comparable<? super T>> extends ConfigValue<T> {
        /**
         * Not final, since setRange replaces it after construction.
         */
        private Range<T> range;

        public NumberValue(ConfigBuilder builder, List<String> path, T defaultValue, Range<T> range, Function<String, T> parser) {
            super(builder, path, defaultValue, parser);
            this.range = range;
        }

        public Range<T> getRange() {
            return range;
        }

        /**
         * Equal min and max are allowed; the new range is not applied to the value already stored.
         */
        public void setRange(T minValue, T maxValue) {
            if (minValue.compareTo(maxValue) > 0) {
                throw new IllegalArgumentException(String.format("The minValue %s cannot be greater than the maxValue %s or the maxValue %s cannot be less than the minValue %s",
                        minValue, maxValue, maxValue, minValue));
            }
            this.range = new Range<>(minValue, maxValue);
        }

        /**
         * Both bounds are inclusive.
         */
        public boolean isInRange(T value) {
            return value.compareTo(range.getMinValue()) >= 0 && value.compareTo(range.getMaxValue()) <= 0;
        }

        @Override
        public void setValue(T newValue) {
            // Routes every setValue through clamping: with a range of 0 to 10, setValue(15) logs a
            // warning, stores 10 and saves.
            correctValue(newValue);
        }

        public void correctValue(T value) {
            // Uses compareTo, so for Float and Double a NaN counts as above every number and is
            // clamped to the maximum.
            if (value.compareTo(range.getMinValue()) < 0) {
                ConfigAPI.LOGGER.warn("The value " + value + " of '" + getKey() + "' is below the minimum value " + range.getMinValue() + ", set it to the minimum value: " + range.getMinValue());
                super.setValue(range.getMinValue());
            } else if (value.compareTo(range.getMaxValue()) > 0) {
                ConfigAPI.LOGGER.warn("The value " + value + " of '" + getKey() + "' is above the maximum value " + range.getMaxValue() + ", set it to the maximum value: " + range.getMaxValue());
                super.setValue(range.getMaxValue());
            } else {
                super.setValue(value);
            }
        }
    }

    /**
     * Each subclass boxes its primitive bounds into a Range; its parser throws
     * NumberFormatException on malformed or out-of-type text such as "200" for a byte, which
     * loadValueFromString logs.
     */
    public static class ByteValue extends NumberValue<Byte> {
        public ByteValue(ConfigBuilder builder, List<String> path, Byte defaultValue, byte minValue, byte maxValue) {
            super(builder, path, defaultValue, new Range<>(minValue, maxValue), Byte::parseByte);
        }
    }

    public static class ShortValue extends NumberValue<Short> {
        public ShortValue(ConfigBuilder builder, List<String> path, Short defaultValue, short minValue, short maxValue) {
            super(builder, path, defaultValue, new Range<>(minValue, maxValue), Short::parseShort);
        }
    }

    public static class IntegerValue extends NumberValue<Integer> {
        public IntegerValue(ConfigBuilder builder, List<String> path, Integer defaultValue, int minValue, int maxValue) {
            super(builder, path, defaultValue, new Range<>(minValue, maxValue), Integer::parseInt);
        }
    }

    public static class LongValue extends NumberValue<Long> {
        public LongValue(ConfigBuilder builder, List<String> path, Long defaultValue, long minValue, long maxValue) {
            super(builder, path, defaultValue, new Range<>(minValue, maxValue), Long::parseLong);
        }
    }

    public static class FloatValue extends NumberValue<Float> {
        public FloatValue(ConfigBuilder builder, List<String> path, Float defaultValue, float minValue, float maxValue) {
            super(builder, path, defaultValue, new Range<>(minValue, maxValue), Float::parseFloat);
        }
    }

    public static class DoubleValue extends NumberValue<Double> {
        public DoubleValue(ConfigBuilder builder, List<String> path, Double defaultValue, double minValue, double maxValue) {
            super(builder, path, defaultValue, new Range<>(minValue, maxValue), Double::parseDouble);
        }
    }

}
