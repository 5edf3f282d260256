/*
 * Checks how The Other appears. One that is watched stays put and no second one is added. Once it
 * is gone, a new one spawns 20 to 40 blocks from the player.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrilin.entity.TheOtherEntity;

import java.util.List;

import org.junit.jupiter.api.Test;

class PresenceTest {

    @Test
    void theOtherComesWithinTwentyToFortyBlocksUnlessOneIsNear() throws Exception {
        Game game = Game.boot();
        // watched, the one already there holds still 40 blocks away
        game.run("time 1000", "summon the_last_player:the_other 0.5 64 40.5", "tick 2400");
        assertEquals(1, game.all(TheOtherEntity.class).size());

        // Removing the one that was watched frees the place for the spawn.
        game.all(TheOtherEntity.class).get(0).method_31472();
        game.run("tick 2400");
        List<TheOtherEntity> others = game.all(TheOtherEntity.class);
        assertEquals(1, others.size());
        double distance = Math.hypot(others.get(0).method_23317() - 0.5, others.get(0).method_23321() - 0.5);
        // The window is 19 to 41 blocks, one block of slack around 20 to 40.
        assertTrue(distance >= 19 && distance <= 41, "at " + distance);
    }
}
