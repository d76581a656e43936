/*
 * Lets the user pick a local world and edit or open one server config stored under that world's
 * "serverconfig" folder. The list is filled from the client's level storage when the screen
 * initialises: recent worlds only, sorted by name. Clicking a row points the shared Config at the
 * chosen world's folder, which is the state both the row's select button and the screen's "Open
 * Config File" button rely on. Selecting a world rebuilds the config's data, loads it, saves it
 * and opens ConfigScreen with true as the last argument.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.list.ModObjectSelectionList;
import com.evladex.configapi.client.screen.widget.ImageTextButton;
import com.evladex.configapi.config.Config;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.FaviconTexture;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.level.storage.LevelStorageException;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.LevelSummary;

import org.jetbrains.annotations.NotNull;

public class ConfigWorldSelectionScreen extends ModScreen {

    private final Config config;
    private final String modDisplayName;

    private ConfigWorldSelectionList list;
    private Button openFileButton;
    private Button doneButton;

    public ConfigWorldSelectionScreen(ModScreen lastScreen, String modDisplayName, Config config) {
        // Background, list background and logo are taken from the previous screen, so the look
        // stays the same.
        super(lastScreen, Component.m_237113_("Select World"), lastScreen.getBackgroundTexture(), lastScreen.getListBackgroundTexture(), lastScreen.getLogoLocation());

        this.modDisplayName = modDisplayName;
        this.config = config;
    }

    @Override
    public void m_7856_() {
        // Rows here use a spacing of 50, taller than the 40 of the type list, to fit the icon and
        // three text lines.
        this.m_7787_(this.list = new ConfigWorldSelectionList(50));
        this.m_7787_(this.doneButton = Button.m_253074_(CommonComponents.f_130655_, (button) -> {
            this.m_7379_();
        }).m_252987_(this.f_96543_ / 2, this.f_96544_ - 27, 150, 20).m_253136_());
        this.m_7787_(this.openFileButton = Button.m_253074_(Component.m_237113_("Open Config File"), (button) -> {
            ConfigWorldSelectionList.Entry selected = this.list.m_93511_();
            if (selected != null) {
                // A missing file gets its data rebuilt from the configurator before saving, so the
                // file written holds the config's structure.
                if (!selected.config.getConfigFile().exists()) {
                    selected.config.setConfigData(selected.config.configureConfigData(selected.config.getConfigurator()));
                    selected.config.save();
                }
                Style style = Style.f_131099_.m_131142_(new ClickEvent(ClickEvent.Action.OPEN_FILE, selected.config.getConfigFile().getAbsolutePath()));
                this.m_5561_(style);
            }
        }).m_252987_(this.f_96543_ / 2 - 150, this.f_96544_ - 27, 150, 20).m_253136_());
        super.m_7856_();
    }

    public void m_88315_(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.list.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.doneButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.openFileButton.m_88315_(graphics, mouseX, mouseY, partialTicks);

        // Any selection enables the button, since selecting a row has already set the config's
        // file to that world.
        this.openFileButton.f_93623_ = this.list.m_93511_() != null;
    }

    public class ConfigWorldSelectionList extends ModObjectSelectionList<ConfigWorldSelectionList.Entry> {

        public ConfigWorldSelectionList(int buttonSpacing) {
            super(ConfigWorldSelectionScreen.this.getListBackgroundTexture(), ConfigWorldSelectionScreen.this.f_96541_,
                    ConfigWorldSelectionScreen.this.f_96543_, ConfigWorldSelectionScreen.this.f_96544_ - 64, 32, buttonSpacing);
            this.constructEntries();
        }

        public void constructEntries() {
            try {
                LevelStorageSource levelSource = Minecraft.m_91087_().m_91392_();
                // join() blocks until the summaries have loaded.
                List<LevelSummary> levels = new ArrayList<>(levelSource.m_230813_(levelSource.m_230833_()).join());

                // with more than 6 worlds, drop the 3 least recently played ones
                if (levels.size() > 6) {
                    // Sorting by the last-played timestamp in ascending order puts the oldest
                    // first, e.g. 7 worlds leave 4 rows and 10 leave 7; with 6 or fewer, every
                    // world is kept.
                    List<LevelSummary> leastRecentlyPlayed = levels.stream().sorted(Comparator.comparing(LevelSummary::m_78366_)).limit(3).toList();
                    levels.removeAll(leastRecentlyPlayed);
                }

                // The rows left are ordered by level name, not by recency.
                levels.stream().sorted(Comparator.comparing(LevelSummary::m_78361_)).forEach(levelSummary ->
                        this.m_7085_(new Entry(ConfigWorldSelectionScreen.this.config, levelSummary)));
            } catch (LevelStorageException exception) {
                // On failure the error is logged and the list stays empty instead of the screen
                // failing to open.
                ConfigAPI.LOGGER.error("Could not load level list", exception);
            }
        }

        public int m_5759_() {
            return this.f_93618_;
        }

        protected int m_5756_() {
            return this.f_93618_ - 50;
        }

        public class Entry extends ModObjectSelectionList.Entry<Entry> {
            private final LevelSummary summary;

            private final String levelName;
            private final Path iconFile;

            /**
             * The button applies the world's path, rebuilds the data, then loads and saves before
             * opening the editor, so the editor starts from whatever was read at that path.
             */
            private final ImageTextButton selectButton;

            private final Config config;
            private final FaviconTexture icon;

            public Entry(Config config, LevelSummary summary) {
                this.config = config;
                this.summary = summary;
                this.levelName = summary.m_78361_();
                this.iconFile = summary.m_230875_();
                this.selectButton = ConfigScreenUtils.createSelectButton((button ->  {
                    this.config.setConfigFile(this.getServerConfigPath(this.summary.m_78358_()));
                    config.setConfigData(config.configureConfigData(config.getConfigurator()));
                    this.config.load();
                    this.config.save();
                    ConfigScreen configScreen = new ConfigScreen(ConfigWorldSelectionScreen.this, Component.m_237119_(), ConfigWorldSelectionScreen.this.modDisplayName, config, 0, true);
                    Objects.requireNonNull(ConfigWorldSelectionScreen.this.f_96541_).m_91152_(configScreen);
                }));

                this.icon = this.loadWorldIcon();
            }

            @Override
            public void m_6311_(@NotNull GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.m_6311_(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                int entryWidth = entryRight - entryLeft;
                int entryCenter = entryWidth / 2;

                // The world icon is drawn as a 44 by 44 square starting 150 left of entryCenter.
                graphics.m_280163_(this.icon.m_289196_(), entryCenter - 150, entryTop + 1, 0.0F, 0.0F, 44, 44, 44, 44);

                this.selectButton.m_264152_(entryCenter + 100, entryTop + 11);
                this.selectButton.m_88315_(graphics, mouseX, mouseY, partialTicks);

                graphics.m_280488_(ConfigWorldSelectionScreen.this.f_96547_, this.levelName, entryCenter - 100, entryTop + 8, 0xFFFFFF);
                // The second line shows the level id and its last-played time in
                // SimpleDateFormat's default pattern for the current locale.
                graphics.m_280488_(ConfigWorldSelectionScreen.this.f_96547_, this.summary.m_78358_() + " (" + new SimpleDateFormat().format(new Date(this.summary.m_78366_())) + ")", entryCenter - 100, entryTop + 18, -8355712);
                graphics.m_280430_(ConfigWorldSelectionScreen.this.f_96547_, this.summary.m_78376_(), entryCenter - 100, entryTop + 28, -8355712);
            }

            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                // The file is redirected on every click, before selection, so the screen's "Open
                // Config File" button opens the config for the world last clicked.
                this.config.setConfigFile(this.getServerConfigPath(this.summary.m_78358_()));
                ConfigWorldSelectionList.this.m_6987_(this);

                // A click missing the select button falls through to the base entry.
                return this.selectButton.m_6375_(mouseX, mouseY, button) || super.m_6375_(mouseX, mouseY, button);
            }

            @Override
            public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
                return this.selectButton.m_7933_(keyCode, scanCode, modifiers) || super.m_7933_(keyCode, scanCode, modifiers);
            }

            @Override
            public @NotNull Component m_142172_() {
                return Component.m_237113_(this.levelName);
            }

            private FaviconTexture loadWorldIcon() {
                // The texture is created for this level id even when no icon can be read, so
                // m_289196_ always has something to draw.
                FaviconTexture faviconTexture = FaviconTexture.m_289210_(Objects.requireNonNull(ConfigWorldSelectionScreen.this.f_96541_).m_91097_(), this.summary.m_78358_());
                if (this.iconFile != null && Files.isRegularFile(this.iconFile)) {
                    try (InputStream inputStream = Files.newInputStream(this.iconFile)) {
                        faviconTexture.m_289201_(NativeImage.m_85058_(inputStream));
                    } catch (IOException exception) {
                        ConfigAPI.LOGGER.error("Invalid icon for world " + this.summary.m_78358_(), exception);
                    }
                }

                return faviconTexture;
            }

            public Path getServerConfigPath(String worldId) {
                String serverConfigFolder = "serverconfig";
                // The folder is "serverconfig" inside the world's own directory.
                Path configDirectory = Minecraft.m_91087_().m_91392_().m_289874_(worldId).resolve(serverConfigFolder);
                if (!Files.isDirectory(configDirectory)) {
                    try {
                        Files.createDirectories(configDirectory);
                    } catch (IOException e) {
                        // Creation failure is only logged; the path is still returned, and later
                        // saves there depend on Config's own handling.
                        ConfigAPI.LOGGER.error("Could not create serverconfig directory!", e);
                    }
                }

                return configDirectory;
            }
        }
    }
}
