/*
 * Opens worlds in turn to check that the server config is written under each world's serverconfig
 * folder, saved on leaving and read back on return.
 */
package com.evladex.configapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.testmod.TestMod;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import launcher.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerConfigsTest {

    @Test
    void eachWorldLoadsAndSavesItsOwnServerConfig(@TempDir Path gameDirectory) throws Exception {
        Launcher launcher = new Launcher(gameDirectory, new PrintStream(OutputStream.nullOutputStream()));
        Config server = TestMod.config(Config.ConfigType.SERVER);

        launcher.run("play first");
        Path first = gameDirectory.resolve("saves/first/serverconfig/testmod-server.cfg");
        assertTrue(Files.exists(first));
        // The change is not saved here; leaving the world writes it, as the next check shows.
        server.setValueWithoutSave("Count", 9);
        launcher.run("leave");
        assertTrue(Files.readString(first).contains("Count=9\n"));
        // With no world open, the server config holds no data.
        assertNull(server.getConfigData());

        launcher.run("play second");
        // A new world starts from the default 5, not from the 9 left in the first world's file.
        assertEquals(5, (int) server.getValue("Count"));
        assertTrue(Files.readString(gameDirectory.resolve("saves/second/serverconfig/testmod-server.cfg")).contains("Count=5\n"));
        launcher.run("leave");
        launcher.run("play first");
        // Returning to the first world reads its own file back.
        assertEquals(9, (int) server.getValue("Count"));
    }
}
