// Stand-in for Minecraft 1.20.4 (not the game): what clicking a text does.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    public enum Action {
        /**
         * Only OPEN_FILE here; the game has more click actions.
         */
        OPEN_FILE
    }
}
