/*
 * Edits values of the test mod's common file in place. It checks that each change reaches both the
 * live value and the file at once, and that text a value refuses marks the entry's name while the
 * value keeps its last accepted state. It also checks that the reset buttons restore defaults.
 */
package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.testmod.TestMod;

import java.nio.file.Path;

import net.minecraft.ChatFormatting;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigScreenEditTest {

    @Test
    void valuesCycleOrAreTypedInvalidOnesTurnRedAndResetButtonsRestoreDefaults(@TempDir Path gameDirectory) throws Exception {
        Player player = Player.atCommonFile(gameDirectory);
        TestMod values = TestMod.values(Config.ConfigType.COMMON);

        // Toggles Enabled from true to false, and cycles Color from RED to LIGHT_PURPLE, as
        // asserted below.
        player.click("true");
        player.click("RED");
        player.click("a");
        // Typing "b" is accepted, then "bc" is refused, so Letter turns dark red while its value
        // stays 'b'.
        player.run("key 259", "type bc");
        player.click("Steve");
        String screen = player.run("type X");
        assertTrue(screen.contains("\"Letter\" [DARK_RED, ITALIC]") && screen.contains("\"false\" [RED]"), screen);
        assertEquals(ChatFormatting.LIGHT_PURPLE, values.color.getValue());
        assertEquals('b', values.letter.getValue());
        String file = player.file("testmod-common.cfg");
        assertTrue(file.contains("Enabled=false\n") && file.contains("Color=LIGHT_PURPLE\n") && file.contains("Letter=b\n") && file.contains("PlayerName=SteveX\n"), file);
        // Clicking at x 555 on a row presses that row's reset button, which writes Enabled=true
        // back to the file.
        assertTrue(player.clickRow("Enabled", 555).contains("\"true\" [GREEN]"));
        assertTrue(player.file("testmod-common.cfg").contains("Enabled=true\n"));

        player.click("limits");
        player.click("5");
        // Typing 7 is accepted, but 70 lies outside the 0 ~ 10 range, so Count is marked and keeps
        // the value 7.
        screen = player.run("key 259", "type 70");
        assertTrue(screen.contains("\"Count\" [DARK_RED, ITALIC]"), screen);
        assertEquals(7, values.count.getValue());
        assertTrue(player.file("testmod-common.cfg").contains("Count=7\n"));
        screen = player.clickRow("Count", 555);
        assertTrue(screen.contains("text \"5\" at") && screen.contains("text \"Count\" at"), screen);
        assertTrue(player.file("testmod-common.cfg").contains("Count=5\n"));
    }
}
