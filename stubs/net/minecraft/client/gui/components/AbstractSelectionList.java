// Stand-in for Minecraft 1.20.4 (not the game): a scrolling list of rows, each row an entry.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.CommonComponents;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> extends AbstractContainerWidget {
    protected final Minecraft f_93386_;
    private final int itemHeight;
    private final List<E> children = new ArrayList<>();
    private double scrollAmount;
    private E selected;
    private E hovered;

    public AbstractSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, CommonComponents.f_237098_);
        this.f_93386_ = minecraft;
        this.itemHeight = itemHeight;
    }

    @Override
    public List<E> m_6702_() {
        return this.children;
    }

    protected int m_7085_(E entry) {
        this.children.add(entry);
        return this.children.size() - 1;
    }

    protected void m_93516_() {
        this.children.clear();
        this.selected = null;
    }

    public E m_93511_() {
        return this.selected;
    }

    public void m_6987_(E entry) {
        this.selected = entry;
    }

    protected E m_168795_() {
        return this.hovered;
    }

    public void m_93410_(double amount) {
        int maxScroll = Math.max(0, this.children.size() * this.itemHeight - (this.f_93619_ - 4));
        this.scrollAmount = Math.max(0, Math.min(amount, maxScroll));
    }

    public double m_93517_() {
        return this.scrollAmount;
    }

    // The stand-in list draws no background of its own
    public void m_93488_(boolean renderBackground) {
    }

    public int m_5759_() {
        return 220;
    }

    protected int m_5756_() {
        return this.f_93618_ / 2 + 124;
    }

    /**
     * Rows are drawn without clipping, and no scrollbar or list background is drawn. The game
     * clips rows to the list's area and draws a scrollbar once the rows overflow it.
     */
    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.hovered = this.m_5953_(mouseX, mouseY) ? this.entryAt(mouseX, mouseY) : null;
        int rowWidth = this.m_5759_();
        int rowLeft = this.m_252754_() + this.f_93618_ / 2 - rowWidth / 2 + 2;
        for (int i = 0; i < this.children.size(); i++) {
            int top = this.m_252907_() + 4 - (int) this.scrollAmount + i * this.itemHeight;
            if (top + this.itemHeight >= this.m_252907_() && top <= this.m_306468_()) {
                E entry = this.children.get(i);
                if (entry == this.selected) {
                    // the selected row's outline, white while the list has the focus, black inside
                    int left = this.m_252754_() + (this.f_93618_ - rowWidth) / 2;
                    int right = this.m_252754_() + (this.f_93618_ + rowWidth) / 2;
                    graphics.m_280509_(left, top - 2, right, top + this.itemHeight - 2, this.m_93696_() ? 0xFFFFFFFF : 0xFF808080);
                    graphics.m_280509_(left + 1, top - 1, right - 1, top + this.itemHeight - 3, 0xFF000000);
                }
                entry.m_6311_(graphics, i, top, rowLeft, rowWidth, this.itemHeight - 4, mouseX, mouseY, entry == this.hovered, partialTick);
            }
        }
    }

    // The entry under the mouse gets the click, and the focus if it takes it
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Any mouse button reaches the entry here, and the scrollbar cannot be dragged. The game
        // takes only the left button into the list, and a click on its scrollbar starts a drag.
        if (!this.m_5953_(mouseX, mouseY)) {
            return false;
        }
        E entry = this.entryAt(mouseX, mouseY);
        if (entry != null && entry.m_6375_(mouseX, mouseY, button)) {
            this.setFocused(entry);
            return true;
        }
        return false;
    }

    // Half a row per notch of the wheel, up (a positive amount) towards the top
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double scrollX, double scrollY) {
        this.m_93410_(this.scrollAmount - scrollY * this.itemHeight / 2.0);
        return true;
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
    }

    private E entryAt(double mouseX, double mouseY) {
        int center = this.m_252754_() + this.f_93618_ / 2;
        int half = this.m_5759_() / 2;
        int offset = (int) Math.floor(mouseY - this.m_252907_()) + (int) this.scrollAmount - 4;
        int row = offset / this.itemHeight;
        if (mouseX < this.m_5756_() && mouseX >= center - half && mouseX <= center + half && offset >= 0 && row < this.children.size()) {
            return this.children.get(row);
        }
        return null;
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTick);
    }
}
