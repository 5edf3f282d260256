// Stand-in for the host (Minecraft 1.20.1 MinecraftServer): worlds from the overworld and the loaded mods'
// dimension files, damage types, the command manager, players and the tick.
package net.minecraft.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2370;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_5483;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class MinecraftServer {
    public static final class_5321<class_1937> OVERWORLD = class_5321.method_29179(class_7924.field_41223, new class_2960("minecraft", "overworld"));

    private final Consumer<String> log;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_5455 registryManager = new class_5455();
    private final class_2170 commandManager;
    public long timeOfDay;
    private int ticks;

    /** modRoots: the folders (or jar roots) of the loaded mods, whose data/ files the server loads. */
    public MinecraftServer(Consumer<String> log, List<Path> modRoots) throws IOException {
        this.log = log;
        class_2680 air = class_2246.field_10124.method_9564();
        class_2370<class_8110> damageTypes = registryManager.add(new class_2370<>(class_7924.field_42534));
        damageTypes.add(new class_2960("minecraft", "mob_attack"), new class_8110("mob", 0.1f));
        damageTypes.add(new class_2960("minecraft", "player_attack"), new class_8110("player", 0.1f));
        damageTypes.add(new class_2960("minecraft", "generic"), new class_8110("generic", 0f));
        // The overworld's blocks depend on y alone, so every column is the same; the game shapes
        // its overworld with a noise generator.
        worlds.put(OVERWORLD, new class_3218(this, OVERWORLD, y -> y > 63 || y < -64 ? air
                : y == 63 ? class_2246.field_10219.method_9564() : y >= 60 ? class_2246.field_10566.method_9564()
                : y == -64 ? class_2246.field_9987.method_9564() : class_2246.field_10340.method_9564(), class_5483.OVERWORLD_MONSTERS));
        for (Path root : modRoots) {
            for (Map.Entry<class_2960, JsonObject> file : dataFiles(root, "damage_type").entrySet()) {
                damageTypes.add(file.getKey(), new class_8110(file.getValue().get("message_id").getAsString(),
                        file.getValue().get("exhaustion").getAsFloat()));
            }
            for (Map.Entry<class_2960, JsonObject> file : dataFiles(root, "dimension").entrySet()) {
                class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, file.getKey());
                worlds.put(key, new class_3218(this, key, flatGenerator(file.getValue()), List.of()));
            }
        }
        commandManager = new class_2170();
    }

    /** Every data/<namespace>/<kind>/<name>.json under a mod's root, by namespace:name. */
    private static Map<class_2960, JsonObject> dataFiles(Path root, String kind) throws IOException {
        Map<class_2960, JsonObject> files = new LinkedHashMap<>();
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return files;
        try (var namespaces = Files.list(data)) {
            for (Path ns : namespaces.toList()) {
                Path dir = ns.resolve(kind);
                if (!Files.isDirectory(dir)) continue;
                try (var list = Files.list(dir)) {
                    for (Path file : list.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                        String name = file.getFileName().toString();
                        try (Reader reader = Files.newBufferedReader(file)) {
                            files.put(new class_2960(ns.getFileName().toString().replace("/", ""), name.substring(0, name.length() - 5)),
                                    new Gson().fromJson(reader, JsonObject.class));
                        }
                    }
                }
            }
        }
        return files;
    }

    /** A flat generator's layers, stacked from the overworld dimension type's bottom at y -64. */
    private static java.util.function.IntFunction<class_2680> flatGenerator(JsonObject dimension) {
        JsonObject generator = dimension.getAsJsonObject("generator");
        // The game also builds noise and debug generators; any other type fails here.
        if (!"minecraft:flat".equals(generator.get("type").getAsString())) {
            throw new IllegalArgumentException("Only flat generators are supported: " + generator.get("type"));
        }
        List<class_2680> layers = new ArrayList<>();
        for (JsonElement layer : generator.getAsJsonObject("settings").getAsJsonArray("layers")) {
            class_2248 block = class_7923.field_41175.method_10223(class_2960.method_12829(layer.getAsJsonObject().get("block").getAsString()));
            if (block == null) throw new IllegalArgumentException("Unknown block in layers: " + layer);
            for (int i = 0; i < layer.getAsJsonObject().get("height").getAsInt(); i++) layers.add(block.method_9564());
        }
        // Layers start at y -64 in every dimension here, without reading the file's dimension
        // type; the game stacks them from that type's lowest y.
        return y -> y >= -64 && y - (-64) < layers.size() ? layers.get(y + 64) : class_2246.field_10124.method_9564();
    }

    public void log(String line) {
        log.accept(line);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_3218 method_30002() {
        return worlds.get(OVERWORLD);
    }

    public Collection<class_3218> method_3738() {
        return worlds.values();
    }

    public class_5455 method_30611() {
        return registryManager;
    }

    public int getTicks() {
        return ticks;
    }

    /** A player joins the overworld at the position: added to the world and the list, then JOIN fires. */
    public class_3222 join(String name, double x, double y, double z, int permissionLevel) {
        class_3222 player = new class_3222(this, method_30002(), name, permissionLevel);
        player.method_5808(x, y, z, 0f, 0f);
        method_30002().method_8649(player);
        playerManager.method_14571().add(player);
        log("[join] " + name + " joined the game");
        // The packet sender handed to JOIN drops every packet, where the game's sends them to the
        // client.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), (channel, buf) -> { }, this);
        return player;
    }

    /** A command as a player (at the player's level) or, with player null, as the console (level 4). */
    public int execute(class_3222 player, String command) {
        class_2168 source = new class_2168(this, player, player == null ? 4 : player.permissionLevel);
        return commandManager.method_44252(source, command);
    }

    /** One tick: every world, then END_SERVER_TICK. */
    public void tick() {
        ticks++;
        // Time of day advances every tick with no daylight-cycle game rule, and only
        // END_SERVER_TICK fires; Fabric also fires START_SERVER_TICK before the worlds tick.
        timeOfDay++;
        for (class_3218 world : List.copyOf(worlds.values())) world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
