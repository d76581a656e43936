/*
 * Looks up platform implementations through Java's ServiceLoader while this class initializes.
 */
package com.evladex.configapi.platform;

import com.evladex.configapi.api.Environment;
import com.evladex.configapi.platform.services.IConfigScreenHelper;
import com.evladex.configapi.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

public class Services {
    /**
     * Declared before CONFIG_SCREEN, because static fields initialize in order and that field
     * reads PLATFORM.
     */
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);
    // Only the client has config screens
    public static final IConfigScreenHelper CONFIG_SCREEN = PLATFORM.getEnvironment() == Environment.CLIENT ? load(IConfigScreenHelper.class) : null;

    /**
     * Takes the first provider found. If none is found, it throws a NullPointerException naming
     * the interface, which fails the class's static initialization.
     */
    public static <T> T load(Class<T> clazz) {
        return ServiceLoader.load(clazz).findFirst()
                .orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
    }
}
