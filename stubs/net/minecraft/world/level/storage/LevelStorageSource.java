// Stand-in for Minecraft 1.20.4 (not the game): the saves folder and the worlds in it (folders with a level.dat, played when it was last written).
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public class LevelStorageSource {
    private final Path baseDir;

    public LevelStorageSource(Path baseDir) {
        this.baseDir = baseDir;
    }

    public LevelCandidates m_230833_() throws LevelStorageException {
        if (!Files.isDirectory(this.baseDir)) {
            return new LevelCandidates(List.of());
        }
        try (Stream<Path> worlds = Files.list(this.baseDir)) {
            return new LevelCandidates(worlds.filter(world -> Files.isRegularFile(world.resolve("level.dat"))).toList());
        } catch (IOException e) {
            throw new LevelStorageException(e);
        }
    }

    public CompletableFuture<List<LevelSummary>> m_230813_(LevelCandidates candidates) {
        return CompletableFuture.supplyAsync(() -> candidates.levels().stream().map(world -> {
            try {
                // Last played here is the level.dat file's modified time, not the LastPlayed value
                // the game reads from inside level.dat, and one unreadable world fails the whole
                // list.
                return new LevelSummary(world, Files.getLastModifiedTime(world.resolve("level.dat")).toMillis());
            } catch (IOException e) {
                throw new LevelStorageException(e);
            }
        }).toList());
    }

    public Path m_289874_(String levelId) {
        return this.baseDir.resolve(levelId);
    }

    public record LevelCandidates(List<Path> levels) {
    }
}
