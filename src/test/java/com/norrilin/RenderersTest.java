/*
 * Checks the three entity renderers through the host client's last drawn frame: each entity's
 * texture and cuboid count while it stands still, and a wider leg depth once it walks.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_243;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class RenderersTest {

    /** How far front to back the last cuboid drawn (a leg) reaches: more once it swings. */
    private static double legDepth(class_310.Drawn drawn) {
        // The last eight vertices are the corners of the last cuboid drawn.
        List<class_243> leg = drawn.vertices().subList(drawn.vertices().size() - 8, drawn.vertices().size());
        double min = leg.stream().mapToDouble(v -> v.field_1350).min().orElseThrow();
        double max = leg.stream().mapToDouble(v -> v.field_1350).max().orElseThrow();
        // The difference between the smallest and largest z of those corners; a swinging leg
        // tilts, so the difference grows.
        return max - min;
    }

    /**
     * Runs a verb and maps each entity drawn in that frame by its type id. The TreeMap sorts the
     * ids, and a later entity of the same type replaces an earlier one.
     */
    private static Map<String, class_310.Drawn> frame(Game game, String verb) {
        game.run(verb);
        Map<String, class_310.Drawn> byType = new TreeMap<>();
        for (class_310.Drawn drawn : game.host.client.lastDrawn()) byType.put(drawn.entity().method_5864().toString(), drawn);
        return byType;
    }

    @Test
    void eachRendererDrawsItsModelWithItsTextureAndSwingsItsLegs() throws Exception {
        Game game = Game.boot();
        // watched, The Other holds still; the other two are out of reach of a target
        game.run("time 1000", "summon the_last_player:the_other 0.5 64 20.5",
                "summon the_last_player:fragment 0.5 64 25", "summon the_last_player:echo -10.5 64 0.5");
        Map<String, class_310.Drawn> still = frame(game, "tick 1");
        assertEquals(3, still.size());
        assertEquals("the_last_player:textures/entity/the_other.png", still.get("the_last_player:the_other").texture().toString());
        assertEquals("the_last_player:textures/entity/fragment.png", still.get("the_last_player:fragment").texture().toString());
        assertEquals("the_last_player:textures/entity/echo.png", still.get("the_last_player:echo").texture().toString());
        // The Other is drawn with 7 cuboids, the fragment and the echo with 6 each.
        assertEquals(7, still.get("the_last_player:the_other").cuboids());
        assertEquals(6, still.get("the_last_player:fragment").cuboids());
        assertEquals(6, still.get("the_last_player:echo").cuboids());

        // looked away from, with everyone in reach: all three walk toward the player
        game.run("tp -2 64 3 180 0");
        Map<String, Double> swing = new TreeMap<>();
        // Over ten single-tick frames, the largest leg depth seen is kept for each type.
        for (int tick = 0; tick < 10; tick++) {
            frame(game, "tick 1").forEach((type, drawn) -> swing.merge(type, legDepth(drawn), Math::max));
        }
        for (String type : still.keySet()) {
            // Each type must swing more than 0.01 deeper than the depth it had while standing
            // still.
            assertTrue(swing.get(type) > legDepth(still.get(type)) + 0.01, type + " did not swing its legs");
        }
    }
}
