package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class PrologueTest {

    @Test
    void aCampWithTheFirstPageAfterFiveToSevenMinutes() throws Exception {
        Game game = Game.boot();
        class_3218 world = game.host.player.method_51469();
        // the camp's ground is 5 east and 4 south of the player; its chest 2 further east, one up
        class_2338 chestPos = new class_2338(7, 64, 4);

        assertTrue(game.run("tick 5999", "/norrilin progress").contains("[chat] Pages found: 0 / 5"));
        assertTrue(world.method_8320(chestPos).method_26215());
        // high above the ground when the countdown runs out: no ground near, so no camp yet
        assertTrue(game.run("tp 0.5 80 0.5", "tick 2400", "/norrilin progress").contains("[chat] Pages found: 0 / 5"));
        assertFalse(game.host.player.method_5752().contains("the_last_player_camp_given"));
        assertTrue(game.run("tp 0.5 64 0.5", "tick 1", "/norrilin progress").contains("[chat] Pages found: 1 / 5"));
        assertEquals("Torn Page", ((class_2595) world.method_8321(chestPos)).method_5438(0).method_7969().method_10558("title"));
        assertTrue(world.method_8320(new class_2338(5, 64, 4)).method_27852(class_2246.field_17350));
    }
}
