/*
 * Plays seven worlds, backdating each level.dat so the even-numbered worlds look oldest, and from
 * the sixth world on reads which names the test mod's world picker prints.
 */
package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldListLimitTest {

    @Test
    void withMoreThanSixWorldsTheThreeLeastRecentlyPlayedAreLeftOut(@TempDir Path gameDirectory) throws Exception {
        Player game = new Player(gameDirectory);
        for (int i = 1; i <= 7; i++) {
            game.run("play w" + i, "leave");
            // w2, w4 and w6 were played least recently
            Files.setLastModifiedTime(gameDirectory.resolve("saves/w" + i + "/level.dat"), FileTime.fromMillis(i % 2 == 0 ? i : 100 + i));
            if (i >= 6) {
                game.run("config testmod");
                String out = game.click("Pick World");
                for (int world = 1; world <= i; world++) {
                    // True for every world at i = 6; at i = 7 only for odd ones, so w2, w4 and w6,
                    // stamped at 2, 4 and 6 ms, are left out.
                    assertEquals(i == 6 || world % 2 == 1, out.contains("text \"w" + world + "\" at"), out);
                }
            }
        }
    }
}
