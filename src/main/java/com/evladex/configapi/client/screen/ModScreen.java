/*
 * Base screen for the config screens: it keeps the screen to return to and three texture locations
 * that child screens copy, and it draws a logo icon plus a breadcrumb row of earlier screens.
 * getLastScreens follows lastScreen links from this screen while each one is a ModScreen.
 * createNavigationButtons turns up to five of them into buttons, oldest first, separated by ">"
 * labels, and setButtonPosX centres the row. Both subclasses call this m_7856_ last, after adding
 * their own widgets.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.screen.widget.IconWidget;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ModScreen extends Screen {

    /**
     * May be any Screen; the first one that is not a ModScreen ends the breadcrumb chain.
     */
    protected final Screen             lastScreen;
    private final   ResourceLocation   background;
    private final   ResourceLocation   listBackground;
    private final   ResourceLocation   logoLocation;
    private         IconWidget         iconWidget;

    public ModScreen(Screen lastScreen, Component title, ResourceLocation background, ResourceLocation listBackground, ResourceLocation logoLocation) {
        super(title);

        this.lastScreen = lastScreen;
        this.background = background;
        this.listBackground = listBackground;
        this.logoLocation = logoLocation;
    }

    @Override
    protected void m_7856_() {
        // Logo icon at (20, 5), 20 by 20, using the texture passed to the constructor.
        this.m_7787_(this.iconWidget = new IconWidget(20, 5, 20, 20, Component.m_237113_("Mod Logo Widget"), this.logoLocation));
        this.createNavigationButtons().forEach(navigationButton -> this.m_142416_(navigationButton));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.iconWidget.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public void m_280273_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // In a world only the top and bottom bars are drawn; otherwise the whole screen is tiled
        if (this.f_96541_ != null && this.f_96541_.f_91073_ != null) {
            this.m_293900_(graphics);
            graphics.m_280246_(0.25F, 0.25F, 0.25F, 1.0F);
            graphics.m_280163_(this.background, 0, 0, 0.0F, 0.0F, this.f_96543_, 32, 32, 32);
            graphics.m_280163_(this.background, 0, this.f_96544_ - 32, 0.0F, 0.0F, this.f_96543_, 32, 32, 32);
            // Tint is reset to white so later drawing is not darkened.
            graphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        } else {
            graphics.m_280246_(0.25F, 0.25F, 0.25F, 1.0F);
            // Outside a world the background texture is tiled over the whole screen in 32 by 32
            // steps at quarter brightness.
            graphics.m_280398_(this.background, 0, 0, 0, 0.0F, 0.0F, this.f_96543_, this.f_96544_, 32, 32);
            graphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public void m_7379_() {
        // Switches back to lastScreen only when f_96541_ is set; otherwise this does nothing.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(this.lastScreen);
        }
    }

    public Screen getLastScreen() {
        return lastScreen;
    }

    public ResourceLocation getBackgroundTexture() {
        return background;
    }

    public ResourceLocation getListBackgroundTexture() {
        return listBackground;
    }

    public ResourceLocation getLogoLocation() {
        return logoLocation;
    }

    // Builds a breadcrumb of the previous screens, separated by ">" labels
    private List<Button> createNavigationButtons() {
        final List<Screen> lastScreens = this.getLastScreens();
        final int maxSize = 5;
        final int posY = 4;
        final List<Button> buttons = new LinkedList<>();
        // lastScreens runs from this screen backwards, so index size - 1 - i puts the oldest shown
        // screen first; with this screen and six ancestors, size is 5, the buttons cover
        // lastScreens[4] down to [0], and the first is labelled ". . ." because more than five
        // exist, though clicking it still opens that screen.
        int size = Math.min(maxSize, lastScreens.size());
        for (int i = 0; i < size; i++) {
            final Screen screen = lastScreens.get(size - 1 - i);
            // False only for the current screen, which always comes last; its button gives no
            // sound, no hover colour and no action.
            final boolean otherScreen = screen != this;
            final Component title = i == 0 && lastScreens.size() > maxSize ? Component.m_237113_(". . .") : screen.m_96636_();
            // A screen in the chain with an empty title must be a ConfigScreen, because its label
            // comes from that class's config type and the cast fails otherwise.
            final Component displayText = title.getString().isEmpty() ? Component.m_237113_(((ConfigScreen) screen).config.getType().getFormattedName()) : title;
            // Each button is exactly its text width plus 4 pixels, so the row packs tightly.
            buttons.add(new Button(0, posY, this.f_96547_.m_92852_(displayText) + 4, 20, displayText, onPress -> {
                if (otherScreen)
                    Objects.requireNonNull(this.f_96541_).m_91152_(screen);
            }, Supplier::get) {
                @Override
                public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                    // Gold on hover for buttons that lead somewhere, white otherwise.
                    final int color = otherScreen && this.m_198029_() ? 0xFFD700 : 0xFFFFFF;
                    // Text is centred; for a 20-pixel-high button the y offset is (20 - 8) / 2 =
                    // 6.
                    graphics.m_280653_(ModScreen.this.f_96547_, this.m_6035_(), this.m_252754_() + this.f_93618_ / 2, this.m_252907_() + (this.f_93619_ - 8) / 2, color);
                }

                @Override
                public void m_7435_(SoundManager soundManager) {
                    if (otherScreen)
                        super.m_7435_(soundManager);
                }
            });
            // Separators go between buttons only, never after the last, and have an empty action
            // and no click sound.
            if (i < size - 1) {
                buttons.add(new Button(0, posY, this.f_96547_.m_92895_(">") + 4, 20, Component.m_237113_(">").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD), onPress -> {
                }, Supplier::get) {
                    @Override
                    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                        graphics.m_280653_(ModScreen.this.f_96547_, this.m_6035_(), this.m_252754_() + this.f_93618_ / 2, this.m_252907_() + (this.f_93619_ - 8) / 2, 0xFFFFFF);
                    }

                    @Override
                    public void m_7435_(SoundManager soundManager) {
                    }
                });
            }
        }

        this.setButtonPosX(buttons);
        return buttons;
    }

    private void setButtonPosX(List<Button> buttons) {
        // Row start is half the leftover width; a 400-wide screen with buttons totalling 160
        // starts at 120, and each next button starts where the previous one ends.
        int posX = (this.f_96543_ - buttons.stream().mapToInt(AbstractWidget::m_5711_).sum()) / 2;
        for (Button navigationButton : buttons) {
            navigationButton.m_252865_(posX);
            posX += navigationButton.m_5711_();
        }
    }

    private List<Screen> getLastScreens() {
        final List<Screen> lastScreens = new LinkedList<>();
        Screen lastScreen = this;

        // Stops at the first non-ModScreen, which is not included, so the list always begins with
        // this screen.
        while (lastScreen instanceof ModScreen) {
            lastScreens.add(lastScreen);
            lastScreen = ((ModScreen) lastScreen).getLastScreen();
        }

        return lastScreens;
    }
}
