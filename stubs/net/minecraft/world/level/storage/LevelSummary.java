// Stand-in for Minecraft 1.20.4 (not the game): a world in the saves folder; its name is its folder's.
package net.minecraft.world.level.storage;

import java.nio.file.Path;

import net.minecraft.network.chat.Component;

public class LevelSummary {
    private final Path directory;
    private final long lastPlayed;

    LevelSummary(Path directory, long lastPlayed) {
        this.directory = directory;
        this.lastPlayed = lastPlayed;
    }

    public String m_78358_() {
        return this.directory.getFileName().toString();
    }

    public String m_78361_() {
        return m_78358_();
    }

    public long m_78366_() {
        return this.lastPlayed;
    }

    public Component m_78376_() {
        return Component.m_237119_();
    }

    public Path m_230875_() {
        return this.directory.resolve("icon.png");
    }
}
