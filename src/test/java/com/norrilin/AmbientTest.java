/*
 * Checks the ambient events through the shared Game host. One test moves the clock forward in
 * 200-tick steps until five lore pages are counted, then checks that they cannot come faster than
 * their cooldowns allow and that the count stops at five. The other test calls triggerRandomEvent
 * 3000 times in a row and looks for the mark of each kind of event in the lines those calls
 * printed.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrilin.ambient.AmbientEvents;

import java.util.List;

import net.minecraft.class_3218;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The rolls come first: the rare copy's long cooldown would start in the pages' long run. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AmbientTest {

    @Test
    @Order(2)
    void furtherPagesComeAsCooldownsRunOutAndStopAtFive() throws Exception {
        // Boot also discards leftover entities and puts the player back at the start, so this test
        // sees the same world whatever ran before it in this JVM.
        Game game = Game.boot();
        // the first page found before a restart: its tag is kept, its cooldown is not
        game.run("/norrilin difficulty hard", "tag add tlp_lore_page_1");
        // Counts the ticks spent so far, in the same 200-tick steps the loop takes, so the total
        // can be checked against the cooldown sum.
        int ticks = 0;
        // The cap of 60000 ticks makes a count that never reaches five fail the assertion below
        // instead of looping forever.
        while (AmbientEvents.getLoreNotesFound(game.host.player) < 5 && ticks < 60000) {
            // The clock is set back to 1000 before each step, so every step runs at the same time
            // of day.
            game.run("time 1000", "tick 200");
            ticks += 200;
        }
        assertEquals(5, AmbientEvents.getLoreNotesFound(game.host.player));
        // the pages came one by one: at least the four cooldowns, 4500 + 6000 + 7500 + 9000 ticks
        assertTrue(ticks >= 27000, "five pages after " + ticks);
        // A further 20000 ticks is longer than any of the cooldowns above, yet no sixth page may
        // appear.
        game.run("time 1000", "tick 20000");
        assertEquals(5, AmbientEvents.getLoreNotesFound(game.host.player));
    }

    @Test
    @Order(1)
    void everyKindOfEventOccursAcrossManyRolls() throws Exception {
        Game game = Game.boot();
        class_3218 world = game.host.player.method_51469();
        // Marks where this test's output begins in the shared line list, so lines printed by
        // earlier tests are not searched.
        int from = game.lines.size();
        // Resets the world's block-set counter, so the ghost-torch check below counts only blocks
        // placed by these rolls.
        world.blocksSet = 0;
        for (int roll = 0; roll < 3000; roll++) AmbientEvents.triggerRandomEvent(game.host.player);
        List<String> printed = game.lines.subList(from, game.lines.size());

        for (String expected : List.of("[action bar] ", " joined the game", "CORRUPTED_SYSTEM_NOTIFICATION",
                "minecraft:entity.zombie.ambient", "minecraft:block.wood.step", "minecraft:entity.bat.ambient",
                "the_last_player:ambient.music_box", "[particles] 6 minecraft:smoke", "[effect] minecraft:blindness",
                "[packet] the_last_player:jumpscare_face 01", "[packet] the_last_player:jumpscare_face 02",
                "[packet] the_last_player:jumpscare_face 03", "YOU WERE NOT SUPPOSED TO COME BACK.")) {
            // Each expected fragment must appear in at least one printed line, since Game.has
            // matches substrings.
            assertTrue(Game.has(printed, expected), "never: " + expected);
        }
        assertTrue(world.blocksSet > 0, "no ghost torch");
    }
}
