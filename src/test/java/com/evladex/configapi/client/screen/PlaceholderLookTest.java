/*
 * A mod with no logo or look settings, here configapi itself, gets the options background for both
 * the screen and the list. Where a logo would go, it shows configapi's logo_background texture.
 */
package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlaceholderLookTest {

    @Test
    void aModWithoutLogoOrPropertiesGetsThePlaceholderAndTheOptionsBackground(@TempDir Path gameDirectory) throws Exception {
        String out = new Player(gameDirectory).run("config configapi");
        assertTrue(out.contains("texture minecraft:textures/gui/options_background.png at 0,0 size 640x360"), out);
        assertTrue(out.contains("texture configapi:textures/gui/widget/logo_background.png at 20,5 size 20x20"), out);
        assertTrue(out.contains("texture minecraft:textures/gui/options_background.png at 0,32 size 640x296"), out);
    }
}
