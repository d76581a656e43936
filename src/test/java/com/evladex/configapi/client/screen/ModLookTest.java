/*
 * Checks that the file-list screen and the value screen both draw the test mod's background over
 * the whole 640x360 screen and its logo at 20,5. Its list background is drawn from y 32, right
 * after the printed color.
 */
package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModLookTest {

    @Test
    void theScreensDrawTheModsBackgroundsAndLogo(@TempDir Path gameDirectory) throws Exception {
        Player game = new Player(gameDirectory);
        String typeSelection = game.run("config testmod");
        String values = game.click("Modify");
        for (String out : new String[]{typeSelection, values}) {
            assertTrue(out.contains("texture testmod:textures/gui/background.png at 0,0 size 640x360"), out);
            assertTrue(out.contains("texture minecraft:dynamic/testmod_modlogo_1 at 20,5 size 20x20"), out);
            assertTrue(out.contains("color 0.125,0.125,0.125,1.0\ntexture testmod:textures/gui/list_background.png at 0,32 size 640x296"), out);
        }
    }
}
