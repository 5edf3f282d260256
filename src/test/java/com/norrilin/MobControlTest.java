/*
 * Checks that one tick of mob control discards a vanilla hostile mob and keeps the mod's own.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1297;

import org.junit.jupiter.api.Test;

class MobControlTest {

    @Test
    void onlyTheModsHostileMobsStay() throws Exception {
        Game game = Game.boot();
        // Daytime is set so the echo stays; the zombie is a hostile mob without the mod's marker.
        game.run("time 1000", "summon minecraft:zombie 5 64 5", "summon the_last_player:echo 5 64 9");

        List<String> printed = game.run("tick 1");
        assertTrue(Game.has(printed, "[removed] minecraft:zombie"), printed::toString);
        List<class_1297> left = game.host.player.method_51469().method_27909();
        // Only the echo may remain in the world's entity list after the tick.
        assertEquals(1, left.size());
        assertEquals("the_last_player:echo", left.get(0).method_5864().toString());
    }
}
