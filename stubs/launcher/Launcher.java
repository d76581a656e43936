// Stand-in for the game's and Forge's start (not the game): sets up the game directory, constructs the mods, posts
// their setup events, then reads commands from standard input and prints the current screen after each one.
package launcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

public class Launcher {
    private final Minecraft minecraft;
    private final PrintStream out;
    private int mouseX;
    private int mouseY;

    public Launcher(Path gameDirectory, PrintStream out) throws Exception {
        this.out = out;
        FMLPaths.loadAbsolutePaths(gameDirectory);
        Files.createDirectories(FMLPaths.CONFIGDIR.get());
        this.minecraft = new Minecraft(gameDirectory);
        ModList.get().forEachModContainer((modId, container) -> constructMod(modId, container.getModInfo().getDisplayName()));
        // Setup events are posted one after another on this thread, whereas Forge dispatches them
        // to mods in parallel on worker threads.
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        this.minecraft.runTasks();
    }

    // Constructs the class annotated @Mod(modId) found beside the mod's mods.toml
    private void constructMod(String modId, String displayName) {
        Path root = ModList.get().getModFileById(modId).getFile().findResource("");
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String className = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                Class<?> modClass = Class.forName(className, false, Launcher.class.getClassLoader());
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    modClass.getConstructor().newInstance();
                    this.out.println("constructed mod " + modId + " (" + displayName + ")");
                }
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Failed to construct mod " + modId, e);
        }
    }

    public Minecraft getMinecraft() {
        return this.minecraft;
    }

    // Runs one command, then the game's queued tasks, then prints the current screen
    public boolean run(String line) throws IOException {
        String[] words = line.trim().split(" ", 2);
        String argument = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "config" -> ModList.get().getModContainerById(argument)
                    .flatMap(container -> container.getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class))
                    .ifPresentOrElse(factory -> this.minecraft.m_91152_(factory.screenFunction().apply(this.minecraft, this.minecraft.screen)),
                            () -> this.out.println("no config screen for " + argument));
            case "click", "move" -> {
                String[] position = argument.split(" ");
                this.mouseX = Integer.parseInt(position[0]);
                this.mouseY = Integer.parseInt(position[1]);
                if (words[0].equals("click") && this.minecraft.screen != null) {
                    this.minecraft.screen.m_6375_(this.mouseX, this.mouseY, 0);
                }
            }
            case "scroll" -> this.minecraft.screen.m_6050_(this.mouseX, this.mouseY, 0, Integer.parseInt(argument));
            case "type" -> argument.chars().forEach(c -> this.minecraft.screen.m_5534_((char) c, 0));
            case "key" -> this.minecraft.screen.m_7933_(Integer.parseInt(argument), 0, 0);
            case "play" -> play(argument);
            case "leave" -> leave();
            case "quit" -> {
                return false;
            }
            default -> this.out.println("unknown command: " + line);
        }
        this.minecraft.runTasks();
        render();
        return true;
    }

    // Opens a single-player world in saves/WORLD: its server starts and the player logs in
    private void play(String world) throws IOException {
        Path worldPath = this.minecraft.m_91392_().m_289874_(world);
        Files.createDirectories(worldPath);
        Path levelDat = worldPath.resolve("level.dat");
        if (!Files.exists(levelDat)) {
            // The file stays empty here; only its existence and modified time are used, whereas
            // the game writes level data into it.
            Files.createFile(levelDat);
        }
        Files.setLastModifiedTime(levelDat, FileTime.fromMillis(System.currentTimeMillis()));
        MinecraftServer server = new MinecraftServer(worldPath);
        // Only the about-to-start event is posted; a real server goes on to post starting and
        // started events.
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        this.minecraft.singleplayerServer = server;
        this.minecraft.f_91073_ = world;
        this.minecraft.m_91152_(null);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(new ServerPlayer()));
    }

    private void leave() {
        // Only the stopped event is posted; a real server posts a stopping event before it.
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
        this.minecraft.singleplayerServer = null;
        this.minecraft.f_91073_ = null;
        this.minecraft.m_91152_(null);
    }

    private void render() {
        if (this.minecraft.screen == null) {
            this.out.println(this.minecraft.f_91073_ == null ? "== main menu ==" : "== in world " + this.minecraft.f_91073_ + " ==");
        } else {
            this.out.println("== screen " + this.minecraft.screen.getClass().getSimpleName() + " \"" + this.minecraft.screen.m_96636_().getString() + "\" ==");
            this.minecraft.screen.renderWithTooltip(new GuiGraphics(this.out), this.mouseX, this.mouseY, 0.0F);
        }
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = new Launcher(Path.of(args.length > 0 ? args[0] : "run"), System.out);
        launcher.render();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = input.readLine()) != null && launcher.run(line)) {
            System.out.flush();
        }
        // The config watchers' threads would keep the game running
        System.exit(0);
    }
}
