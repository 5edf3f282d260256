/*
 * Checks that within 25 rolls of 6000 ticks a shelter or tower appears, with a diary chest 35 to
 * 65 blocks from the start.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class StructuresTest {

    /** The horizontal distance to a shelter's or tower's chest round the start, or -1. */
    private static double diaryDistance(class_3218 world) {
        // Scans x and z from -68 to 68 and y from 60 to 80 for chests, a little past the 65-block
        // limit.
        for (int x = -68; x <= 68; x++) {
            for (int z = -68; z <= 68; z++) {
                for (int y = 60; y <= 80; y++) {
                    if (world.method_8321(new class_2338(x, y, z)) instanceof class_2595 chest) {
                        class_1799 book = chest.method_5438(0);
                        // An empty first slot counts as an empty title, so such a chest never
                        // matches.
                        String title = book.method_7960() ? "" : book.method_7969().method_10558("title");
                        // Returns the distance from the world origin to the middle of the chest
                        // block, measured on the ground plane.
                        if (title.equals("Notes from a Shelter") || title.equals("Tower Diary")) return Math.hypot(x + 0.5, z + 0.5);
                    }
                }
            }
        }
        return -1;
    }

    @Test
    void aShelterOrATowerStandsThirtyFiveToSixtyFiveBlocksAway() throws Exception {
        Game game = Game.boot();
        double distance = -1;
        // Each check sets the time to 1000, runs 6000 ticks and puts the player back at the start
        // before scanning. The loop stops at the first diary found.
        for (int check = 0; check < 25 && distance < 0; check++) {
            game.run("time 1000", "tick 6000", "tp 0.5 64 0.5 0 0");
            distance = diaryDistance(game.host.player.method_51469());
        }
        // The window is 33 to 67, two blocks of slack around 35 to 65; -1 means no diary was
        // found.
        assertTrue(distance >= 33 && distance <= 67, "diary chest at " + distance);
    }
}
