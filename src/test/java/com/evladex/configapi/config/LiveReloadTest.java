/*
 * Starts the game, rewrites PlayerName in the client config file behind its back, and waits for
 * the test mod's value to follow.
 */
package com.evladex.configapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evladex.configapi.testmod.TestMod;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import launcher.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LiveReloadTest {

    @Test
    void anEditOnDiskIsServedWhileTheGameRuns(@TempDir Path gameDirectory) throws Exception {
        new Launcher(gameDirectory, new PrintStream(OutputStream.nullOutputStream()));
        Path client = gameDirectory.resolve("config/testmod-client.cfg");
        TestMod values = TestMod.values(Config.ConfigType.CLIENT);

        Files.writeString(client, Files.readString(client).replace("PlayerName=Steve", "PlayerName=Alex"));

        // Polls every 100 ms for at most 100 rounds, about ten seconds, because the reload happens
        // on its own rather than in response to a call here.
        for (int i = 0; i < 100 && !values.name.getValue().equals("Alex"); i++) {
            Thread.sleep(100);
        }
        assertEquals("Alex", values.name.getValue());
    }
}
