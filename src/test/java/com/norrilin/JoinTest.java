/*
 * Fires the join event by hand and checks that the horror warning is printed only once and that
 * the intro book is given only after a delay.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1799;
import net.minecraft.class_3244;

import org.junit.jupiter.api.Test;

class JoinTest {

    /**
     * Scans the main inventory for a stack whose NBT has the title "???" and the author "M.";
     * stacks without NBT are skipped.
     */
    private static boolean hasIntroBook(Game game) {
        return Arrays.stream(game.host.player.method_31548().field_7547)
                .map(class_1799::method_7969)
                .anyMatch(nbt -> nbt != null && nbt.method_10558("title").equals("???") && nbt.method_10558("author").equals("M."));
    }

    @Test
    void warningOnceAndIntroBookAfterItsDelay() throws Exception {
        Game game = Game.boot();
        // Sends the join event to the registered listeners directly, with a new connection handler
        // for the host player and null for the packet sender.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(game.host.player), null, game.host.server);

        // Counts matching lines in the whole output, so a second warning from any source makes
        // this fail.
        assertEquals(1, game.lines.stream().filter(l -> l.contains("This world contains horror elements")).count());
        // There is no book after 599 ticks, and there is one after 800 more, so the delay is at
        // least 600 ticks and at most 1399.
        game.run("tick 599");
        assertFalse(hasIntroBook(game));
        game.run("tick 800");
        assertTrue(hasIntroBook(game));
    }
}
