/*
 * Checks TheOtherEntity in a booted game driven by text commands. It keeps still while the player
 * looks at it and walks while they face away. Once the encounter helper has made it jump in front
 * of the player, it hunts and is gone 240 ticks later, leaving an encounter tag only on a player
 * who survived.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrilin.entity.TheOtherEntity;

import java.util.Set;

import net.minecraft.class_1294;
import net.minecraft.class_243;
import net.minecraft.class_5134;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The player killed in the last test stays dead. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TheOtherTest {

    @Test
    @Order(1)
    void holdsStillWhileWatchedAndWalksWhileNot() throws Exception {
        Game game = Game.boot();
        // yaw 0 looks south (+z), straight at it
        game.run("time 1000", "summon the_last_player:the_other 0.5 64 20.5", "tick 20");
        TheOtherEntity other = game.all(TheOtherEntity.class).get(0);
        assertEquals(20.5, other.method_23321(), 1e-6);

        // Yaw 180 turns the player north, away from it; within 20 ticks it must close more than
        // 3.5 blocks, from z 20.5 to below 17.
        game.run("tp 0.5 64 0.5 180 0", "tick 20");
        assertTrue(other.method_23321() < 17, "walked toward the player: " + other.method_19538());
    }

    /** Summons it close behind the player until it jumps in front of them. */
    private static TheOtherEntity encounter(Game game) {
        // Facing north at yaw 180, the player has each summon at z 5.5, five blocks south, behind
        // them.
        game.run("time 1000", "/norrilin difficulty hard", "tp 0.5 64 0.5 180 0");
        TheOtherEntity other = null;
        // Up to 20 summons, each given 200 ticks to set off the encounter sound; a failed one goes
        // through method_31472 before the next attempt.
        for (int attempt = 0; attempt < 20 && other == null; attempt++) {
            game.run("summon the_last_player:the_other 0.5 64 5.5");
            if (game.tickUntil("the_last_player:jumpscare.the_encounter", 200) != null) other = game.all(TheOtherEntity.class).get(0);
            else game.all(TheOtherEntity.class).forEach(TheOtherEntity::method_31472);
        }
        assertTrue(other != null, "no encounter");
        return other;
    }

    @Test
    @Order(2)
    void closeAndUnobservedItHuntsThenVanishesLeavingATag() throws Exception {
        Game game = Game.boot();
        TheOtherEntity other = encounter(game);

        class_243 eyes = game.host.player.method_33571();
        // The expected spot is 1.1 blocks along the player's look from their eyes, with the
        // entity's y 1.6 below that point.
        class_243 ahead = eyes.method_1019(game.host.player.method_5828(1f).method_1021(1.1));
        assertEquals(ahead.field_1352, other.method_23317(), 1e-6);
        assertEquals(ahead.field_1350, other.method_23321(), 1e-6);
        assertEquals(ahead.field_1351 - 1.6, other.method_23318(), 1e-6);
        assertFalse(other.method_6059(class_1294.field_5905));
        assertEquals(12.0, other.method_5996(class_5134.field_23721).method_6194());
        assertSame(game.host.player, other.method_5968());

        // out of its reach until the hunt times out, still its target
        game.run("tp 0.5 64 600 180 0", "tick 240");
        assertTrue(other.method_31481());
        assertTrue(game.host.player.method_5752().contains("tlp_encounter_1"));
    }

    @Test
    @Order(3)
    void aPlayerKilledInTheHuntHasNotSurvivedIt() throws Exception {
        Game game = Game.boot();
        TheOtherEntity other = encounter(game);
        // A copy of the tags taken before the hunt, kept apart from the player's own set, which
        // may change later.
        Set<String> tags = Set.copyOf(game.host.player.method_5752());
        // standing still in its reach, the player dies and stays its target until the hunt times out
        game.run("tick 240");
        assertTrue(game.host.player.method_29504());
        assertTrue(other.method_31481());
        // Unlike the survivor in the previous test, the dead player gains no tag.
        assertEquals(tags, game.host.player.method_5752());
    }
}
