/*
 * Opens a world, saves a changed server value, drops the loaded server data, and replays a login
 * to check that the values come back through syncing.
 */
package com.evladex.configapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evladex.configapi.testmod.TestMod;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import launcher.Launcher;
import net.minecraft.ChatFormatting;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SyncTest {

    // A client that joins has not loaded the server's configs: the synced files give it their values
    @Test
    void aJoiningPlayerGetsTheServerConfigValues(@TempDir Path gameDirectory) throws Exception {
        Launcher launcher = new Launcher(gameDirectory, new PrintStream(OutputStream.nullOutputStream()));
        Config server = TestMod.config(Config.ConfigType.SERVER);
        launcher.run("play world");
        server.setValue("Color", ChatFormatting.GOLD);
        // The file now holds GOLD while memory holds nothing, as on a client that never loaded it.
        server.clearServerConfigData();

        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(new ServerPlayer()));
        // Drains the client's task queue before checking, so any work queued by the login has run.
        launcher.getMinecraft().runTasks();

        assertEquals(ChatFormatting.GOLD, server.getValue("Color"));
        // Count was never changed, so it arrives with its default of 5.
        assertEquals(5, (int) server.getValue("Count"));
    }
}
