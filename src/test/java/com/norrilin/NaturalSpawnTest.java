/*
 * Checks that the mod's marked hostile mobs spawn naturally at night only: none after 600 daytime
 * ticks, at least one after 600 ticks at time 14000.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrilin.entity.ModHostileMarker;

import org.junit.jupiter.api.Test;

class NaturalSpawnTest {

    @Test
    void theModsMobsSpawnInTheDarkOnly() throws Exception {
        Game game = Game.boot();
        game.run("time 1000", "tick 600");
        assertTrue(game.all(ModHostileMarker.class).isEmpty());
        game.run("time 14000", "tick 600");
        assertFalse(game.all(ModHostileMarker.class).isEmpty());
    }
}
