/*
 * Checks the enum picker for Color. A pick counts only once Done is pressed, and Cancel leaves the
 * value and the file as they were. The reset button beside Done selects the default, RED, which
 * Done then saves.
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

class EnumConfigScreenTest {

    @Test
    void aPickedValueIsAppliedByDoneNotByCancelAndResetPicksTheDefault(@TempDir Path gameDirectory) throws Exception {
        Player player = Player.atCommonFile(gameDirectory);

        // Clicking at x 435 on the Color row opens the picker, which lists the constants, BLACK
        // among them.
        String screen = player.clickRow("Color", 435);
        assertTrue(screen.contains("== screen EnumConfigScreen \"Color\" ==") && screen.contains("\"BLACK\""), screen);
        player.click("DARK_GREEN");
        // Cancel drops the pick, so both the row and the file still say RED.
        assertTrue(player.click("Cancel").contains("\"RED\""));
        assertTrue(player.file("testmod-common.cfg").contains("Color=RED\n"));

        player.clickRow("Color", 435);
        player.click("DARK_GREEN");
        // Done applies the pick to the live value and writes it to the file at once.
        assertTrue(player.click("Done").contains("\"DARK_GREEN\""));
        assertEquals(ChatFormatting.DARK_GREEN, TestMod.values(Config.ConfigType.COMMON).color.getValue());
        assertTrue(player.file("testmod-common.cfg").contains("Color=DARK_GREEN\n"));

        player.clickRow("Color", 435);
        player.run("click 480 340"); // the reset button beside Done
        assertTrue(player.click("Done").contains("\"RED\""));
        assertTrue(player.file("testmod-common.cfg").contains("Color=RED\n"));
    }
}
