/*
 * Registers one configurator factory for each of the common, client and server types; each factory
 * call gives a fresh TestMod whose configure fills its fields, and tests reach that instance
 * through ConfigTracker.
 */
package com.evladex.configapi.testmod;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigBuilder;
import com.evladex.configapi.config.ConfigRegister;
import com.evladex.configapi.config.ConfigTracker;
import com.evladex.configapi.config.ConfigValueTypes;
import com.evladex.configapi.config.IConfigurator;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraftforge.fml.common.Mod;

// A mod that calls ConfigAPI, as the tests' mod: one configurator with every kind of value, for each config type
@Mod("testmod")
public class TestMod implements IConfigurator {
    public ConfigValueTypes.BooleanValue enabled;
    public ConfigValueTypes.CharacterValue letter;
    public ConfigValueTypes.StringValue name;
    public ConfigValueTypes.EnumValue<ChatFormatting> color;
    public ConfigValueTypes.ListValue<Integer> numbers;
    public ConfigValueTypes.IntegerValue count;
    public ConfigValueTypes.DoubleValue depth;

    /**
     * The launcher calls this public no-argument constructor, and it is the one that registers the
     * configs.
     */
    public TestMod() {
        ConfigRegister.get().registerConfig(Config.ConfigType.COMMON, TestMod::configurator, "testmod");
        ConfigRegister.get().registerConfig(Config.ConfigType.CLIENT, TestMod::configurator, "testmod");
        ConfigRegister.get().registerConfig(Config.ConfigType.SERVER, TestMod::configurator, "testmod");
    }

    /**
     * The unused flag only gives instances made for configs a signature of their own, so those
     * instances register nothing.
     */
    private TestMod(boolean configurator) {
    }

    private static TestMod configurator() {
        return new TestMod(true);
    }

    @Override
    public void configure(ConfigBuilder builder) {
        enabled = builder.comment("Turns the mod on").define("Enabled", true);
        letter = builder.define("Letter", 'a');
        name = builder.translation("testmod.config.name").define("PlayerName", "Steve");
        color = builder.defineEnum("Color", ChatFormatting.RED);
        numbers = builder.defineList("Numbers", List.of(1, 2, 3), Integer::parseInt);
        // The comment goes to the "limits" section header, and later defines land inside that
        // section.
        builder.comment("Numbers of each kind").push("limits");
        count = builder.comment("How many").defineInRange("Count", 5, 0, 10);
        // These values are kept in no field; they cover the remaining number types and are read by
        // key.
        builder.defineInRange("Bytes", (byte) 1, (byte) 0, (byte) 8);
        builder.defineInRange("Shorts", (short) 2, (short) 0, (short) 8);
        builder.defineInRange("Longs", 3L, 0L, 8L);
        builder.defineInRange("Floats", 0.5F, 0.0F, 1.0F);
        builder.push("deep");
        depth = builder.defineInRange("Depth", 1.5, 0.0, 3.0);
        // Leaves "deep" and "limits" and returns to the root.
        builder.pop(2);
        // "outer.inner" counts as two levels, since pop(2) after it returns to the root without
        // throwing.
        builder.push("outer.inner").define("Inside", "x");
        builder.pop(2);
    }

    public static Config config(Config.ConfigType type) {
        // Takes the first config of that type registered by "testmod"; the constructor registers
        // one per type.
        return ConfigTracker.get().getConfigsByMod().get("testmod").get(type).iterator().next();
    }

    public static TestMod values(Config.ConfigType type) {
        return (TestMod) config(type).getConfigurator();
    }
}
