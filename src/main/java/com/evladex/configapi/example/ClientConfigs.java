/*
 * Declares four options through the builder passed to configure and keeps each returned handle in
 * a public static field, so other code reads the options through these fields. Two are on/off
 * switches, defaulting to true and false, and two are ChatFormatting colours, defaulting to YELLOW
 * and GREEN. Each field is null until configure has run.
 */
package com.evladex.configapi.example;

import com.evladex.configapi.config.ConfigBuilder;
import com.evladex.configapi.config.ConfigValueTypes;
import com.evladex.configapi.config.IConfigurator;

import net.minecraft.ChatFormatting;

public class ClientConfigs implements IConfigurator {

    public static ConfigValueTypes.BooleanValue EntriesAreHighlighted;
    public static ConfigValueTypes.BooleanValue ConfigTypeTitles;
    /**
     * Can hold any ChatFormatting constant, not only colours.
     */
    public static ConfigValueTypes.EnumValue<ChatFormatting> KeyTooltipColor;
    public static ConfigValueTypes.EnumValue<ChatFormatting> PossibleValuesTooltipColor;

    @Override
    public void configure(ConfigBuilder builder) {
        EntriesAreHighlighted = builder
                .comment("If this is false and you are hovering over a list, inside the ConfigScreen, the entries will NOT be highlighted.")
                .define("EntriesAreHighlighted", true);

        ConfigTypeTitles = builder
                .comment("This happens only in ConfigTypeSelectionScreen. If false, then the Titles, like Client Configurations do not appear.")
                .define("ConfigTypeTitles", false);

        KeyTooltipColor = builder
                .comment("Changes the color of the key (name) inside the Tooltip")
                .defineEnum("KeyTooltipColor", ChatFormatting.YELLOW);

        PossibleValuesTooltipColor = builder
                .comment("This changes the colors of Range and Allowed Values")
                .defineEnum("PossibleValuesTooltipColor", ChatFormatting.GREEN);
    }
}
