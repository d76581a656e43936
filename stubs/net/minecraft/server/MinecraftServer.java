// Stand-in for Minecraft 1.20.4 (not the game): the server of an open world, known by its world folder.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldPath;

    public MinecraftServer(Path worldPath) {
        this.worldPath = worldPath;
    }

    public Path m_129843_(LevelResource resource) {
        return this.worldPath.resolve(resource.id());
    }
}
