/*
 * Builds a paged settings screen over one Config, showing the values and sub-folders found at one
 * folder depth of each value's path. On setup the inner list fills itself from the ConfigData, and
 * a copy of its entries is kept in allEntries. The search box narrows the list down from that
 * copy, and the check box rebuilds both from a flat, deep listing. Category entries open a new
 * ConfigScreen one level deeper with the folder name as its title. The title is then matched
 * against folder paths to choose what that child screen lists. Value entries write edits back into
 * the config as they are typed or cycled.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.list.ValueList;
import com.evladex.configapi.client.screen.widget.CheckBoxButton;
import com.evladex.configapi.client.screen.widget.ConfigEditBox;
import com.evladex.configapi.client.screen.widget.ImageTextButton;
import com.evladex.configapi.client.screen.widget.SearchBox;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigData;
import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;
import com.evladex.configapi.config.ConfigValueTypes.NumberValue;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ConfigScreen extends ModScreen {

    private ConfigScreenList list;
    private Button doneButton;
    private SearchBox searchBox;
    protected final Config config;
    private List<ConfigScreenList.Entry> allEntries;
    protected final ConfigData configData;
    protected final int categoryLevel;
    protected final boolean hasResetAllButton;
    protected Button resetAllButton;
    private final String modDisplayName;
    private CheckBoxButton checkBox;
    protected boolean deepSearch = false;

    public ConfigScreen(ModScreen lastScreen, Component title, String modDisplayName, Config config, int categoryLevel, boolean hasResetAllButton) {
        // Background, list background and logo are all taken from the previous screen, so nested
        // category screens keep the parent's look.
        super(lastScreen, title, lastScreen.getBackgroundTexture(), lastScreen.getListBackgroundTexture(), lastScreen.getLogoLocation());
        this.modDisplayName = modDisplayName;
        this.config = config;
        this.categoryLevel = categoryLevel;
        this.hasResetAllButton = hasResetAllButton;
        // Cached once here; both the categorized and the deep listing read their values from this
        // ConfigData.
        this.configData = config.getConfigData();
    }

    @Override
    protected void m_7856_() {
        // Add the ConfigScreenList to the child components
        this.m_7787_(list = new ConfigScreenList(25));
        // Initialize the allEntries list with a copy of the entires from the ConfigScreenList
        this.allEntries = new ArrayList<>(this.list.m_6702_());

        // Add a "Reset All" button if the hasResetAllButton is true. The Button resets all configs.
        if (hasResetAllButton) {
            // The reset button only exists when hasResetAllButton is true, so resetAllButton stays
            // null otherwise and every later use must check that flag.
            this.m_7787_(resetAllButton = Button.m_253074_(Component.m_237113_("Reset All"), button -> {
                // After the reset, refreshEntries reloads each entry's widget from the now-default
                // values, so the screen does not go on showing stale text.
                config.resetAllConfigs();
                // Refresh the config entries in the list to reflect the reset
                list.refreshEntries();
            }).m_252987_(this.f_96543_ / 2 + 150, this.f_96544_ - 27, 60, 20).m_253136_());
        }

        // Add a "Done" button that closes the screen when clicked
        this.m_7787_(doneButton = Button.m_253074_(CommonComponents.f_130655_, (button) ->
                this.m_7379_()).m_252987_(this.f_96543_ / 2, this.f_96544_ - 27, 150, 20).m_253136_());

        // Add a SearchBox to the child components
        this.m_7787_(searchBox = new SearchBox(this.f_96547_, this.f_96543_ / 2 - 150, this.f_96544_ - 27, 150, 20));
        // Set the responder for the SearchBox to update the list based on the search text
        searchBox.m_94151_(this::updateList);

        // Add a CheckBoxButton to the child components
        this.m_7787_(checkBox = new CheckBoxButton(f_96543_ / 2 - 170, f_96544_ - 27, (button -> {
            // Flipped first, so the branch below builds the listing for the new mode.
            deepSearch = !deepSearch;
            // Clear the list and allEntires list
            list.m_6702_().clear();
            // allEntries is cleared and refilled together with the list, so later searches filter
            // the entries of the current mode, not the old ones.
            allEntries.clear();
            // Add configurations based on the search mode
            if(deepSearch) {
                // Deep mode lists every value at this depth or below as a plain value entry, with
                // no folder entries. For example, at categoryLevel 1 on a screen titled "render",
                // path [general, render, fog, density] has folderPath [general, render, fog]. Its
                // size of 3 is at least 1, and "[general, render, fog]" contains "render", so it
                // is listed.
                for(ConfigValue<?> config : configData.getConfigValues().values()) {
                    List<String> folderPath = config.getPath().subList(0, config.getPath().size() - 1);
                    if(folderPath.size() >= categoryLevel && folderPath.toString().contains(m_96636_().getString().replace("[", "").replace("]", ""))) {
                        // Add the configuration to the list
                        list.addConfigToEntry(config);
                    }
                }
            } else {
                // Add the categorized configurations to the list
                list.addCategorizedConfigsToEntry();
            }
            // The list was just rebuilt from configData, so this copy becomes the new unfiltered
            // source for updateList.
            allEntries.addAll(list.m_6702_());
            // Set the scrollAmount of the list to 0.0
            list.m_93410_(0.0);
        })));
        // After a re-init with deep search on, press the CheckBox again to list the sub-categories' values
        if (this.deepSearch) {
            // The check box callback toggles deepSearch, so it is set to false here so that the
            // simulated press turns it back to true and rebuilds the deep listing for the fresh
            // list.
            this.deepSearch = false;
            this.checkBox.m_5691_();
        }
        // Set the state of the CheckBox to the current deepSearch value
        this.checkBox.setChecked(this.deepSearch);

        super.m_7856_();
    }

    /**
     * Always filters from allEntries, never from the list's current contents, so deleting
     * characters from the query brings earlier entries back.
     */
    public void updateList(String searchText) {
        // Update the search box suggestion based on the search text
        searchBox.updateSearchTextFieldSuggestion(searchBox, searchText, allEntries);
        // Create an empty list for matching entries
        List<ConfigScreenList.Entry> matchingEntries = new ArrayList<>();
        // A leading '#' also searches tooltip text, using the query without that first '#'. For
        // example, "#speed" matches any entry whose tooltip contains "speed", ignoring case.
        if (searchText.toLowerCase().startsWith("#")) {
            String tooltipSearch = searchText.replaceFirst("#", "");
            // Check if the entry tooltipTextString contains the search text (ignoring case)
            for (ConfigScreenList.Entry entry : allEntries) {
                if (entry.tooltipText.getString().toLowerCase().contains(tooltipSearch.toLowerCase())) {
                    // If it contains, add it to the matching entries list
                    matchingEntries.add(entry);
                }
            }
        }
        // Check if the entry entryNameText contains the search text (ignoring case)
        for (ConfigScreenList.Entry entry : allEntries) {
            // Name matching runs for every query, including '#' ones. An empty query matches every
            // name and so restores the full listing.
            if (entry.getEntryName().toLowerCase().contains(searchText.toLowerCase())) {
                // If it contains the search text, add it to the matching entries list
                matchingEntries.add(entry);
            }
        }
        // Clear the old entries
        list.m_6702_().clear();
        // Update the ConfigList with the matching entries
        list.m_6702_().addAll(matchingEntries);
        // Set the scrollAmount to 0.0
        list.m_93410_(0.0);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // The list and each widget are drawn here one by one, after the base screen.
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        list.m_88315_(graphics, mouseX, mouseY, partialTicks);
        doneButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
        searchBox.m_88315_(graphics, mouseX, mouseY, partialTicks);
        checkBox.m_88315_(graphics, mouseX, mouseY, partialTicks);
        // Guarded because resetAllButton is null when the screen was built without it.
        if(hasResetAllButton) resetAllButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }

    /**
     * List of entries for this screen. It reads categoryLevel, configData, the title and the
     * client from the enclosing ConfigScreen, so it can only be built inside one.
     */
    public class ConfigScreenList extends ValueList<ConfigScreenList.Entry> {

        public ConfigScreenList(int buttonSpacing) {
            // The height is the screen height minus 64. The 32 and buttonSpacing are passed on to
            // ValueList unchanged.
            super(ConfigScreen.this.getListBackgroundTexture(), ConfigScreen.this.f_96541_, ConfigScreen.this.f_96543_, ConfigScreen.this.f_96544_ - 64, 32, buttonSpacing);
            // Filled right away, which is why m_7856_ can copy the entries into allEntries just
            // after creating the list.
            addCategorizedConfigsToEntry();
        }

        /**
         * Path entries before the last one are the folders and the last one is the value's own
         * key. Values whose folder depth equals categoryLevel are shown directly. Deeper values
         * are collapsed into one CategoryEntry for the folder at index categoryLevel. Shallower
         * values are skipped.
         */
        public void addCategorizedConfigsToEntry() {
            // Create a HashSet for already added folders
            HashSet<String> addedFolders = new HashSet<>();
            // Iterate over all config values
            for (ConfigValue<?> config : configData.getConfigValues().values()) {
                List<String> folderPath = config.getPath().subList(0, config.getPath().size() - 1);

                // The folder path's bracketed string must contain the screen title with its
                // brackets removed. For example, "[general, render]" contains "render", so a
                // screen titled "render" lists it.
                if(folderPath.size() == categoryLevel) {
                    if (folderPath.toString().contains(m_96636_().getString().replace("[", "").replace("]", ""))) {
                        addConfigToEntry(config);
                    }
                    // Skips the folder check below, since a value at exactly this depth has no
                    // sub-folder to show.
                    continue;
                }

                if(folderPath.size() > categoryLevel) {
                     // At categoryLevel 1, path [general, render, fog, density] gives folderName
                     // "fog", and the category's folder path is [general, render, fog].
                     String folderName = folderPath.get(categoryLevel);
                     // Check if the folder has already been added
                     if (!addedFolders.contains(folderName)) {
                         // Check if the folder path contains the screen title and add the folder
                         if (folderPath.toString().contains(m_96636_().getString().replace("[", "").replace("]", ""))) {
                             // addedFolders is keyed by the folder name alone, so each name
                             // becomes one CategoryEntry however many values sit under it.
                             this.m_7085_(new CategoryEntry(folderName, folderPath.subList(0, categoryLevel + 1), categoryLevel));
                             // Add the folder to the HashSet
                             addedFolders.add(folderName);
                         }
                     }
                }
            }
        }

        /**
         * The order of checks decides the entry type. Boolean, Enum and List are tested on the
         * current value at runtime, NumberValue on the config object's class, and anything else
         * gets a plain text box. T and E exist only to make the unchecked casts compile.
         */
        public <T extends Number & Comparable<T>, E extends Enum<E>> void addConfigToEntry(ConfigValue<?> config) {
            Object value = config.getValue();
            if (value instanceof Boolean) {
                this.m_7085_(new BooleanEntry((ConfigValue<Boolean>) config));
            } else if (value instanceof Enum<?>) {
                this.m_7085_(new EnumEntry<E>((ConfigValue<Enum<E>>) config));
            } else if (value instanceof List) {
                this.m_7085_(new ListEntry((ConfigValue<List<?>>) config));
            } else if (config instanceof NumberValue<?>) {
                this.m_7085_(new NumberValueEntry<>((NumberValue<T>) config));
            } else {
                this.m_7085_(new ConfigValueEntry<>(config));
            }
        }

        @Override
        public int m_5759_() {
            // The list uses the full f_93618_ for this method.
            return this.f_93618_;
        }

        @Override
        protected int m_5756_() {
            // Returns 70 less than f_93618_.
            return this.f_93618_ - 70;
        }

        @Override
        public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
            // The tooltip text is handed to the screen after the list has drawn, and only while an
            // entry is hovered.
            super.m_87963_(graphics, mouseX, mouseY, partialTicks);

            Entry entry = this.m_168795_();
            // Check if an entry with a tooltip is hovered over
            if (entry != null && entry.tooltip != null) {
                // Set the tooltip to be displayed on screen
                ConfigScreen.this.m_257404_(entry.tooltipText);
            }
        }

        /**
         * Base for every row. It keeps the tooltip as a Component so updateList can search its
         * text, and builds the Tooltip from it once.
         */
        public abstract static class Entry extends ValueList.Entry<ConfigScreenList.Entry> {

            public final Component tooltipText;
            public final Tooltip tooltip;

            public Entry(String entryName, Component tooltipText) {
                super(entryName);
                this.tooltipText = tooltipText;
                this.tooltip = Tooltip.m_257550_(this.tooltipText);
            }
        }

        public class CategoryEntry extends Entry {

            private final Button button;

            public CategoryEntry(String categoryName, List<String> folderPath, int categoryLevel) {
                // The tooltip text is built from the folder's name and path, using the values in
                // configData.
                super(categoryName, ConfigScreenUtils.createTooltipTextForCategory(configData, categoryName, folderPath));

                // Create the button for navigating to the sub-config screen
                this.button = new ImageTextButton(0, 0, 0, 20, Component.m_237113_(categoryName).m_130940_(ChatFormatting.BOLD), new ResourceLocation("configapi", "textures/gui/widget/folder.png"), 20, 20, (button) -> {
                    // Create a new instance of the ConfigScreen for the sub-category
                    ConfigScreen newScreen = new ConfigScreen(ConfigScreen.this, Component.m_237113_(categoryName), modDisplayName, config, categoryLevel + 1, hasResetAllButton);
                    // The child screen is built with this screen as its parent, categoryLevel one
                    // higher, and the folder name as its title. Its own list then keeps only the
                    // paths that contain that name.
                    Objects.requireNonNull(f_96541_).m_91152_(newScreen);
                });

                // Add the button to the list of children
                this.children.add(button);
            }

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.m_6311_(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);

                // Set the width and position of the button
                button.m_93674_(entryRight - 150);
                // The button is sized and placed on every draw, because the row bounds are only
                // known while drawing. With entryLeft 0 and entryRight 400, it is 250 wide at x
                // 75.
                button.m_264152_(entryLeft + 75, entryTop);
                // Render the button
                button.m_88315_(graphics, mouseX, mouseY, partialTicks);
            }

            /**
             * Does nothing, because a folder row holds no value that a reset could change.
             */
            @Override
            public void refreshEntry() {

            }
        }

        /**
         * Shared layout for value rows, from left to right: the name at entryLeft + 75, the widget
         * at entryRight - 195, and the reset button at entryRight - 95. Subclasses set widget and
         * resetButton, and a null field is simply not drawn.
         */
        public abstract class ConfigEntry extends Entry {

            public Button resetButton = null;
            public AbstractWidget widget = null;
            public boolean valid = true;
            public String configName;
            public final ConfigValue<?> config;

            public ConfigEntry(ConfigValue<?> config) {
                super(ConfigScreenUtils.addSpaceAfterCapitalLetter(config.getKey()), ConfigScreenUtils.createTooltipText(config));
                this.config = config;
                // The key with spaces added by addSpaceAfterCapitalLetter is both the searchable
                // entry name and the label drawn for the row.
                this.configName = this.getEntryName();
            }

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.m_6311_(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                if(resetButton != null) {
                    // The reset button is drawn before its active flag is updated, so a change to
                    // the value shows on the next frame.
                    resetButton.m_264152_(entryRight - 95, entryTop);
                    resetButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
                    // Enable or disable the reset button depending on whether the config value is default
                    resetButton.f_93623_ = !config.isDefaultValue();
                }
                if(widget != null) {
                    widget.m_264152_(entryRight - 195, entryTop);
                    widget.m_88315_(graphics, mouseX, mouseY, partialTicks);
                    // Draw the entry text depending on whether the entry is valid
                    if(valid) {
                        // The label is centered vertically on the widget. For a widget of height
                        // 20, it is drawn at entryTop + 7.
                        graphics.m_280488_(ConfigScreen.this.f_96547_, configName, entryLeft + 75, entryTop + widget.m_93694_() / 2 - 3, 16777215);
                    } else {
                        // A failed parse turns the label dark red and italic until a valid input
                        // is typed.
                        graphics.m_280430_(ConfigScreen.this.f_96547_, Component.m_237113_(configName).m_130944_(ChatFormatting.DARK_RED, ChatFormatting.ITALIC), entryLeft + 75, entryTop + widget.m_93694_() / 2 - 3, 16777215);
                    }
                }
            }

            public abstract void refreshEntry();
        }

        public class ConfigValueEntry<T> extends ConfigEntry {
            private final ConfigEditBox<T> editBox;

            /**
             * Fallback row for values that are not boolean, enum, list or NumberValue. Text is
             * parsed with the value's own parser on every change.
             */
            public ConfigValueEntry(ConfigValue<T> config) {
                super(config);

                this.editBox = new ConfigEditBox<>(ConfigScreen.this.f_96547_, 0, 0, 100, 20, config);
                // The text is filled before the responder is attached, so loading the current
                // value does not run the parser or write it back.
                this.refreshEntry();
                this.editBox.m_94151_((inputText) -> {
                    try {
                        // Any exception from the parser leaves the stored value unchanged and only
                        // marks the row and the box invalid.
                        T value = config.getParser().apply(inputText);
                        config.setValue(value);
                        // Mark the entry and the edit box as valid
                        valid = true;
                        editBox.setValid(true);
                    } catch (Exception e) {
                        // Mark the entry and the edit box as invalid
                        valid = false;
                        editBox.setValid(false);
                    }
                });

                // The reset button is given the edit box along with the config value.
                resetButton = ConfigScreenUtils.createIconResetButton(config, editBox);
                this.children.add(editBox);
                this.children.add(resetButton);
                widget = editBox;
            }

            @Override
            public void refreshEntry() {
                this.editBox.m_94144_(this.config.getValue().toString());
            }
        }

        public class NumberValueEntry<T extends Number & Comparable<T>> extends ConfigEntry {
            private final ConfigEditBox<T> editBox;

            public NumberValueEntry(ConfigValue<T> config) {
                super(config);

                this.editBox = new ConfigEditBox<>(ConfigScreen.this.f_96547_, 0, 0, 100, 20, config);
                this.refreshEntry();
                this.editBox.m_94151_((inputText) -> {
                    try {
                        // Parse the input text to a number and check if it is in the range
                        T value = config.getParser().apply(inputText);
                        // An out-of-range number is thrown into the same catch as a parse error.
                        // For a range of 0 to 10, input "15" parses, fails isInRange, and the
                        // stored value stays as it was.
                        if (config instanceof NumberValue<T> numberConfig && !numberConfig.isInRange(value)) throw new Exception();
                        config.setValue(value);
                        // Mark the entry and the edit box as valid
                        valid = true;
                        editBox.setValid(true);
                    } catch (Exception e) {
                        // Mark the entry and the edit box as invalid
                        valid = false;
                        editBox.setValid(false);
                    }
                });

                resetButton = ConfigScreenUtils.createIconResetButton(config, editBox);
                this.children.add(editBox);
                this.children.add(resetButton);
                widget = editBox;
            }

            @Override
            public void refreshEntry() {
                this.editBox.m_94144_(this.config.getValue().toString());
            }
        }

        public class BooleanEntry extends ConfigEntry {
            private final CycleButton<Boolean> button;

            public BooleanEntry(ConfigValue<Boolean> config) {
                super(config);

                // The green "true" and red "false" labels are the only two states. Each cycle
                // writes the new Boolean straight into the ConfigValue.
                this.button = CycleButton.m_168896_(Component.m_237113_("true").m_130940_(ChatFormatting.GREEN), Component.m_237113_("false").m_130940_(ChatFormatting.RED)).m_168929_().m_168936_(0, 0, 100, 20, Component.m_237113_(config.getKey()), (cycleButton, newValue) -> {
                    // Update the configuration value when the boolean value changes
                    config.setValue(newValue);
                });
                // Run after the button exists and its callback is attached, to show the stored
                // value.
                this.refreshEntry();

                this.resetButton = ConfigScreenUtils.createIconResetButton(config, button);
                this.children.add(button);
                this.children.add(resetButton);
                widget = this.button;
            }

            @Override
            public void refreshEntry() {
                this.button.m_168892_((Boolean) this.config.getValue());
            }
        }

        public class EnumEntry<E extends Enum<E>> extends ConfigEntry {

            private final CycleButton<E> button;
            private final Button enumEditButton;

            /**
             * The cycle covers every constant of the default value's enum class, in declaration
             * order.
             */
            public EnumEntry(ConfigValue<Enum<E>> config) {
                super(config);

                // Get all values of the enum type
                EnumSet<E> values = EnumSet.allOf(config.getDefaultValue().getDeclaringClass());

                // Create a new CycleButton with the allowed values
                this.button = CycleButton.m_168894_((E value) -> Component.m_237113_(value.name())).m_232502_(values).m_168929_().m_168936_(0, 0, 100, 20, Component.m_237113_(config.getKey()), (cycleButton, newValue) -> {
                    // Update the configuration value when the button is cycled
                    config.setValue(newValue);
                });
                this.refreshEntry();

                this.enumEditButton = ConfigScreenUtils.createEditButton((button) -> {
                    // The full-screen editor writes its choice through Config.setValue by key, not
                    // through the ConfigValue object.
                    EnumConfigScreen<E> newScreen = new EnumConfigScreen<>(ConfigScreen.this, config, (newValue) -> ConfigScreen.this.config.setValue(config.getKey(), newValue));
                    Objects.requireNonNull(f_93386_).m_91152_(newScreen);
                });
                this.resetButton = ConfigScreenUtils.createIconResetButton(config, button);
                this.children.add(button);
                this.children.add(enumEditButton);
                this.children.add(resetButton);
                widget = this.button;
            }

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.m_6311_(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                // The edit button sits 20 pixels left of the cycle button drawn by ConfigEntry at
                // entryRight - 195.
                enumEditButton.m_264152_(entryRight - 215, entryTop);
                enumEditButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
            }

            @Override
            public void refreshEntry() {
                // Reads the value back from Config by key, matching the path the edit screen uses
                // to write it.
                this.button.m_168892_(ConfigScreen.this.config.getValue(this.config.getKey()));
            }
        }

        public class ListEntry extends ConfigEntry {
            private final Button editListButton;
            private final ConfigEditBox<?> editBox;

            /**
             * Lists can be edited either inline as comma-separated text or on a separate
             * ListConfigScreen. Both paths store through Config.setValue by key.
             */
            public ListEntry(ConfigValue<List<?>> config) {
                super(config);

                this.editListButton = ConfigScreenUtils.createEditButton((button) -> {
                    ListConfigScreen newScreen = new ListConfigScreen(ConfigScreen.this, config, newValues -> ConfigScreen.this.config.setValue(config.getKey(), newValues));
                    Objects.requireNonNull(f_93386_).m_91152_(newScreen);
                });

                this.editBox = new ConfigEditBox<>(ConfigScreen.this.f_96547_, 0, 0, 100, 20, config);
                this.refreshEntry();
                this.editBox.m_94151_((inputText) -> {
                    try {
                        // The whole text is parsed each time it changes. A parser exception keeps
                        // the old list and marks the row invalid.
                        ConfigScreen.this.config.setValue(config.getKey(), config.getParser().apply(inputText));
                        valid = true;
                        editBox.setValid(true);
                    } catch (Exception e) {
                        valid = false;
                        editBox.setValid(false);
                    }
                });

                this.resetButton = ConfigScreenUtils.createIconResetButton((button) -> {
                    // Resets the value through Config by key, then rewrites the box text from the
                    // default value.
                    ConfigScreen.this.config.setValue(config.getKey(), config.getDefaultValue());
                    this.refreshEntry();
                });
                this.children.add(editListButton);
                this.children.add(editBox);
                this.children.add(resetButton);
                widget = this.editBox;
            }

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.m_6311_(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                // Placed at entryRight - 215, left of the text box, the same spot EnumEntry uses
                // for its edit button.
                editListButton.m_264152_(entryRight - 215, entryTop);
                editListButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
            }

            @Override
            public void refreshEntry() {
                // Each element's toString is joined with ", ", so the list [1, 2, 3] shows as "1,
                // 2, 3".
                this.editBox.m_94144_(((List<?>) this.config.getValue()).stream().map(Object::toString).collect(Collectors.joining(", ")));
            }
        }
    }
}
