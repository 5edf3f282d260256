// Stand-in for the host (Minecraft 1.20.1 Language): en_us names from the vanilla keys the host uses and the mods' lang files.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class class_2477 {
    private static final class_2477 INSTANCE = new class_2477();
    private final Map<String, String> translations = new HashMap<>(Map.of(
            "entity.minecraft.zombie", "Zombie",
            "entity.minecraft.player", "Player",
            "death.attack.mob", "%1$s was slain by %2$s",
            "death.attack.player", "%1$s was slain by %2$s",
            "death.attack.generic", "%1$s died"));

    public static class_2477 method_10517() {
        return INSTANCE;
    }

    /** Adds the en_us.json of every namespace under assets/ in a mod's root. */
    public void load(Path root) throws IOException {
        Path assets = root.resolve("assets");
        if (!Files.isDirectory(assets)) return;
        try (var namespaces = Files.list(assets)) {
            for (Path ns : namespaces.toList()) {
                Path file = ns.resolve("lang/en_us.json");
                if (!Files.exists(file)) continue;
                try (Reader reader = Files.newBufferedReader(file)) {
                    translations.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
                }
            }
        }
    }

    public String method_4679(String key) {
        return translations.getOrDefault(key, key);
    }
}
