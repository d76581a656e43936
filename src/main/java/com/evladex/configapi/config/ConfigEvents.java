/*
 * Static lifecycle hooks that forward to the ConfigTracker singleton: client startup loads CLIENT
 * configs, server start loads the server configs, and server stop unloads them.
 */
package com.evladex.configapi.config;

import net.minecraft.server.MinecraftServer;

public class ConfigEvents {

    public static void onClientLoad() {
        ConfigTracker.get().loadConfigsForType(Config.ConfigType.CLIENT);
    }

    public static void onServerLoad(MinecraftServer server) {
        ConfigTracker.get().loadServerConfigs(server);
    }

    public static void onUnloadServer() {
        ConfigTracker.get().unloadServerConfigs();
    }
}
