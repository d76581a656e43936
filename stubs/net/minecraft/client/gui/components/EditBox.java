// Stand-in for Minecraft 1.20.4 (not the game): a one-line text field, typed into at its end.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;
    private String suggestion;
    private int textColor = 0xe0e0e0;
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94144_(String value) {
        this.value = value.length() > this.maxLength ? value.substring(0, this.maxLength) : value;
        this.onValueChange();
    }

    public String m_94155_() {
        return this.value;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public void m_94167_(String suggestion) {
        this.suggestion = suggestion;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (this.value.length() > maxLength) {
            this.value = this.value.substring(0, maxLength);
            this.onValueChange();
        }
    }

    public void m_94202_(int color) {
        this.textColor = color;
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public boolean m_94213_() {
        return this.f_93624_;
    }

    /**
     * Every character, control characters included, is appended at the end. The game drops
     * characters not allowed in chat and inserts at the cursor.
     */
    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!this.f_93624_ || !this.m_93696_()) {
            return false;
        }
        if (this.value.length() < this.maxLength) {
            this.value += codePoint;
            this.onValueChange();
        }
        return true;
    }

    // Backspace deletes the last character
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!this.f_93624_ || !this.m_93696_() || keyCode != 259) {
            return false;
        }
        if (!this.value.isEmpty()) {
            this.value = this.value.substring(0, this.value.length() - 1);
            this.onValueChange();
        }
        return true;
    }

    /**
     * Only the text, hint and suggestion are drawn. The game also draws the border, cursor and
     * selection, and scrolls text wider than the box.
     */
    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int x = this.m_252754_() + 4;
        int y = this.m_252907_() + (this.f_93619_ - 8) / 2;
        if (this.value.isEmpty() && this.hint != null && !this.m_93696_()) {
            graphics.m_280430_(this.font, this.hint, x, y, this.textColor);
        } else {
            graphics.m_280488_(this.font, this.value, x, y, this.textColor);
        }
        if (this.suggestion != null && !this.suggestion.isEmpty()) {
            graphics.m_280488_(this.font, this.suggestion, x + this.font.m_92895_(this.value), y, 0xff808080);
        }
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
    }

    private void onValueChange() {
        if (this.responder != null) {
            this.responder.accept(this.value);
        }
    }
}
