/*
 * Inside a running world, the server entry edits that server's live config directly. No world
 * picker appears, and each change reaches both the value and the world's serverconfig file.
 */
package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.testmod.TestMod;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InWorldServerConfigTest {

    @Test
    void insideAWorldTheServerEntryEditsTheRunningServersConfig(@TempDir Path gameDirectory) throws Exception {
        Player game = new Player(gameDirectory);
        String out = game.run("play w1", "config testmod");
        // Neither Pick World nor the list background is printed while a world is running.
        assertFalse(out.contains("Pick World") || out.contains("list_background"), out);

        // Modify opens the live server config, and toggling Enabled makes it false both in memory
        // and on disk.
        game.click("Modify");
        game.click("true");
        assertEquals(false, TestMod.config(Config.ConfigType.SERVER).getValue("Enabled"));
        assertTrue(Files.readString(gameDirectory.resolve("saves/w1/serverconfig/testmod-server.cfg")).contains("Enabled=false\n"));
    }
}
