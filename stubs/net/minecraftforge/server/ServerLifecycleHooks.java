// Stand-in for Forge 49 (not the loader): where a world keeps its server configs.
package net.minecraftforge.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public class ServerLifecycleHooks {
    public static Path getServerConfigPath(MinecraftServer server) {
        Path serverConfig = server.m_129843_(new LevelResource("serverconfig"));
        try {
            return Files.createDirectories(serverConfig);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
