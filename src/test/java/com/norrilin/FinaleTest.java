package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrilin.entity.TheOtherEntity;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

/**
 * Drives the finale from start to end: qualify builds the closed room, then the tests time the
 * move to the finale realm and the death that follows it.
 */
class FinaleTest {

    /** Five pages and two survived hunts: the room closes round the player. */
    static void qualify(Game game) {
        // Daytime, the five page tags and both encounter tags are set, and one tick runs so the
        // room can form.
        game.run("time 1000");
        for (int i = 1; i <= 5; i++) game.run("tag add tlp_lore_page_" + i);
        game.run("tag add tlp_encounter_1", "tag add tlp_encounter_2", "tick 1");
        class_3218 world = game.host.player.method_51469();
        // The player stands at 0.5 64 0.5, so these four positions are the floor, the block above
        // head height, the west wall and the south wall of the room.
        for (class_2338 shell : List.of(new class_2338(0, 63, 0), new class_2338(0, 66, 0), new class_2338(-1, 64, 0), new class_2338(0, 65, 1))) {
            assertTrue(world.method_8320(shell).method_27852(class_2246.field_23869), "no wall at " + shell);
        }
        // The chest placed just east of the player holds the final book in its first slot.
        class_2595 chest = (class_2595) world.method_8321(new class_2338(1, 64, 0));
        assertEquals("The Last Page", chest.method_5438(0).method_7969().method_10558("title"));
    }

    @Test
    void theRoomThenTheRealmThenTheEnd() throws Exception {
        Game game = Game.boot();
        qualify(game);

        // Up to 400 single ticks are allowed for the teleport to the finale realm.
        assertNotNull(game.tickUntil("[teleport] Player to the_last_player:finale_realm (0.50, 3.00, 0.50)", 400));
        // The teleport must arrive between the 299th and the 398th tick after qualify.
        assertTrue(game.ticked >= 299 && game.ticked <= 398, "teleported after " + game.ticked);
        // The second tickUntil resets ticked, so the death window of 199 to 298 ticks is counted
        // from the teleport.
        List<String> death = game.tickUntil("[death]", 300);
        assertNotNull(death);
        assertTrue(game.ticked >= 199 && game.ticked <= 298, "killed after " + game.ticked);
        assertTrue(death.contains("[death] Player learned the truth from The Other"), death::toString);
        TheOtherEntity other = game.all(TheOtherEntity.class).get(0);
        // The Other must stand exactly one block further along z than the player.
        assertEquals(1.0, other.method_23321() - game.host.player.method_23321(), 1e-6);
    }
}
