package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigWorldSelectionScreenTest {

    @Test
    void fromTheMenuTheServerConfigOfAPickedWorldIsEdited(@TempDir Path gameDirectory) throws Exception {
        Player game = new Player(gameDirectory);
        game.run("play w1", "leave", "play w2", "leave");
        Files.copy(Path.of("src/test/resources/testmod_logo.png"), gameDirectory.resolve("saves/w1/icon.png"));
        game.run("config testmod");

        String out = game.click("Pick World");
        assertTrue(out.contains("texture minecraft:worlds/w1/icon at") && out.contains("text \"w1\" at"), out);
        assertTrue(out.contains("texture minecraft:textures/misc/unknown_server.png at") && out.contains("text \"w2\" at"), out);
        game.click("w1");
        out = game.click("Open Config File");
        assertTrue(out.contains("open file " + gameDirectory.resolve("saves/w1/serverconfig/testmod-server.cfg")), out);

        game.click("Select");
        game.click("true");
        Path file = gameDirectory.resolve("saves/w2/serverconfig/testmod-server.cfg");
        assertTrue(Files.readString(file).contains("Enabled=false\n"));
        game.click("Reset All");
        assertTrue(Files.readString(file).contains("Enabled=true\n"));
    }
}
