/*
 * Writes a config's values to a UTF-8 file as key=value lines with hash comments, in the order of
 * the config's value map. A "[a.b]" header is emitted each time the parent path changes, so values
 * of one category must sit next to each other in that map. Output is buffered, so the writer must
 * be flushed or closed.
 */
package com.evladex.configapi.config;

import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ConfigFileWriter extends BufferedWriter {

    public ConfigFileWriter(File file) throws IOException {
        super(new FileWriter(file, StandardCharsets.UTF_8));
    }

    // Writes each value as "key=value" in the form its parser reads, below its comments and the header of its category
    public void writeConfig(ConfigData configData) throws IOException {
        List<String> category = List.of();
        for (ConfigValue<?> configValue : configData.getConfigValues().values()) {
            // All path segments but the last, which is the key, form the category. A top-level
            // value has an empty category, which equals the starting one, so no header comes
            // before it.
            List<String> path = configValue.getPath().subList(0, configValue.getPath().size() - 1);
            if (!path.equals(category)) {
                for (int i = 1; i <= path.size(); i++) {
                    // Writes comments only for the ancestor prefixes not shared with the previous
                    // category. Moving from a.b to a.c skips a and writes only a.c's comments.
                    if (i > category.size() || !path.subList(0, i).equals(category.subList(0, i))) {
                        writeComments(configData.getCategoryComments().get(path.subList(0, i)));
                    }
                }
                write("[" + String.join(".", path) + "]");
                newLine();
                newLine();
                category = path;
            }
            writeComments(configValue.getComments());
            Object value = configValue.getValue();
            // An enum is written by name() so that the text matches its constant; every other
            // value uses toString, for example "Numbers=[1, 2, 3]".
            write(configValue.getKey() + "=" + (value instanceof Enum<?> enumValue ? enumValue.name() : value));
            newLine();
            newLine();
        }
    }

    private void writeComments(List<String> comments) throws IOException {
        if (comments != null) {
            for (String comment : comments) {
                write("# " + comment);
                newLine();
            }
        }
    }
}
