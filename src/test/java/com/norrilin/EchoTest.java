/*
 * Checks how the echo reacts in two setups. Seen from a distance, it jumps away and gains an
 * effect. Close behind a player who faces away, it plays its reveal sound, and after it hits the
 * player its target is cleared and the player has three effects.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrilin.entity.EchoEntity;

import net.minecraft.class_1294;

import org.junit.jupiter.api.Test;

class EchoTest {

    @Test
    void staredAtFromAfarItJumpsAway() throws Exception {
        Game game = Game.boot();
        // The player stands at the start facing south (yaw 0), so the echo summoned 20 blocks
        // south is in plain view.
        game.run("time 1000", "summon the_last_player:echo 0.5 64 20.5", "tick 1");
        EchoEntity echo = game.all(EchoEntity.class).get(0);
        // Horizontal distance from the summon point; a jump of 4 to 8 blocks passes.
        double moved = Math.hypot(echo.method_23317() - 0.5, echo.method_23321() - 20.5);
        assertTrue(moved >= 4 && moved <= 8, "moved " + moved);
        assertTrue(echo.method_6059(class_1294.field_5905));
    }

    @Test
    void revealsOnTargetAndItsHitClearsTheTarget() throws Exception {
        Game game = Game.boot();
        // Yaw 180 turns the player to the north, so the echo summoned 6 blocks south is behind the
        // player.
        game.run("time 1000", "tp 0.5 64 0.5 180 0");
        assertTrue(Game.has(game.run("summon the_last_player:echo 0.5 64 6.5", "tick 1"), "the_last_player:jumpscare.echo_reveal"));
        EchoEntity echo = game.all(EchoEntity.class).get(0);

        // Waits up to 100 ticks for a printed line that names the echo as the source, which marks
        // its hit.
        assertNotNull(game.tickUntil("from the_last_player:echo", 100));
        assertNull(echo.method_5968());
        assertTrue(game.host.player.method_6059(class_1294.field_38092));
        assertTrue(game.host.player.method_6059(class_1294.field_5909));
        assertTrue(game.host.player.method_6059(class_1294.field_5916));
    }
}
