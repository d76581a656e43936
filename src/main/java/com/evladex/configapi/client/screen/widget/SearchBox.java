/*
 * A search field with a 20 by 20 icon at its right end, labelled "itemGroup.search", with
 * placeholder text and a tooltip. The icon shows a magnifier while the field is empty and a cancel
 * mark once it has text, and has a highlighted variant when m_274382_ holds and the pointer is
 * over it. Clicking the icon, or a button-1 click inside the field, clears the text and ends
 * handling of that click. updateSearchTextFieldSuggestion sets a suggestion from the first
 * ValueList entry name that contains the typed text.
 */
package com.evladex.configapi.client.screen.widget;

import com.evladex.configapi.client.screen.list.ValueList;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SearchBox extends EditBox {
    private static final ResourceLocation SEARCH_MAGNIFIER = new ResourceLocation("configapi", "textures/gui/widget/search_magnifier.png");
    private static final ResourceLocation SEARCH_MAGNIFIER_HIGHLIGHTED = new ResourceLocation("configapi", "textures/gui/widget/search_magnifier_highlighted.png");
    private static final ResourceLocation CANCEL = new ResourceLocation("configapi", "textures/gui/widget/cancel.png");
    private static final ResourceLocation CANCEL_HIGHLIGHTED = new ResourceLocation("configapi", "textures/gui/widget/cancel_highlighted.png");

    public SearchBox(Font pFont, int pX, int pY, int pWidth, int pHeight) {
        super(pFont, pX, pY, pWidth, pHeight, Component.m_237115_("itemGroup.search"));
        this.m_257771_(Component.m_237113_("Search...").m_130940_(ChatFormatting.DARK_GRAY));
        this.m_257544_(Tooltip.m_257550_(Component.m_237113_("Search for the tooltip with '#'")));
        this.m_257427_(10000);
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        if (this.f_93624_) {
            // While f_93624_ holds, a button-1 click inside the field or a click of any button on
            // the icon clears the text and returns true, so EditBox never receives that click.
            if ((pButton == 1 && m_5953_(pMouseX, pMouseY)) || isMouseOverImage(pMouseX, pMouseY)) {
                this.m_94144_("");
                return true;
            }
        }
        return super.m_6375_(pMouseX, pMouseY, pButton);
    }

    @Override
    public boolean m_5953_(double pMouseX, double pMouseY) {
        // The bounds check is done here instead of in super: the pointer must fall in the
        // half-open rectangle from m_252754_, m_252907_ covering f_93618_ by f_93619_.
        boolean isMouseCurrentlyOver = this.f_93624_ && pMouseX >= this.m_252754_() && pMouseX < this.m_252754_() + this.f_93618_ && pMouseY >= this.m_252907_() && pMouseY < this.m_252907_() + this.f_93619_;
        // Any hover check with the pointer outside calls m_93692_(false) if m_93696_ holds.
        if (!isMouseCurrentlyOver && this.m_93696_()) {
            m_93692_(false);
        }
        return isMouseCurrentlyOver;
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        // Calls m_93692_(false) on key code 257; the key is still handed to EditBox afterwards.
        if (pKeyCode == 257) {
            m_93692_(false);
        }
        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    @Override
    public void m_87963_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.m_87963_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        ResourceLocation image;
        // Empty text shows the magnifier and any text shows the cancel mark; each uses its
        // highlighted texture only when m_274382_ holds and the pointer is over the icon.
        if (!isTextFieldEmpty()) image = this.m_274382_() && isMouseOverImage(pMouseX, pMouseY) ? CANCEL_HIGHLIGHTED : CANCEL;
        else image = this.m_274382_() && isMouseOverImage(pMouseX, pMouseY) ? SEARCH_MAGNIFIER_HIGHLIGHTED : SEARCH_MAGNIFIER;
        // The icon overlaps the field's last 20 units of width, and the x value matches the one
        // isMouseOverImage computes.
        pGuiGraphics.m_280163_(image, m_252754_() + m_5711_() - 20, m_252907_(), 0, 0, 20, 20, 20, 20);
    }

    public boolean isMouseOverImage(double mouseX, double mouseY) {
        int imageX = m_252754_() + m_5711_() - 20;
        int imageY = m_252907_();
        int imageWidth = 20;
        int imageHeight = 20;
        // Returns false whenever m_94213_ is false, which also stops icon clicks in m_6375_.
        return this.m_94213_() && mouseX >= imageX && mouseX < imageX + imageWidth && mouseY >= imageY && mouseY < imageY + imageHeight;
    }

    public boolean isTextFieldEmpty() {
        return this.m_94155_().isEmpty();
    }

    /**
     * Works on the searchBox argument, not on this. Example: entries ["Max Speed"] and text "sp"
     * match "Max Speed"; "sp" is found at index 4 in "max speed", so the suggestion is
     * substring(6), "eed".
     */
    public void updateSearchTextFieldSuggestion(SearchBox searchBox, String searchText, List<? extends ValueList.Entry<?>> entries) {
        // Empty text, or text that no entry name contains, sets the suggestion to "".
        if (!searchText.isEmpty()) {
            // Only the first match in list order is used; matching ignores case.
            Optional<? extends ValueList.Entry<?>> optional = entries.stream().
                    filter(info -> info.getEntryName().toLowerCase().
                            contains(searchText.toLowerCase())).findFirst();
            if (optional.isPresent()) {
                String displayName = optional.get().getEntryName();
                int index = displayName.toLowerCase().indexOf(searchText.toLowerCase());
                searchBox.m_94167_(displayName.substring(index + searchText.length()));
            } else searchBox.m_94167_("");
        } else searchBox.m_94167_("");
    }
}
