// Stand-in for Minecraft 1.20.4 (not the game): the client, its current screen, textures, saves and task queue.
package net.minecraft.client;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelStorageSource;

public class Minecraft {
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    // The client's world: the player's level while a world is open, null on the main menu
    public Object f_91073_;
    public Screen screen;
    public MinecraftServer singleplayerServer;
    public final int width = 640;
    public final int height = 360;
    private final TextureManager textureManager = new TextureManager();
    private final LevelStorageSource levelSource;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public Minecraft(Path gameDirectory) {
        this.levelSource = new LevelStorageSource(gameDirectory.resolve("saves"));
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /**
     * A null screen stays null and the old screen gets no removal call, whereas the game opens its
     * title screen when no world is open.
     */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.m_6575_(this, this.width, this.height);
        }
    }

    public TextureManager m_91097_() {
        return this.textureManager;
    }

    public LevelStorageSource m_91392_() {
        return this.levelSource;
    }

    public boolean m_91090_() {
        return this.singleplayerServer != null;
    }

    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    public void runTasks() {
        while (!this.tasks.isEmpty()) {
            this.tasks.poll().run();
        }
    }
}
