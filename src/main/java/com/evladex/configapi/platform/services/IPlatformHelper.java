package com.evladex.configapi.platform.services;

import com.evladex.configapi.api.Environment;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

/**
 * Each loader supplies its own implementation. At most one of the four platform checks is expected
 * to be true at runtime.
 */
public interface IPlatformHelper {

    // Checks if a mod with the given id is loaded
    boolean isModLoaded(String modId);

    // Get config directory path
    Path getConfigDirectory();

    // Get server config path
    Path getServerConfigPath(MinecraftServer server);

    Environment getEnvironment();

    // Checks if the game is running on Fabric
    boolean isFabric();
    // Checks if the game is running on Quilt
    boolean isQuilt();
    // Checks if the game is running on Forge
    boolean isForge();
    // Checks if the game is running on NeoForge
    boolean isNeoForge();

    /**
     * True when either Fabric-family check is true.
     */
    default boolean isFabricOrQuilt() {
        return isFabric() || isQuilt();
    }

    /**
     * True when either Forge-family check is true.
     */
    default boolean isForgeOrNeoForge() {
        return isForge() || isNeoForge();
    }
}
