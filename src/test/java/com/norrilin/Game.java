package com.norrilin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.client.main.Main;

/**
 * The host booted as its start command boots it, with its printed lines kept for the tests. The mod
 * registers its entities and listeners once a process, so each test class (a JVM of its own) boots
 * once and its tests share that game.
 */
final class Game {
    private static Game game;
    final List<String> lines = new ArrayList<>();
    final Main host;
    /** How many ticks the last tickUntil ran. */
    int ticked;

    private Game() throws Exception {
        host = Main.start(lines::add);
    }

    /** The game, with no entity but the player left in its world and the player back at the start. */
    static Game boot() throws Exception {
        if (game == null) game = new Game();
        game.host.player.method_51469().method_27909().forEach(class_1297::method_31472);
        game.run("tp 0.5 64 0.5 0 0");
        return game;
    }

    /** Runs host verbs and returns what they printed. */
    List<String> run(String... verbs) {
        int from = lines.size();
        for (String verb : verbs) host.run(verb);
        return new ArrayList<>(lines.subList(from, lines.size()));
    }

    /** The entities of a type in the player's world. */
    <T> List<T> all(Class<T> type) {
        return host.player.method_51469().method_27909().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** Runs single ticks until a printed line holds the text: what that tick printed, or null. */
    List<String> tickUntil(String text, int maxTicks) {
        for (ticked = 1; ticked <= maxTicks; ticked++) {
            List<String> printed = run("tick 1");
            if (has(printed, text)) return printed;
        }
        return null;
    }

    static boolean has(List<String> printed, String text) {
        return printed.stream().anyMatch(line -> line.contains(text));
    }
}
