/*
 * Builds small client configs inline to check range clamping, rejected ranges, key and nesting
 * errors, and what a save writes for load to read back.
 */
package com.evladex.configapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.ChatFormatting;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigRulesTest {
    @TempDir
    Path directory;

    /**
     * Each config writes to the test's own temporary directory, so tests share no files.
     */
    private Config config(IConfigurator configurator) {
        Config config = new Config(Config.ConfigType.CLIENT, configurator, "rules");
        config.setConfigFile(this.directory);
        return config;
    }

    @Test
    void numbersOutOfRangeAreClampedAndReversedRangesThrow() {
        Config config = config(builder -> builder.defineInRange("Count", 5, 0, 10));
        // 50 is above the maximum 10 and -3 is below the minimum 0, so each is stored as the
        // nearest bound instead of throwing.
        config.setValue("Count", 50);
        assertEquals(10, (int) config.getValue("Count"));
        config.setValue("Count", -3);
        assertEquals(0, (int) config.getValue("Count"));

        // A minimum of 10 above a maximum of 0 is rejected while the configurator runs, so
        // building the config throws.
        assertThrows(IllegalArgumentException.class, () -> config(builder -> builder.defineInRange("Bad", 5, 10, 0)));
        assertThrows(IllegalArgumentException.class, () -> config(builder -> builder.defineValueInRange("Bad", 5L, 10L, 0L)));
    }

    @Test
    void unknownOrTwiceDefinedKeysThrowAndPoppingPastTheRootThrows() {
        Config config = config(builder -> builder.define("Known", true));
        assertThrows(IllegalArgumentException.class, () -> config.getValue("Unknown"));
        assertThrows(IllegalArgumentException.class, () -> config.setValue("Unknown", 1));
        // push("a") goes one level below the root, so pop(2) would climb one level past it.
        assertThrows(IllegalArgumentException.class, () -> config(builder -> builder.push("a").pop(2)));
        // Keys must be unique across sections: "Twice" at the root and "Twice" inside "a" clash.
        assertThrows(IllegalArgumentException.class, () -> config(builder -> {
            builder.define("Twice", true);
            builder.push("a").define("Twice", false);
        }));
    }

    @Test
    void listsAndEnumsSurviveSaveAndLoad() {
        Config config = config(builder -> {
            builder.defineList("Numbers", List.of(1, 2), Integer::parseInt);
            builder.defineEnum("Color", ChatFormatting.RED);
            builder.defineList("NoNumbers", List.of(1), Integer::parseInt);
            builder.defineListValue("NoWords", List.of("a"), String::valueOf);
            builder.defineExtendsListValue("NoLongs", List.of(1L), Long::parseLong);
        });
        config.setValueWithoutSave("Numbers", List.of(7, 8, 9));
        List.of("NoNumbers", "NoWords", "NoLongs").forEach(key -> config.setValueWithoutSave(key, List.of()));
        // setValue saves every current value, so the file now holds Numbers [7, 8, 9], Color AQUA
        // and the three empty lists; the unsaved changes after this line never reach disk.
        config.setValue("Color", ChatFormatting.AQUA);
        config.setValueWithoutSave("Numbers", List.of());
        config.setValueWithoutSave("Color", ChatFormatting.RED);
        List.of("NoNumbers", "NoWords", "NoLongs").forEach(key -> config.setValueWithoutSave(key, List.of(2)));

        // load replaces the unsaved values with the file's, and the empty lists come back empty
        // rather than as their defaults.
        config.load();
        assertEquals(List.of(7, 8, 9), config.getValue("Numbers"));
        assertEquals(ChatFormatting.AQUA, config.getValue("Color"));
        List.of("NoNumbers", "NoWords", "NoLongs").forEach(key -> assertEquals(List.of(), config.getValue(key), key));
    }
}
