package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2338;
import net.minecraft.class_2595;

import org.junit.jupiter.api.Test;

class LiminalTest {

    @Test
    void aPortalLeadsToTheRoomsAndBack() throws Exception {
        Game game = Game.boot();
        Matcher portal = null;
        for (int roll = 0; roll < 20 && portal == null; roll++) {
            List<String> printed = game.run("time 1000", "tick 7200");
            for (String line : printed) {
                Matcher m = Pattern.compile("block\\.portal\\.ambient at \\((\\S+), (\\S+), (\\S+)\\)").matcher(line);
                if (m.find()) portal = m;
            }
        }
        assertNotNull(portal, "no portal in 20 rolls");
        // the sound plays at the middle of the portal block; stand on top of it
        String x = portal.group(1).replace(",", ""), z = portal.group(3).replace(",", "");
        double y = Double.parseDouble(portal.group(2).replace(",", "")) + 0.5;
        List<String> entered = game.run("tp " + x + " " + y + " " + z, "tick 1");
        assertTrue(Game.has(entered, "[teleport] Player to the_last_player:liminal_realm (17.00, 3.00, 17.00)"), entered::toString);
        class_2595 chest = (class_2595) game.host.player.method_51469().method_8321(new class_2338(16, 3, 17));
        assertEquals("Crumpled Note", chest.method_5438(0).method_7969().method_10558("title"));
        // the middle room's doorways pass through both walls; the grid's outer wall stays closed
        for (String door : List.of("20 3 17", "21 3 17", "21 4 17", "17 3 21", "14 3 17")) {
            assertTrue(Game.has(game.run("inspect " + door), "minecraft:air"), door);
        }
        assertTrue(Game.has(game.run("inspect 34 3 17"), "minecraft:sandstone"));

        // the visit counts down once in the tick that brought the player in, so 899 more end it
        game.run("tick 898");
        assertEquals("the_last_player:liminal_realm", game.host.player.method_51469().method_27983().toString());
        List<String> back = game.run("tick 1");
        assertTrue(Game.has(back, "[teleport] Player to minecraft:overworld (" + x + ", " + String.format(java.util.Locale.ROOT, "%.2f", y) + ", " + z + ")"), back::toString);
    }
}
