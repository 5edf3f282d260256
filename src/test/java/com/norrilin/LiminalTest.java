/*
 * Checks the portal to the liminal realm. The portal helper rolls until a printed portal sound
 * gives the position of a portal. The first test walks into the portal, checks the rooms and times
 * the return. The second test starts a second server in the same process and checks that it builds
 * its own rooms and returns a player who was offline when the visit ended.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LiminalTest {

    /** Rolls until a portal opens: where its sound plays, or null after 20 rolls. */
    private static Matcher portal(Game game, Runnable roll) {
        // Stays null until a roll prints a portal sound; the loop ends after the roll that finds
        // one, or after 20 rolls.
        Matcher portal = null;
        for (int attempt = 0; attempt < 20 && portal == null; attempt++) {
            int from = game.lines.size();
            roll.run();
            // Only lines printed by this roll are searched; if more than one matches, the last
            // match is kept.
            for (String line : game.lines.subList(from, game.lines.size())) {
                // The three groups capture x, y and z as printed. Callers strip commas from each
                // of them before use.
                Matcher m = Pattern.compile("block\\.portal\\.ambient at \\((\\S+), (\\S+), (\\S+)\\)").matcher(line);
                if (m.find()) portal = m;
            }
        }
        return portal;
    }

    @Test
    @Order(1)
    void aPortalLeadsToTheRoomsAndBack() throws Exception {
        Game game = Game.boot();
        // One roll sets the time to 1000 and runs 7200 ticks on the host.
        Matcher portal = portal(game, () -> game.run("time 1000", "tick 7200"));
        assertNotNull(portal, "no portal in 20 rolls");
        // the sound plays at the middle of the portal block; stand on top of it
        String x = portal.group(1).replace(",", ""), z = portal.group(3).replace(",", "");
        double y = Double.parseDouble(portal.group(2).replace(",", "")) + 0.5;
        // Stepping onto the portal and running one tick must move the player to 17.5, 3, 17.5 in
        // the liminal realm.
        List<String> entered = game.run("tp " + x + " " + y + " " + z, "tick 1");
        assertTrue(Game.has(entered, "[teleport] Player to the_last_player:liminal_realm (17.50, 3.00, 17.50)"), entered::toString);
        // The chest next to the arrival point holds the note in its first slot.
        class_2595 chest = (class_2595) game.host.player.method_51469().method_8321(new class_2338(16, 3, 17));
        assertEquals("Crumpled Note", chest.method_5438(0).method_7969().method_10558("title"));
        // the middle room's doorways pass through both walls; the grid's outer wall stays closed
        for (String door : List.of("20 3 17", "21 3 17", "21 4 17", "17 3 21", "14 3 17")) {
            assertTrue(Game.has(game.run("inspect " + door), "minecraft:air"), door);
        }
        // At x 34 the outer wall of the grid is still sandstone.
        assertTrue(Game.has(game.run("inspect 34 3 17"), "minecraft:sandstone"));

        // the visit counts down once in the tick that brought the player in, so 899 more end it
        game.run("tick 898");
        assertEquals("the_last_player:liminal_realm", game.host.player.method_51469().method_27983().toString());
        List<String> back = game.run("tick 1");
        // The player must come back to the portal's x and z and the raised y. The y is formatted
        // to two decimals in the root locale so it matches the printed line.
        assertTrue(Game.has(back, "[teleport] Player to minecraft:overworld (" + x + ", " + String.format(java.util.Locale.ROOT, "%.2f", y) + ", " + z + ")"), back::toString);
    }

    /** After the first test's visit: a second world, as when another is opened in the same process. */
    @Test
    @Order(2)
    void anotherWorldGetsItsOwnRoomsAndAPlayerOfflineWhenTheVisitEndsIsSentBackOnRejoining() throws Exception {
        // Boot runs first, so this test starts from the shared host's reset world.
        Game game = Game.boot();
        // The second server prints into the same game.lines, which lets portal() read its output.
        // Its mod path is the directory that holds fabric.mod.json.
        MinecraftServer server = new MinecraftServer(game.lines::add, List.of(Path.of(Game.class.getResource("/fabric.mod.json").toURI()).getParent()));
        class_3222 player = server.join("Player", 0.5, 64, 0.5, 4);
        // These rolls set the second server's clock and tick it directly, without going through
        // host verbs.
        Matcher portal = portal(game, () -> {
            server.timeOfDay = 1000;
            for (int i = 0; i < 7200; i++) server.tick();
        });
        assertNotNull(portal, "no portal in 20 rolls");
        double x = Double.parseDouble(portal.group(1).replace(",", ""));
        // Places the player on top of the portal block, the same way as in the first test.
        player.method_5808(x, Double.parseDouble(portal.group(2).replace(",", "")) + 0.5, Double.parseDouble(portal.group(3).replace(",", "")), 0f, 0f);
        server.tick();
        // The chest of the rooms must exist in the second server's realm too.
        assertTrue(player.method_51469().method_8321(new class_2338(16, 3, 17)) instanceof class_2595, "no rooms in the new world");

        // Taking the player out of the player list makes it offline. 950 ticks is more than the
        // 900-tick visit, so the visit ends while the player is away.
        server.method_3760().method_14571().remove(player);
        for (int i = 0; i < 950; i++) server.tick();
        server.method_3760().method_14571().add(player);
        // After the player is added back, one tick must send it to the overworld at the portal's
        // x.
        server.tick();
        assertEquals("minecraft:overworld", player.method_51469().method_27983().toString());
        assertEquals(x, player.method_23317(), 1e-6);
    }
}
