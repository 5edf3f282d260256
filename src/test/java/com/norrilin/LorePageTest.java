/*
 * Checks that the debug command drops a Torn Page two blocks ahead of the player and counts it as
 * found, and that the command fails from the console.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_238;

import org.junit.jupiter.api.Test;

class LorePageTest {

    @Test
    void debugPageLandsTwoBlocksAheadAndCounts() throws Exception {
        Game game = Game.boot();
        // facing south (yaw 0): two blocks ahead is z + 2
        game.run("/norrilin debug giveLorePage");

        // The box spans x 0 to 1, y 63 to 66 and z 2 to 3, which is the column two blocks ahead of
        // the player.
        List<class_1542> items = game.host.player.method_51469().method_8390(class_1542.class,
                new class_238(0, 63, 2, 1, 66, 3), e -> true);
        assertEquals(1, items.size());
        assertEquals("Torn Page", items.get(0).method_6983().method_7969().method_10558("title"));
        // z 2.5 is the middle of that block, so the item lands centred.
        assertEquals(2.5, items.get(0).method_23321(), 1e-6);
        assertTrue(game.run("/norrilin progress").contains("[chat] Pages found: 1 / 5"));
        // from the console the page has nobody to land near
        assertTrue(game.run("console norrilin debug giveLorePage").contains("[result] 0"));
    }
}
