/*
 * Checks the common config file that the test mod's registration writes at start, the values read
 * back, and that setting a value saves it.
 */
package com.evladex.configapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.testmod.TestMod;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import launcher.Launcher;
import net.minecraft.ChatFormatting;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RegisterAndWriteTest {

    @Test
    void registeredConfigsAreWrittenWithCommentsAndSaveOnSet(@TempDir Path gameDirectory) throws Exception {
        new Launcher(gameDirectory, new PrintStream(OutputStream.nullOutputStream()));
        Path common = gameDirectory.resolve("config/testmod-common.cfg");

        String file = Files.readString(common);
        // Comments come out as "# " lines just above their key, and enum keys also list their
        // allowed values.
        assertTrue(file.contains("# Turns the mod on\nEnabled=true"), file);
        assertTrue(file.contains("# Allowed Values: [BLACK"), file);
        assertTrue(file.contains("Color=RED\n"), file);
        assertTrue(file.contains("Numbers=[1, 2, 3]\n"), file);
        // A section's comment precedes its header, range keys gain a "Range: min ~ max" line, and
        // a nested section's header joins its path with a dot, followed here by a blank line.
        assertTrue(file.contains("# Numbers of each kind\n[limits]\n"), file);
        assertTrue(file.contains("# How many\n# Range: 0 ~ 10\nCount=5\n"), file);
        assertTrue(file.contains("[limits.deep]\n\n# Range: 0.0 ~ 3.0\nDepth=1.5\n"), file);
        // The common and client files are written at start; the server file is not, since server
        // configs belong to a world.
        assertTrue(Files.exists(gameDirectory.resolve("config/testmod-client.cfg")));
        assertFalse(Files.exists(gameDirectory.resolve("config/testmod-server.cfg")));

        Config config = TestMod.config(Config.ConfigType.COMMON);
        TestMod values = TestMod.values(Config.ConfigType.COMMON);
        assertEquals('a', values.letter.getValue());
        assertEquals("testmod.config.name", values.name.getTranslationKey());
        // A value's path runs from the outermost section down to its key.
        assertEquals(List.of("limits", "deep", "Depth"), values.depth.getPath());
        assertEquals(ChatFormatting.RED, config.getValue("Color"));

        // Both calls save: the file holds the new Count and PlayerName right after them.
        config.setValue("Count", 7);
        values.name.setValue("Alex");
        assertEquals(7, values.count.getValue());
        file = Files.readString(common);
        assertTrue(file.contains("Count=7\n") && file.contains("PlayerName=Alex\n"), file);
    }
}
