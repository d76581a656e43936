package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import launcher.Launcher;

// A player at the game started in a test's folder: runs the launcher's commands and keeps what the last one printed
// (the stand-in prints opened files to System.out, so that is kept too)
class Player {
    private final Path gameDirectory;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Launcher launcher;

    // Writes the lines of ConfigAPI's own client config before the start
    Player(Path gameDirectory, String... clientConfig) throws Exception {
        this.gameDirectory = gameDirectory;
        Files.createDirectories(gameDirectory.resolve("config"));
        // The file is always rewritten, so calling with no lines leaves an empty client config.
        Files.write(gameDirectory.resolve("config/configapi-client.cfg"), List.of(clientConfig));
        PrintStream print = new PrintStream(this.out, true);
        // System.out is replaced for the whole JVM, so the most recently created Player receives
        // everything printed.
        System.setOut(print);
        this.launcher = new Launcher(gameDirectory, print);
    }

    String run(String... commands) throws IOException {
        for (String command : commands) {
            // Cleared before each command, so only the last command's output is returned.
            this.out.reset();
            this.launcher.run(command);
        }
        return this.out.toString();
    }

    // Starts the game and opens the test mod's config screen through the factory it registered, then its common file
    static Player atCommonFile(Path gameDirectory) throws Exception {
        Player player = new Player(gameDirectory);
        player.run("config testmod");
        player.clickRow("Common", 420);
        return player;
    }

    // Where the screen last printed the text "label"
    int[] at(String label) {
        // The last match wins, so the most recent drawing of the label counts. A style list such
        // as [BOLD] may come between the label and "at".
        Matcher matcher = Pattern.compile("\"" + Pattern.quote(label) + "\"( \\[[^]]*])? at (\\d+),(\\d+)").matcher(this.out.toString());
        int[] position = null;
        while (matcher.find()) {
            position = new int[]{Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3))};
        }
        // Fails the test if the label was never drawn.
        assertTrue(position != null, label + " not on the screen:\n" + this.out);
        return position;
    }

    String click(String label) throws IOException {
        int[] position = this.at(label);
        // Clicks 2 to the right of and 4 below the label's position, so a label at 100,50 is
        // clicked at 102,54.
        return this.run("click " + (position[0] + 2) + " " + (position[1] + 4));
    }

    // Clicks at x on the row where the screen printed "label"
    String clickRow(String label, int x) throws IOException {
        // Only the y position comes from the label, plus 2.
        return this.run("click " + x + " " + (this.at(label)[1] + 2));
    }

    String file(String name) throws IOException {
        // Resolves only under the config folder; world server configs have to be read by full
        // path.
        return Files.readString(this.gameDirectory.resolve("config").resolve(name));
    }
}
