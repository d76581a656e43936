/*
 * A selection list that paints its own background texture under the entries and two edge strips
 * over them, with an entry base class that delegates row highlighting to ConfigScreenUtils. Both
 * layers depend on one flag, which the constructor sets to the opposite of
 * ConfigHelper.isInsideWorld(), so they are off by default inside a world. Changing the flag later
 * through m_93488_ updates this class and the superclass together.
 */
package com.evladex.configapi.client.screen.list;

import com.evladex.configapi.client.ConfigHelper;
import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.IBackgroundTexture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class ModObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends ObjectSelectionList<E> implements IBackgroundTexture {
    private final ResourceLocation listBackground;
    /**
     * Holds the value last passed to m_93488_ so m_87963_ can read it; the constructor overwrites
     * the initial true right away.
     */
    private boolean renderBackground = true;

    public ModObjectSelectionList(ResourceLocation listBackground, Minecraft mc, int width, int height, int pY0, int itemHeight) {
        super(mc, width, height, pY0, itemHeight);
        this.listBackground = listBackground;
        // Goes through the override below instead of writing the field, so the superclass and this
        // field always hold the same value.
        this.m_93488_(!ConfigHelper.isInsideWorld());
    }

    @Override
    public void m_93488_(boolean renderBackground) {
        super.m_93488_(renderBackground);
        this.renderBackground = renderBackground;
    }

    public boolean isRenderBackground() {
        return renderBackground;
    }

    @Override
    public void m_87963_(GuiGraphics pGuiGraphics, int mouseX, int mouseY, float partialTicks) {
        if (renderBackground) {
            // Drawn before super.m_87963_ so the entries end up on top; the region is f_93618_ by
            // f_93619_ over a 32 by 32 texture, anchored at the m_252754_, m_252907_ corner.
            pGuiGraphics.m_280246_(0.125F, 0.125F, 0.125F, 1.0F);
            pGuiGraphics.m_280398_(this.listBackground, this.m_252754_(), this.m_252907_(), 0, 0.0F, 0.0F, this.f_93618_, this.f_93619_, 32, 32);
            // Puts back the four 1.0 values before the entries are drawn; without it the 0.125
            // values would still apply inside super.m_87963_.
            pGuiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        }
        super.m_87963_(pGuiGraphics, mouseX, mouseY, partialTicks);
        if (renderBackground) {
            // Runs after the entries so the strips overlay them: a 4-unit band from m_252907_ down
            // and one ending at m_306468_, with the two color arguments swapped so the bands run
            // in opposite directions.
            pGuiGraphics.m_285978_(RenderType.m_286086_(), this.m_252754_(), this.m_252907_(), this.m_307439_(), this.m_252907_() + 4, -16777216, 0, 0);
            pGuiGraphics.m_285978_(RenderType.m_286086_(), this.m_252754_(), this.m_306468_() - 4, this.m_307439_(), this.m_306468_(), 0, -16777216, 0);
        }

    }

    @Override
    public ResourceLocation getBackgroundTexture() {
        return listBackground;
    }

    public static abstract class Entry<E extends ModObjectSelectionList.Entry<E>> extends ObjectSelectionList.Entry<E> {

        public void m_6311_(GuiGraphics pGuiGraphics, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float partialTick) {
            // highlightEntry takes left and width before top and height, unlike this method's
            // parameter order.
            ConfigScreenUtils.highlightEntry(pGuiGraphics, pLeft, pWidth, pTop, pHeight, pIsMouseOver);
        }

    }
}
