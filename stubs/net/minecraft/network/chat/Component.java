// Stand-in for Minecraft 1.20.4 (not the game): a text with its formatting.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    // Stand-in: no language files, so a translatable text shows its key
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }

    static MutableComponent m_237119_() {
        return new MutableComponent("");
    }

    String getString();
}
