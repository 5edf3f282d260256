/*
 * Checks the tension mechanic in a booted game driven by text commands. darkUntilHigh keeps the
 * player covered in daylight until TensionManager reports high tension. One test then checks the
 * nightmare that replaces sleep, and the other times how long an extinguished torch takes to
 * return.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrilin.tension.TensionManager;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TensionTest {

    /** Stands the player in the dark (a block overhead, by day so nothing spawns) until tension is high. */
    private static void darkUntilHigh(Game game) {
        // Time 1000 is day, and the stone at (0, 66, 0) is the block overhead; 460 ticks is all
        // the time given for tension to rise before the check.
        game.run("time 1000", "setblock 0 66 0 minecraft:stone", "tick 460");
        // The message carries the current tension value, so a failure shows how far it rose.
        assertTrue(TensionManager.isHigh(game.host.player.method_5667()), "tension " + TensionManager.get(game.host.player.method_5667()));
    }

    @Test
    @Order(1)
    void aBedIsABedUntilTensionIsHighThenANightmare() throws Exception {
        Game game = Game.boot();
        game.run("setblock 2 64 2 minecraft:red_bed");
        assertTrue(Game.has(game.run("use 2 64 2"), "[sleep] Player lies down"));
        assertTrue(game.host.player.method_6113());

        darkUntilHigh(game);
        List<String> nightmare = game.run("use 2 64 2");
        assertTrue(Game.has(nightmare, "You're not sleeping. Not tonight."), nightmare::toString);
        assertTrue(Game.has(nightmare, "[teleport] Player to the_last_player:finale_realm (100.50, 3.00, 100.50)"), nightmare::toString);
        assertFalse(game.host.player.method_6113());
        assertTrue(game.host.player.method_51469().method_8320(new class_2338(100, 3, 100)).method_27852(class_2246.field_10069));

        // After the 99th tick the player is still in the realm, and the 100th brings them back to
        // (0.5, 64, 0.5) rather than to the bed at (2, 64, 2).
        game.run("tick 99");
        assertEquals("the_last_player:finale_realm", game.host.player.method_51469().method_27983().toString());
        List<String> woken = game.run("tick 1");
        assertTrue(Game.has(woken, "You woke up with a start."), woken::toString);
        assertTrue(Game.has(woken, "[teleport] Player to minecraft:overworld (0.50, 64.00, 0.50)"), woken::toString);
    }

    @Test
    @Order(2)
    void aTorchBesideAHighTensionPlayerGoesOutAndComesBack() throws Exception {
        Game game = Game.boot();
        darkUntilHigh(game);
        class_3218 world = game.host.player.method_51469();
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                // Fills the 9 by 9 square at y 64 with 80 torches, skipping only the centre cell
                // (0, 0).
                if (x != 0 || z != 0) game.run("setblock " + x + " 64 " + z + " minecraft:torch");
            }
        }
        assertNotNull(game.tickUntil("minecraft:block.fire.extinguish", 3000));
        class_2338 out = null;
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                // Any torch cell that is now air will do; the last one found in scan order is
                // kept.
                if ((x != 0 || z != 0) && world.method_8320(new class_2338(x, 64, z)).method_26215()) out = new class_2338(x, 64, z);
            }
        }
        assertNotNull(out);
        int ticks = 0;
        // Counts single ticks until the block returns; the cap of 100 ends the loop for a torch
        // that never does, and the range check then fails.
        while (!world.method_8320(out).method_27852(class_2246.field_10336) && ticks < 100) {
            game.run("tick 1");
            ticks++;
        }
        assertTrue(ticks >= 30 && ticks <= 59, "back after " + ticks);
    }
}
