/*
 * Boots the game with the mod visible only through its fabric.mod.json, so the finale realm's data
 * is missing. After the room is built, the player must stay in the overworld with no death and no
 * error printed.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;

import org.junit.jupiter.api.Test;

class FinaleWithoutRealmTest {

    @Test
    void withoutTheRealmNothingMovesAndNothingThrows() throws Exception {
        // the mod as a copy of its fabric.mod.json and language file alone, without its data files
        Path root = Files.createTempDirectory("mod-without-data");
        // Copies the mod descriptor into an empty temporary directory, which holds nothing else.
        try (InputStream in = getClass().getResourceAsStream("/fabric.mod.json")) {
            Files.copy(in, root.resolve("fabric.mod.json"));
        }
        // Only lookups of fabric.mod.json are sent to the temporary copy; every other name goes to
        // the parent loader.
        ClassLoader loader = new URLClassLoader(new URL[0], getClass().getClassLoader()) {
            @Override
            public Enumeration<URL> getResources(String name) throws IOException {
                return name.equals("fabric.mod.json") ? Collections.enumeration(java.util.List.of(root.resolve(name).toUri().toURL())) : super.getResources(name);
            }
        };
        // The loader is installed before Game.boot, so the boot finds the mod through the
        // temporary copy.
        Thread.currentThread().setContextClassLoader(loader);
        Game game = Game.boot();
        FinaleTest.qualify(game);

        // Runs 1000 ticks, well past the roughly 400 that FinaleTest allows for the teleport, and
        // then checks what happened.
        game.run("tick 1000");
        assertEquals("minecraft:overworld", game.host.player.method_51469().method_27983().toString());
        assertFalse(Game.has(game.lines, "[death]"));
        // Searches every line printed since boot for "Error".
        assertFalse(Game.has(game.lines, "Error"));
    }
}
