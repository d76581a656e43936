package com.evladex.configapi.client.screen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import launcher.Launcher;

// The game started in a test's folder; keeps what the last command printed (the stand-in prints opened files to System.out)
class Game {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Launcher launcher;

    Game(Path gameDirectory) throws Exception {
        PrintStream print = new PrintStream(this.out, true);
        System.setOut(print);
        this.launcher = new Launcher(gameDirectory, print);
    }

    String run(String... commands) throws IOException {
        for (String command : commands) {
            this.out.reset();
            this.launcher.run(command);
        }
        return this.out.toString();
    }

    // Clicks the last text "label" the screen printed
    String click(String label) throws IOException {
        Matcher matcher = Pattern.compile("\"" + Pattern.quote(label) + "\".* at (\\d+),(\\d+)").matcher(this.out.toString());
        String position = null;
        while (matcher.find()) {
            position = (Integer.parseInt(matcher.group(1)) + 2) + " " + (Integer.parseInt(matcher.group(2)) + 4);
        }
        return run("click " + position);
    }
}
