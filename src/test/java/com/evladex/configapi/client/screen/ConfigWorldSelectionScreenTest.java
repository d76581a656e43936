/*
 * Edits the server configs of saved worlds from the main menu through the world picker. Both tests
 * share one game started once in one folder, so each creates its own worlds. The first test checks
 * world icons, opening a picked world's file, and that Select moves editing to another world's
 * file. The second checks that a world without a file gets the defaults, not values from the world
 * picked before.
 */
package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigWorldSelectionScreenTest {
    @TempDir
    static Path gameDirectory;
    // one game a JVM: both tests play in it, each in its own worlds
    private static Player game;

    @BeforeAll
    static void start() throws Exception {
        game = new Player(gameDirectory);
    }

    @Test
    void fromTheMenuTheServerConfigOfAPickedWorldIsEdited() throws Exception {
        game.run("play w1", "leave", "play w2", "leave");
        // w1 gets a real image and w2 a file that is not an image, so the picker shows w1's icon
        // and the unknown-server icon for w2.
        Files.copy(Path.of("src/test/resources/testmod_logo.png"), gameDirectory.resolve("saves/w1/icon.png"));
        Files.writeString(gameDirectory.resolve("saves/w2/icon.png"), "not an image");
        game.run("config testmod");

        String out = game.click("Pick World");
        assertTrue(out.contains("texture minecraft:worlds/w1/icon at") && out.contains("text \"w1\" at"), out);
        assertTrue(out.contains("texture minecraft:textures/misc/unknown_server.png at") && out.contains("text \"w2\" at"), out);
        game.click("w1");
        out = game.click("Open Config File");
        assertTrue(out.contains("open file " + gameDirectory.resolve("saves/w1/serverconfig/testmod-server.cfg")), out);

        // After Select, toggling Enabled lands in w2's file rather than w1's.
        game.click("Select");
        game.click("true");
        Path file = gameDirectory.resolve("saves/w2/serverconfig/testmod-server.cfg");
        assertTrue(Files.readString(file).contains("Enabled=false\n"));
        // Reset All puts Enabled back to its default in the same file.
        game.click("Reset All");
        assertTrue(Files.readString(file).contains("Enabled=true\n"));
    }

    @Test
    void worldsWithoutAFileGetTheDefaultsNotTheLastPickedWorldsValues() throws Exception {
        game.run("play alpha", "leave", "play beta", "leave");
        Path alpha = gameDirectory.resolve("saves/alpha/serverconfig/testmod-server.cfg");
        Path beta = gameDirectory.resolve("saves/beta/serverconfig/testmod-server.cfg");
        // alpha now holds Count=8, while beta has no file at all.
        Files.writeString(alpha, Files.readString(alpha).replace("Count=5", "Count=8"));
        Files.delete(beta);

        game.run("config testmod");
        game.click("Pick World");
        // Clicking at x 440, 9 pixels below the y where the world's name is printed, picks that
        // world.
        game.run("click 440 " + (game.at("alpha")[1] + 9));
        game.click("Select World");
        game.run("click 440 " + (game.at("beta")[1] + 9));
        // beta's new file gets the default Count=5, not alpha's 8.
        assertTrue(Files.readString(beta).contains("Count=5\n"), Files.readString(beta));

        game.click("Select World");
        game.run("click 440 " + (game.at("alpha")[1] + 9));
        // A world made afterwards also starts from the default.
        game.run("play gamma", "leave");
        assertTrue(Files.readString(gameDirectory.resolve("saves/gamma/serverconfig/testmod-server.cfg")).contains("Count=5\n"));

        // With beta's file gone again, opening it from its row still writes the defaults before
        // handing the file over.
        Files.delete(beta);
        game.run("config testmod");
        game.click("Pick World");
        game.clickRow("beta", 300);
        String out = game.click("Open Config File");
        assertTrue(out.contains("open file " + beta) && Files.readString(beta).contains("Count=5\n"), out);
    }
}
