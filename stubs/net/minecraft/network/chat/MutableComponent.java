// Stand-in for Minecraft 1.20.4 (not the game): a text and the formatting it carries.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<ChatFormatting> formatting = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    /**
     * Formats only pile up here; in the game a later color replaces an earlier one.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        this.formatting.add(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        this.formatting.addAll(List.of(formats));
        return this;
    }

    @Override
    public String getString() {
        return this.text;
    }

    // How the stand-in's renderer prints it: the text, then the formatting it carries
    @Override
    public String toString() {
        return '"' + this.text + '"' + (this.formatting.isEmpty() ? "" : " " + this.formatting.stream().map(Enum::name).toList());
    }
}
