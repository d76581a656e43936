/*
 * Shows every registered config in a scrollable list, grouped under optional per-type headings, so
 * the user can open one in an editor or open its file on disk. The screen's init builds the list,
 * whose constructor fills it right away, then adds the two bottom buttons. Each frame it draws the
 * list and buttons and re-derives whether "Open Config File" is usable from the current selection.
 * Client-side configs open a ConfigScreen directly. Server configs go to
 * ConfigWorldSelectionScreen, unless Minecraft.m_91087_().m_91090_() reports true, in which case
 * they are treated like the others.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.list.ModObjectSelectionList;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.example.ClientConfigs;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class ConfigTypeSelectionScreen extends ModScreen {

    /**
     * Only the values are read. Rows follow map iteration order across sets and insertion order
     * within each LinkedHashSet.
     */
    private final Map<Config.ConfigType, LinkedHashSet<Config>> configs;
    private ConfigTypeSelectionList list;
    private Button openFileButton;
    private Button doneButton;

    public ConfigTypeSelectionScreen(Screen lastScreen, ResourceLocation background, ResourceLocation listBackground, ResourceLocation logoLocation, Component title, Map<Config.ConfigType, LinkedHashSet<Config>> configs) {
        super(lastScreen, title, background, listBackground, logoLocation);
        this.configs = configs;
    }

    @Override
    protected void m_7856_() {
        // The list fills itself in its constructor, so its rows exist before either button is
        // added; 40 is the spacing passed to ModObjectSelectionList.
        this.m_7787_(this.list = new ConfigTypeSelectionList(40));
        // Both buttons are 150 wide and meet at the centre: with a width of 400, "Open Config
        // File" spans 50 to 200 and Done spans 200 to 350, both 27 pixels above the bottom.
        this.m_7787_(this.doneButton = Button.m_253074_(CommonComponents.f_130655_, (button) -> {
            this.m_7379_();
        }).m_252987_(this.f_96543_ / 2, this.f_96544_ - 27, 150, 20).m_253136_());
        this.m_7787_(this.openFileButton = Button.m_253074_(Component.m_237113_("Open Config File"), (button) -> {
            ConfigTypeSelectionList.Entry selected = this.list.m_93511_();
            if (selected != null) {
                // A missing file is written first so the OPEN_FILE click event points at a file
                // that exists.
                if (!selected.config.getConfigFile().exists()) {
                    selected.config.save();
                }
                Style style = Style.f_131099_.m_131142_(new ClickEvent(ClickEvent.Action.OPEN_FILE, selected.config.getConfigFile().getAbsolutePath()));
                // The file is opened by handing a click-event style to the screen's own
                // component-click handler rather than by calling the OS directly.
                this.m_5561_(style);
            }
        }).m_252987_(this.f_96543_ / 2 - 150, this.f_96544_ - 27, 150, 20).m_253136_());
        // The superclass init runs after this screen's widgets are registered.
        super.m_7856_();
    }

    public void m_88315_(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.list.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.doneButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.openFileButton.m_88315_(graphics, mouseX, mouseY, partialTicks);

        // Recomputed every frame: heading rows are plain Entry objects and fail the TypeEntry
        // pattern, and server rows are excluded, so only client-side config rows enable the
        // button.
        this.openFileButton.f_93623_ = this.list.m_93511_() instanceof ConfigTypeSelectionList.TypeEntry typeEntry && !typeEntry.isServerConfig;
    }

    public class ConfigTypeSelectionList extends ModObjectSelectionList<ConfigTypeSelectionList.Entry> {

        public ConfigTypeSelectionList(int buttonSpacing) {
            // The list is 64 pixels shorter than the screen and starts 32 down, e.g. a 240-high
            // screen gives a 176-high list.
            super(ConfigTypeSelectionScreen.this.getListBackgroundTexture(), ConfigTypeSelectionScreen.this.f_96541_,
                    ConfigTypeSelectionScreen.this.f_96543_, ConfigTypeSelectionScreen.this.f_96544_ - 64, 32, buttonSpacing);
            this.constructEntries();
        }

        public void constructEntries() {
            // One set spans the whole build, so each type gets a single heading, placed before its
            // first config, even when several sets hold configs of that type.
            HashSet<Config.ConfigType> addedConfigTypes = new HashSet<>();
            ConfigTypeSelectionScreen.this.configs.values().forEach(configs -> {
                for (Config config : configs) {
                    if (ClientConfigs.ConfigTypeTitles.getValue() && !addedConfigTypes.contains(config.getType())) {
                        addedConfigTypes.add(config.getType());
                        this.m_7085_(new Entry(config, true));
                    }

                    // A server config gets the world-picking row unless the m_91090_ check on the
                    // client is true; then it is edited like any other config.
                    if (config.getType() == Config.ConfigType.SERVER && !Minecraft.m_91087_().m_91090_()) {
                        this.m_7085_(new ServerEntry(config));
                    } else {
                        this.m_7085_(new NormalEntry(config));
                    }
                }
            });
        }

        public int m_5759_() {
            return this.f_93618_;
        }

        protected int m_5756_() {
            // Returns the list width minus 50, e.g. 350 for a 400-wide list.
            return this.f_93618_ - 50;
        }

        /**
         * Base row. Built with the flag set, it draws a bold yellow "<type> Configurations"
         * heading; built without it, it draws nothing of its own and leaves title null.
         */
        public class Entry extends ModObjectSelectionList.Entry<Entry> {
            private Component title;
            private final boolean isConfigTypeTitle;

            protected final Config config;

            public Entry(Config config, boolean isConfigTypeTitle) {
                this.config = config;
                this.isConfigTypeTitle = isConfigTypeTitle;

                if (this.isConfigTypeTitle) {
                    this.title = Component.m_237113_(config.getType().getFormattedName() + " Configurations")
                            .m_130944_(ChatFormatting.BOLD, ChatFormatting.YELLOW);
                }
            }

            @Override
            public void m_6311_(@NotNull GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.m_6311_(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                int entryWidth = entryRight - entryLeft;
                // entryCenter is half the row width and is used directly as an x position, without
                // adding entryLeft.
                int entryCenter = entryWidth / 2;

                if (this.isConfigTypeTitle) {
                    graphics.m_280653_(ConfigTypeSelectionScreen.this.f_96547_, this.title, entryCenter, entryTop + 10, 0xFFFFFF);
                }
            }

            @Override
            public @NotNull Component m_142172_() {
                return this.title;
            }
        }

        /**
         * Row for one config: type icon, name and file name, an open button supplied by a
         * subclass, and a reset button for non-server configs only.
         */
        public class TypeEntry extends Entry {
            protected Button openConfigButton;
            protected Button resetButton;
            protected final ImageWidget imageWidget;

            protected final Config config;
            protected final boolean isServerConfig;

            public TypeEntry(Config config, boolean isServerConfig) {
                super(config, false);
                this.config = config;
                this.isServerConfig = isServerConfig;

                // Server rows leave resetButton null, which is why every later use of it sits
                // behind an isServerConfig check.
                if (!this.isServerConfig) {
                    this.resetButton = ConfigScreenUtils.createIconResetButton((button -> {
                        config.resetAllConfigs();
                    }));
                }

                // The icon is picked by the type's extension; see getImageWidgetLocation.
                this.imageWidget = ImageWidget.m_295223_(40, 40, getImageWidgetLocation(config), 40, 40);
            }

            @Override
            public void m_6311_(@NotNull GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.m_6311_(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                int entryWidth = entryRight - entryLeft;
                int entryCenter = entryWidth / 2;

                if (!this.isServerConfig) {
                    this.resetButton.m_264152_(entryCenter + 135, entryTop + 8);
                    this.resetButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
                    // The active flag is set after drawing, so a change in defaults shows on the
                    // next frame; the button is disabled when every value is already default.
                    this.resetButton.f_93623_ = !this.config.allConfigsOnDefault();
                }

                // With entryCenter 200 the icon sits at x 40, text at 80, the open button at 275
                // and the reset button at 335.
                this.imageWidget.m_264152_(entryCenter - 160, entryTop - 2);
                this.imageWidget.m_88315_(graphics, mouseX, mouseY, partialTicks);

                // openConfigButton is only null while a subclass constructor is still running;
                // NormalEntry and ServerEntry both assign it.
                if (this.openConfigButton != null) {
                    this.openConfigButton.m_264152_(entryCenter + 75, entryTop + 8);
                    this.openConfigButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
                    graphics.m_280488_(ConfigTypeSelectionScreen.this.f_96547_, this.config.getType().getFormattedName(), entryCenter - 120, entryTop + this.openConfigButton.m_93694_() / 2 - 3, 0xFFFFFF);
                    graphics.m_280430_(ConfigTypeSelectionScreen.this.f_96547_, Component.m_237113_(this.config.getFileName()).m_130940_(ChatFormatting.GRAY), entryCenter - 120, entryTop + this.openConfigButton.m_93694_() / 2 + 10, 0xFFFFFF);
                }
            }

            private static ResourceLocation getImageWidgetLocation(Config config) {
                // Resolves in the "configapi" namespace to
                // textures/gui/widget/<extension>_file.png.
                return new ResourceLocation("configapi", "textures/gui/widget/" + config.getType().extension() + "_file.png");
            }

            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                // The row is selected before the buttons see the click, so clicking anywhere on it
                // selects it even when no button is hit.
                ConfigTypeSelectionScreen.this.list.m_6987_(this);

                if (!this.isServerConfig) {
                    // The || short-circuits, so when the open button takes the click the reset
                    // button is never asked.
                    return this.openConfigButton.m_6375_(mouseX, mouseY, button) || this.resetButton.m_6375_(mouseX, mouseY, button);
                } else {
                    return this.openConfigButton.m_6375_(mouseX, mouseY, button);
                }
            }

            @Override
            public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
                if (!this.isServerConfig) {
                    // Keys go to the open button, then the reset button, then the base entry,
                    // stopping at the first that handles them.
                    return this.openConfigButton.m_7933_(keyCode, scanCode, modifiers) ||
                            this.resetButton.m_7933_(keyCode, scanCode, modifiers) ||
                            super.m_7933_(keyCode, scanCode, modifiers);
                } else {
                    return this.openConfigButton.m_7933_(keyCode, scanCode, modifiers) ||
                            super.m_7933_(keyCode, scanCode, modifiers);
                }
            }

            @Override
            public @NotNull Component m_142172_() {
                // Narration reads the file name rather than the heading title.
                return Component.m_237113_(this.config.getFileName());
            }
        }

        /**
         * Row for a config edited directly: its button opens a ConfigScreen on this config,
         * returning to this screen, with false as the last argument.
         */
        public class NormalEntry extends TypeEntry {

            public NormalEntry(Config config) {
                super(config, false);

                this.openConfigButton = ConfigScreenUtils.createModifyButton((button -> {
                    ConfigScreen configScreen = new ConfigScreen(ConfigTypeSelectionScreen.this, Component.m_237119_(), ConfigTypeSelectionScreen.this.f_96539_.getString(), config, 0, false);
                    Objects.requireNonNull(ConfigTypeSelectionScreen.this.f_96541_).m_91152_(configScreen);
                }));
            }
        }

        /**
         * Row for a server config whose file is chosen per world, so its button opens the world
         * picker instead of an editor.
         */
        public class ServerEntry extends TypeEntry {

            public ServerEntry(Config config) {
                super(config, true);

                this.openConfigButton = ConfigScreenUtils.createPickWorldButton((button -> {
                    ConfigWorldSelectionScreen worldSelectionScreen = new ConfigWorldSelectionScreen(ConfigTypeSelectionScreen.this, ConfigTypeSelectionScreen.this.f_96539_.getString(), config);
                    Objects.requireNonNull(ConfigTypeSelectionScreen.this.f_96541_).m_91152_(worldSelectionScreen);
                }));
            }
        }
    }
}
