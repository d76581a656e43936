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

    private Config config(IConfigurator configurator) {
        Config config = new Config(Config.ConfigType.CLIENT, configurator, "rules");
        config.setConfigFile(this.directory);
        return config;
    }

    @Test
    void numbersOutOfRangeAreClampedAndReversedRangesThrow() {
        Config config = config(builder -> builder.defineInRange("Count", 5, 0, 10));
        config.setValue("Count", 50);
        assertEquals(10, (int) config.getValue("Count"));
        config.setValue("Count", -3);
        assertEquals(0, (int) config.getValue("Count"));

        assertThrows(IllegalArgumentException.class, () -> config(builder -> builder.defineInRange("Bad", 5, 10, 0)));
        assertThrows(IllegalArgumentException.class, () -> config(builder -> builder.defineValueInRange("Bad", 5L, 10L, 0L)));
    }

    @Test
    void unknownKeysThrowAndPoppingPastTheRootThrows() {
        Config config = config(builder -> builder.define("Known", true));
        assertThrows(IllegalArgumentException.class, () -> config.getValue("Unknown"));
        assertThrows(IllegalArgumentException.class, () -> config.setValue("Unknown", 1));
        assertThrows(IllegalArgumentException.class, () -> config(builder -> builder.push("a").pop(2)));
    }

    @Test
    void listsAndEnumsSurviveSaveAndLoad() {
        Config config = config(builder -> {
            builder.defineList("Numbers", List.of(1, 2), Integer::parseInt);
            builder.defineEnum("Color", ChatFormatting.RED);
        });
        config.setValueWithoutSave("Numbers", List.of(7, 8, 9));
        config.setValue("Color", ChatFormatting.AQUA);
        config.setValueWithoutSave("Numbers", List.of());
        config.setValueWithoutSave("Color", ChatFormatting.RED);

        config.load();
        assertEquals(List.of(7, 8, 9), config.getValue("Numbers"));
        assertEquals(ChatFormatting.AQUA, config.getValue("Color"));
    }
}
