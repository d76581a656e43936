/*
 * Checks the search box on the common screen. Plain text filters by entry name, a term starting
 * with # matches tooltip text, and deep search lists the values inside sub-categories instead of
 * the categories themselves.
 */
package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigScreenSearchTest {

    @Test
    void theBoxFiltersByNameOrTooltipAndDeepSearchListsTheSubCategoriesValues(@TempDir Path gameDirectory) throws Exception {
        Player player = Player.atCommonFile(gameDirectory);

        player.click("Search...");
        String screen = player.run("type co");
        // Typing "co" keeps Color and draws the rest of its name, "lor", as separate text.
        assertTrue(screen.contains("\"Color\"") && screen.contains("text \"lor\""), screen);
        assertFalse(screen.contains("\"Enabled\"") || screen.contains("\"limits\""), screen);

        // The box's cancel icon empties it
        screen = player.run("click 310 340", "type #turns");
        // "#turns" keeps Enabled and drops Color, so this form looks past names.
        assertTrue(screen.contains("\"Enabled\""), screen);
        assertFalse(screen.contains("\"Color\""), screen);

        // The deep-search box beside it
        screen = player.run("click 310 340", "click 155 340");
        for (String entry : new String[]{"Enabled", "Numbers", "Count", "Floats", "Depth"}) {
            assertTrue(screen.contains("\"" + entry + "\""), entry);
        }
        // With deep search on, values from limits and the categories below it appear, while the
        // limits row itself does not.
        assertFalse(screen.contains("\"limits\""), screen);
    }
}
