/*
 * Checks what the test mod reads from, and writes back to, a hand-edited common config that exists
 * before the game starts.
 */
package com.evladex.configapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.testmod.TestMod;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import launcher.Launcher;
import net.minecraft.ChatFormatting;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest {

    @Test
    void editedValuesLoadAndBadOnesAreSkipped(@TempDir Path gameDirectory) throws Exception {
        Path common = Files.createDirectories(gameDirectory.resolve("config")).resolve("testmod-common.cfg");
        // Count, Color and Numbers are valid; "xy" is not one character and "deep" is not a
        // number, so Letter and Depth keep their defaults 'a' and 1.5. The file has no section
        // headers, yet Count, which is defined under limits, is still read.
        Files.writeString(common, "# edited\nCount=8\nLetter=xy\nUnknownKey=1\nColor=BLUE\nNumbers=[4, 5]\nDepth=deep\n");

        new Launcher(gameDirectory, new PrintStream(OutputStream.nullOutputStream()));

        TestMod values = TestMod.values(Config.ConfigType.COMMON);
        assertEquals(8, values.count.getValue());
        assertEquals(ChatFormatting.BLUE, values.color.getValue());
        assertEquals(List.of(4, 5), values.numbers.getValue());
        assertEquals('a', values.letter.getValue());
        assertEquals(1.5, values.depth.getValue());
        String file = Files.readString(common);
        // Loading rewrites the file: Letter gets its default back and the unknown key is dropped.
        assertTrue(file.contains("Count=8\n") && file.contains("Letter=a\n") && !file.contains("UnknownKey"), file);
    }
}
