/*
 * Turns the tracked server config files into network buffers and hands received ones back to
 * ConfigTracker.
 */
package com.evladex.configapi.config;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;

public class ConfigNetwork {

    // One buffer per server config file: its file name, then its bytes
    public static List<FriendlyByteBuf> getConfigSync() {
        return ConfigTracker.get().getConfigSync().entrySet().stream()
                .map(file -> new FriendlyByteBuf(Unpooled.buffer()).m_130070_(file.getKey()).m_130087_(file.getValue()))
                .toList();
    }

    /**
     * Reads in the order getConfigSync writes: the file name string, then the byte array.
     */
    public static void acceptSyncedConfig(FriendlyByteBuf buf) {
        ConfigTracker.get().acceptSyncedConfigs(buf.m_130277_(), buf.m_130052_());
    }
}
