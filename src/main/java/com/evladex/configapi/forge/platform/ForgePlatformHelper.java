/*
 * Answers platform questions for Forge: whether a mod is loaded, the config folder, a server's
 * config path, the running side, and which loader this is.
 */
package com.evladex.configapi.forge.platform;

import com.evladex.configapi.api.Environment;
import com.evladex.configapi.platform.services.IPlatformHelper;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ForgePlatformHelper implements IPlatformHelper {

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public Path getConfigDirectory() {
        return FMLPaths.CONFIGDIR.get();
    }

    @Override
    public Path getServerConfigPath(MinecraftServer server) {
        return ServerLifecycleHooks.getServerConfigPath(server);
    }

    @Override
    public Environment getEnvironment() {
        // Maps the Forge dist to only two sides: a client build gives CLIENT and everything else
        // gives SERVER. COMMON is never returned.
        return FMLEnvironment.dist == Dist.CLIENT ? Environment.CLIENT : Environment.SERVER;
    }

    /**
     * Each of the four loader checks is a constant, and only isForge returns true.
     */
    @Override
    public boolean isFabric() {
        return false;
    }

    @Override
    public boolean isQuilt() {
        return false;
    }

    @Override
    public boolean isForge() {
        return true;
    }

    @Override
    public boolean isNeoForge() {
        return false;
    }
}
