/*
 * Checks the fragment's daytime removal, its freeze before a charge and the effects of its hit.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrilin.entity.FragmentEntity;

import java.util.List;

import net.minecraft.class_1294;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class FragmentTest {

    @Test
    void discardedInDaylight() throws Exception {
        Game game = Game.boot();
        // After 99 daytime ticks the fragment is still there; the next tick removes it, so removal
        // comes on the 100th tick.
        game.run("time 1000", "summon the_last_player:fragment 0.5 64 30.5", "tick 99");
        assertEquals(1, game.all(FragmentEntity.class).size());
        game.run("tick 1");
        assertTrue(game.all(FragmentEntity.class).isEmpty());
    }

    @Test
    void freezesBeforeItChargesAndItsHitDarkensAndSlows() throws Exception {
        Game game = Game.boot();
        // At time 14000 it is night, so the fragment stays and hunts the player 10 blocks away.
        game.run("time 14000", "summon the_last_player:fragment 0.5 64 10.5");
        FragmentEntity fragment = game.all(FragmentEntity.class).get(0);

        // The angry_villager particles mark the moment the fragment freezes.
        assertNotNull(game.tickUntil("minecraft:angry_villager", 60));
        class_243 frozenAt = fragment.method_19538();
        // For the 13 ticks after the particles, the z position stays exactly where it froze and
        // the effect is still absent.
        game.run("tick 13");
        assertEquals(frozenAt.field_1350, fragment.method_23321(), 1e-9);
        assertFalse(fragment.method_6059(class_1294.field_5904));
        // On the 14th tick the charge starts and the fragment gains the effect.
        game.run("tick 1");
        assertTrue(fragment.method_6059(class_1294.field_5904));

        // Waits up to 100 ticks for the hit, a line naming the fragment as the source, and then
        // reads the effects printed in that tick.
        List<String> effects = game.tickUntil("from the_last_player:fragment", 100);
        assertNotNull(effects);
        assertTrue(Game.has(effects, "[effect] minecraft:darkness 100"), effects::toString);
        assertTrue(Game.has(effects, "[effect] minecraft:slowness 100 ticks, amplifier 1"), effects::toString);
    }
}
