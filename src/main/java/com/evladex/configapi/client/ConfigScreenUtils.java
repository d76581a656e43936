/*
 * Builds the pieces the config screens share: tooltip text for a value or a category, icon buttons
 * that draw textures from the configapi namespace, and a hover highlight for rows. Tooltips are
 * plain strings holding formatting codes, put together with a StringBuilder and wrapped in one
 * literal component, with their colors read from ClientConfigs values when each tooltip is built.
 * The reset button for a value writes the default both to the value and to the widget that edits
 * it, so the screen and the stored value agree.
 */
package com.evladex.configapi.client;

import com.evladex.configapi.client.screen.widget.ImageTextButton;
import com.evladex.configapi.config.ConfigData;
import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;
import com.evladex.configapi.example.ClientConfigs;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ConfigScreenUtils {
    /**
     * Icon textures that the button factories below pass to ImageTextButton.
     */
    private static final ResourceLocation RESET = new ResourceLocation("configapi", "textures/gui/widget/reset.png");
    private static final ResourceLocation EDIT = new ResourceLocation("configapi", "textures/gui/widget/edit.png");
    private static final ResourceLocation MODIFY = new ResourceLocation("configapi", "textures/gui/widget/modify.png");
    private static final ResourceLocation PICK_WORLD = new ResourceLocation("configapi", "textures/gui/widget/pick_world.png");
    private static final ResourceLocation SELECT = new ResourceLocation("configapi", "textures/gui/widget/select.png");

    // "EntriesAreHighlighted" -> "Entries Are Highlighted"
    public static String addSpaceAfterCapitalLetter(String text) {
        // The lookarounds match the empty spot between a lowercase letter or digit and a capital,
        // so no characters are lost. A run of capitals stays joined: "Level2Boss" gives "Level2
        // Boss", while "URLPath" stays "URLPath".
        return text.replaceAll("(?<=[a-z0-9])(?=[A-Z])", " ");
    }

    // The key, then the comments; "Range: " and "Allowed Values: " lines in their own color
    public static Component createTooltipText(ConfigValue<?> config) {
        // The key comes first, in the key color. Each part ends with RESET so that a color never
        // runs into the next line.
        StringBuilder text = new StringBuilder().append(ClientConfigs.KeyTooltipColor.getValue()).append(config.getKey()).append(ChatFormatting.RESET);
        for (String comment : config.getComments()) {
            // Only lines that start with these exact prefixes get the possible-values color, such
            // as "Range: 0 ~ 10". Every other comment line gets an empty prefix and shows in the
            // default color.
            boolean possibleValues = comment.startsWith("Range: ") || comment.startsWith("Allowed Values: ");
            text.append('\n').append(possibleValues ? ClientConfigs.PossibleValuesTooltipColor.getValue() : "").append(comment).append(ChatFormatting.RESET);
        }
        return Component.m_237113_(text.toString());
    }

    /**
     * Shows the category name, then the comments stored under the category's full folder path. A
     * path with no comments yields the name alone. Unlike value tooltips, these comment lines are
     * never recolored.
     */
    public static Component createTooltipTextForCategory(ConfigData configData, String categoryName, List<String> folderPath) {
        StringBuilder text = new StringBuilder().append(ClientConfigs.KeyTooltipColor.getValue()).append(categoryName).append(ChatFormatting.RESET);
        for (String comment : configData.getCategoryComments().getOrDefault(folderPath, List.of())) {
            text.append('\n').append(comment);
        }
        return Component.m_237113_(text.toString());
    }

    public static Button createIconResetButton(Button.OnPress onPress) {
        return createIconResetButton(0, 0, onPress);
    }

    public static Button createIconResetButton(int x, int y, Button.OnPress onPress) {
        // Builds a 20 by 20 button with an empty label that shows only the reset icon. The
        // overload without coordinates places it at 0,0, for a layout to move later.
        return new ImageTextButton(x, y, 20, 20, Component.m_237119_(), RESET, 20, 20, onPress);
    }

    // Resets the value to its default and shows it in the widget that edits it
    @SuppressWarnings("unchecked")
    public static <T> Button createIconResetButton(ConfigValue<T> config, AbstractWidget widget) {
        // The press sets the stored value first, then updates the widget so that its shown text
        // matches.
        return createIconResetButton(button -> {
            config.setValue(config.getDefaultValue());
            // An EditBox gets the default's toString text, and a CycleButton is set to the default
            // object itself, cast to the value's type. Any other kind of widget is left untouched.
            if (widget instanceof EditBox editBox) {
                editBox.m_94144_(config.getDefaultValue().toString());
            } else if (widget instanceof CycleButton<?> cycleButton) {
                ((CycleButton<T>) cycleButton).m_168892_(config.getDefaultValue());
            }
        });
    }

    public static Button createEditButton(Button.OnPress onPress) {
        return new ImageTextButton(0, 0, 20, 20, Component.m_237119_(), EDIT, 20, 20, onPress);
    }

    /**
     * The Modify, Pick World and Select buttons are 50 wide so that a label fits beside the icon.
     * The edit button shows only its icon and is 20 wide.
     */
    public static Button createModifyButton(Button.OnPress onPress) {
        return new ImageTextButton(0, 0, 50, 20, Component.m_237113_("Modify"), MODIFY, 20, 20, onPress);
    }

    public static Button createPickWorldButton(Button.OnPress onPress) {
        return new ImageTextButton(0, 0, 50, 20, Component.m_237113_("Pick World"), PICK_WORLD, 20, 20, onPress);
    }

    public static ImageTextButton createSelectButton(Button.OnPress onPress) {
        return new ImageTextButton(0, 0, 50, 20, Component.m_237113_("Select"), SELECT, 20, 20, onPress);
    }

    /**
     * Fills the rectangle from left,top to left+width,top+height with one fixed color. It does
     * this only while the row is hovered and EntriesAreHighlighted is on; otherwise it draws
     * nothing.
     */
    public static void highlightEntry(GuiGraphics graphics, int left, int width, int top, int height, boolean hovered) {
        if (hovered && ClientConfigs.EntriesAreHighlighted.getValue()) {
            graphics.m_280509_(left, top, left + width, top + height, 0x22FFFFFF);
        }
    }
}
