/*
 * Checks the screen that lists a mod's config files. With titles on, each type's heading comes
 * before its file, in client, common, server order. The row's reset button restores that file's
 * defaults, a deleted file is written again when opened, and Done leads to the main menu.
 */
package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.testmod.TestMod;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTypeSelectionScreenTest {

    @Test
    void eachFileHasAnEntryThatResetsAndOpensItAndDoneGoesBack(@TempDir Path gameDirectory) throws Exception {
        Player player = new Player(gameDirectory, "ConfigTypeTitles=true");
        // Moves Count off its default of 5, so that the reset at x 460 has something to restore.
        TestMod.values(Config.ConfigType.COMMON).count.setValue(7);

        String screen = player.run("config testmod");
        int previous = 0;
        for (String type : new String[]{"Client", "Common", "Server"}) {
            int title = screen.indexOf("\"" + type + " Configurations\" [BOLD, YELLOW]");
            int file = screen.indexOf("\"testmod-" + type.toLowerCase() + ".cfg\"");
            assertTrue(previous < title && title < file, screen);
            previous = file;
        }

        player.clickRow("Common", 460);
        assertEquals(5, TestMod.values(Config.ConfigType.COMMON).count.getValue());
        assertTrue(player.file("testmod-common.cfg").contains("Count=5\n"));

        Path client = gameDirectory.resolve("config/testmod-client.cfg");
        // Deletes the client file first, so that opening it proves the file is recreated before it
        // is handed to the opener.
        Files.delete(client);
        player.click("Client");
        assertTrue(player.click("Open Config File").contains("open file " + client + "\n"));
        assertTrue(Files.exists(client));

        assertTrue(player.click("Done").contains("== main menu =="));
    }
}
