// Stand-in for the host program (the game with Fabric Loader): loads the mods named by fabric.mod.json on the
// classpath, calls their entrypoints, starts a single-player world with one player and reads verbs from standard input.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2477;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Main {
    public final MinecraftServer server;
    public final class_3222 player;
    public final class_310 client;
    private final Consumer<String> out;

    private Main(Consumer<String> out, MinecraftServer server, class_3222 player) {
        this.out = out;
        this.server = server;
        this.player = player;
        this.client = class_310.method_1551();
    }

    public static void main(String[] args) throws Exception {
        Main host = start(System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The game reads no commands from standard input; here each line is one verb until a line
        // of quit or the end of input.
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            host.run(line);
        }
    }

    /** Loads the mods, calls their main then client entrypoints, starts the server and joins Player. */
    public static Main start(Consumer<String> out) throws Exception {
        List<Path> roots = new ArrayList<>();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = new Gson().fromJson(reader, JsonObject.class);
                mods.add(mod);
                roots.add(root(url));
                out.accept("[loader] loading " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
            }
        }
        for (Path root : roots) class_2477.method_10517().load(root);
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(kind)) continue;
                for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                    // Each entry is taken as a plain class name made with its no-argument
                    // constructor; Fabric Loader also accepts method and field references and
                    // objects that name a language adapter, which this stub does not read.
                    Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
        MinecraftServer server = new MinecraftServer(out, roots);
        return new Main(out, server, server.join("Player", 0.5, 64, 0.5, 4));
    }

    /** The folder or jar that holds a mod's fabric.mod.json. */
    private static Path root(URL url) throws Exception {
        if (url.getProtocol().equals("jar")) {
            URI jar = URI.create(url.toString().substring(0, url.toString().indexOf("!/")));
            try {
                return FileSystems.getFileSystem(jar).getPath("/");
            } catch (FileSystemNotFoundException e) {
                return FileSystems.newFileSystem(jar, Map.of()).getPath("/");
            }
        }
        return Path.of(url.toURI()).getParent();
    }

    /** Runs one verb, then prints the blocks set per world. */
    public void run(String line) {
        try {
            verb(line.trim());
        } catch (RuntimeException e) {
            out.accept("Error: " + e);
        }
        StringBuilder summary = new StringBuilder("[blocks]");
        for (class_3218 world : server.method_3738()) {
            if (world.blocksSet > 0) summary.append(' ').append(world.method_27983()).append('=').append(world.blocksSet);
            world.blocksSet = 0;
        }
        out.accept(summary.length() > 8 ? summary.toString() : "[blocks] none set");
    }

    private void verb(String line) {
        if (line.isEmpty()) return;
        if (line.startsWith("/")) {
            out.accept("[result] " + server.execute(player, line));
            return;
        }
        String[] w = line.split(" +");
        switch (w[0]) {
            case "console" -> out.accept("[result] " + server.execute(null, line.substring(7).trim()));
            case "tick" -> {
                for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                    server.tick();
                    client.tick();
                    client.frame(player);
                }
            }
            case "time" -> server.timeOfDay = Long.parseLong(w[1]);
            case "tp" -> {
                player.method_5808(d(w[1]), d(w[2]), d(w[3]), w.length > 5 ? (float) d(w[4]) : player.method_36454(),
                        w.length > 5 ? (float) d(w[5]) : player.method_36455());
                out.accept("[teleport] " + player);
            }
            case "setblock" -> player.method_51469().method_8501(pos(w, 1), block(w[4]).method_9564());
            case "tag" -> {
                if (w[1].equals("add")) player.method_5780(w[2]);
                else player.method_5738(w[2]);
                out.accept("[tags] " + player.method_5752());
            }
            case "op", "deop" -> player.permissionLevel = w[0].equals("op") ? 4 : 0;
            case "inspect" -> inspect(pos(w, 1));
            case "summon" -> summon(w);
            case "use" -> use(pos(w, 1));
            case "screenshot" -> client.screenshot(Path.of(w[1]), out);
            default -> out.accept("Unknown verb: " + w[0]);
        }
    }

    private void inspect(class_2338 pos) {
        class_3218 world = player.method_51469();
        out.accept("[block] " + world.method_27983() + " " + pos + ": " + world.method_8320(pos) + ", light " + world.method_22339(pos));
        if (world.method_8321(pos) instanceof class_2595 chest) {
            for (int slot = 0; slot < chest.method_5439(); slot++) {
                if (!chest.method_5438(slot).method_7960()) out.accept("  slot " + slot + ": " + chest.method_5438(slot));
            }
        }
    }

    private void summon(String[] w) {
        class_1299<?> type = class_7923.field_41177.method_10223(class_2960.method_12829(w[1]));
        if (type == null) throw new IllegalArgumentException("Unknown entity type " + w[1]);
        class_1297 entity = type.method_5883(player.method_51469());
        if (entity == null) throw new IllegalArgumentException("Cannot summon " + w[1]);
        entity.method_5808(d(w[2]), d(w[3]), d(w[4]), 0f, 0f);
        player.method_51469().method_8649(entity);
    }

    /** Right-clicks the block as the player: the callbacks first, then a bed lets the player lie down. */
    private void use(class_2338 pos) {
        class_3218 world = player.method_51469();
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(pos));
        class_2680 state = world.method_8320(pos);
        // In the game a bed's own use handler lays the player down and refuses by day or with
        // monsters near; here a pass from the callbacks and the tag test are enough, at any time.
        if (result == class_1269.field_5811 && state.method_26164(class_3481.field_16443)) {
            player.method_18403(pos);
            out.accept("[sleep] " + player.getName() + " lies down in " + state);
        } else {
            out.accept("[use] " + state + ": " + (result == class_1269.field_5812 ? "handled" : "nothing happens"));
        }
    }

    private static class_2248 block(String id) {
        class_2248 block = class_7923.field_41175.method_10223(class_2960.method_12829(id));
        if (block == null) throw new IllegalArgumentException("Unknown block " + id);
        return block;
    }

    private static class_2338 pos(String[] w, int from) {
        return class_2338.method_49637(d(w[from]), d(w[from + 1]), d(w[from + 2]));
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }
}
