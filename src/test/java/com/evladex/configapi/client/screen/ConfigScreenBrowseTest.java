/*
 * Walks the test mod's common config through the screens. It checks which entries each category
 * screen lists, the tooltips they show, and how the breadcrumb labels lead back.
 */
package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigScreenBrowseTest {

    @Test
    void categoriesOpenTheirScreensBreadcrumbsGoBackAndEntriesShowTooltips(@TempDir Path gameDirectory) throws Exception {
        // Sets the two tooltip colors in ConfigAPI's own client config, so the expected tooltips
        // carry known color codes.
        Player player = new Player(gameDirectory, "KeyTooltipColor=AQUA", "PossibleValuesTooltipColor=GOLD");
        player.run("config testmod");
        // Clicking at x 420 on the Common row opens the common file, with breadcrumbs for Test Mod
        // and Common.
        String screen = player.clickRow("Common", 420);
        assertTrue(screen.contains("== screen ConfigScreen \"\" ==") && screen.contains("\"Test Mod\"") && screen.contains("\"Common\""), screen);
        for (String entry : new String[]{"Enabled", "Letter", "Player Name", "Color", "Numbers", "limits", "outer"}) {
            assertTrue(screen.contains("\"" + entry + "\""), entry);
        }
        // Count belongs to limits, so the top screen must not list it.
        assertFalse(screen.contains("\"Count\""), screen);
        int[] limits = player.at("limits");
        // Hovering a category shows its name in the key color, then its comment with no color.
        assertTrue(player.run("move " + limits[0] + " " + limits[1]).contains("tooltip \"§blimits§r\nNumbers of each kind\""));

        screen = player.click("limits");
        assertTrue(screen.contains("== screen ConfigScreen \"limits\" ==") && screen.contains("\"Floats\"") && screen.contains("\"deep\""), screen);
        assertFalse(screen.contains("\"Enabled\"") || screen.contains("\"Depth\""), screen);
        int[] count = player.at("Count");
        // A value tooltip shows the key, then the comment, then the range line in the
        // possible-values color, with each part ending in a reset code.
        assertTrue(player.run("move " + count[0] + " " + count[1]).contains("tooltip \"§bCount§r\nHow many§r\n§6Range: 0 ~ 10§r\""));

        assertTrue(player.click("deep").contains("\"Depth\""));
        // Going back through the Common crumb shows limits, the category that was open below it,
        // in bold.
        assertTrue(player.click("Common").contains("\"limits\" [BOLD]"));
        assertTrue(player.click("outer").contains("\"inner\" [BOLD]") && player.click("inner").contains("\"Inside\""));
        // The mod-name crumb returns to the screen that lists the config files.
        assertTrue(player.click("Test Mod").contains("== screen ConfigTypeSelectionScreen \"Test Mod\" =="));
    }
}
