package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.testmod.TestMod;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ListConfigScreenTest {

    @Test
    void elementsAreEditedAddedRemovedAndMovedDoneAppliesCancelLeavesResetRestores(@TempDir Path gameDirectory) throws Exception {
        Player player = Player.atCommonFile(gameDirectory);

        // The list's own box takes the text the value's parser reads
        player.click("1, 2, 3");
        // "4x" does not parse, so the value keeps [1, 2, 3, 4] from the earlier text ", 4".
        assertTrue(player.run("type , 4x").contains("\"Numbers\" [DARK_RED, ITALIC]"));
        assertEquals(List.of(1, 2, 3, 4), TestMod.values(Config.ConfigType.COMMON).numbers.getValue());
        // Deletes the "x" so the box is valid again.
        player.run("key 259");

        String screen = player.clickRow("Numbers", 435);
        assertTrue(screen.contains("== screen ListConfigScreen \"Numbers\" ==") && screen.contains("text \"4\""), screen);
        // 2 becomes 20, 5 is added at the end and 6 after 1, 3 is removed, 4 moves up and 1 down
        player.click("2");
        player.run("type 0");
        player.click("+ Add");
        player.click("Set here...");
        player.run("type 5");
        player.clickRow("1", 430);
        player.click("Set here...");
        player.run("type 6");
        player.clickRow("3", 450);
        player.clickRow("4", 175);
        player.run("click 175 " + (player.at("1")[1] + 12));
        assertTrue(player.click("Done").contains("\"6, 1, 4, 20, 5\""));
        assertEquals(List.of(6, 1, 4, 20, 5), TestMod.values(Config.ConfigType.COMMON).numbers.getValue());
        assertTrue(player.file("testmod-common.cfg").contains("Numbers=[6, 1, 4, 20, 5]\n"));

        player.clickRow("Numbers", 435);
        // Removes 6. Cancel must throw that change away.
        player.clickRow("6", 450);
        assertTrue(player.click("Cancel").contains("\"6, 1, 4, 20, 5\""));

        player.clickRow("Numbers", 435);
        player.run("click 480 340"); // the reset button beside Done
        player.click("3");
        // A retyped element is a number again: the list is its default, so the reset button is greyed
        assertTrue(player.run("key 259", "type 3", "move 0 0").contains("centered text \"\" at 480,339 color a0a0a0"));
        assertTrue(player.click("Done").contains("\"1, 2, 3\""));
        // Done after a reset writes the default back to the file.
        assertTrue(player.file("testmod-common.cfg").contains("Numbers=[1, 2, 3]\n"));
    }
}
