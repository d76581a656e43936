/*
 * Starts the game with its output captured, then checks ConfigAPI's own client config file and the
 * screen that its config command opens.
 */
package com.evladex.configapi.forge;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import launcher.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigAPIForgeTest {

    @Test
    void startWritesTheClientConfigAndItsScreenOpens(@TempDir Path gameDirectory) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Launcher launcher = new Launcher(gameDirectory, new PrintStream(out, true));

        // The file is read right after construction, so starting the game is enough to write it.
        String file = Files.readString(gameDirectory.resolve("config/configapi-client.cfg"));
        assertTrue(file.contains("# Changes the color of the key (name) inside the Tooltip\n# Allowed Values: [BLACK"), file);
        for (String value : new String[]{"EntriesAreHighlighted=true", "ConfigTypeTitles=false", "KeyTooltipColor=YELLOW", "PossibleValuesTooltipColor=GREEN"}) {
            assertTrue(file.contains(value), value);
        }

        launcher.run("config configapi");
        // The launcher prints each screen as its class name and title, and the selection screen
        // lists the client file name in gray.
        assertTrue(out.toString().contains("== screen ConfigTypeSelectionScreen \"ConfigAPI\" =="), out.toString());
        assertTrue(out.toString().contains("text \"configapi-client.cfg\" [GRAY]"), out.toString());
    }
}
