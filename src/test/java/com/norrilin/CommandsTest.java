/*
 * Checks the norrilin command against two kinds of source. From the player, progress prints the
 * page count in chat. From the console, progress gives result 0 and a message. Difficulty needs
 * the player to be an operator and changes the shared DifficultySettings level only when that
 * holds.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrilin.difficulty.DifficultySettings;

import java.util.List;

import org.junit.jupiter.api.Test;

class CommandsTest {

    @Test
    void progressAndDifficultyFollowTheSourceAndItsLevel() throws Exception {
        Game game = Game.boot();

        List<String> progress = game.run("/norrilin progress");
        assertTrue(progress.contains("[chat] Pages found: 0 / 5"), progress::toString);
        // The console has no player, so progress gets result 0 instead of a page count.
        List<String> console = game.run("console norrilin progress");
        assertTrue(console.contains("[console] This command must be used in-game."), console::toString);
        assertTrue(console.contains("[result] 0"), console::toString);

        // Result 1 from the command and the level read back from DifficultySettings show that the
        // change took effect.
        assertTrue(game.run("/norrilin difficulty hard").contains("[result] 1"));
        assertEquals(DifficultySettings.Level.HARD, DifficultySettings.get());

        // After the deop, the change to easy is refused with result 0, and the level stays at HARD
        // from the step before.
        List<String> refused = game.run("deop", "/norrilin difficulty easy");
        assertTrue(refused.contains("[result] 0"), refused::toString);
        assertEquals(DifficultySettings.Level.HARD, DifficultySettings.get());
        // progress needs no level, so a deopped player still reads it
        assertTrue(game.run("/norrilin progress").contains("[chat] Pages found: 0 / 5"));
    }
}
