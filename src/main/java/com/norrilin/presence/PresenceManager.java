/*
 * Once every 2400 server ticks, spawns one TheOtherEntity 20 to 40 blocks from each online player
 * who has none within 48 blocks. tick must run once per server tick, and the one static counter
 * makes the interval global rather than per player.
 */
package com.norrilin.presence;

import com.norrilin.entity.ModEntities;
import com.norrilin.entity.TheOtherEntity;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

// fa comparire l'altro periodicamente vicino a ogni giocatore che non lo ha gia nei paraggi
public class PresenceManager {

    private static final int CHECK_INTERVAL_TICKS = 20 * 120; // ogni 2 minuti
    private static final double NEARBY_RANGE = 48.0;

    private static int tickCounter = 0;

    public static void tick(MinecraftServer server) {
        tickCounter++;
        if (tickCounter < CHECK_INTERVAL_TICKS) return;
        tickCounter = 0;

        for (class_3222 player : server.method_3760().method_14571()) {
            // The search box is the player's bounding box grown by 48 on every axis, so it is a
            // cube, and only the player's own world is searched.
            class_3218 world = player.method_51469();

            // se ha gia l'altro vicino non serve farne comparire un altro
            boolean alreadyNearby = !world.method_8390(TheOtherEntity.class,
                            player.method_5829().method_1014(NEARBY_RANGE), e -> true)
                    .isEmpty();
            if (alreadyNearby) continue;

            spawnNearby(world, player);
        }
    }

    private static void spawnNearby(class_3218 world, class_3222 player) {
        class_5819 random = player.method_6051();

        double angle = random.method_43058() * Math.PI * 2;
        double distance = 20 + random.method_43058() * 20; // tra 20 e 40 blocchi

        // Example: angle 0 and distance 30 put the point 30 blocks along +x; the int cast
        // truncates toward zero, so -10.7 becomes -10.
        int x = (int) (player.method_23317() + Math.cos(angle) * distance);
        int z = (int) (player.method_23321() + Math.sin(angle) * distance);
        class_2338 spawnPos = findGround(world, new class_2338(x, (int) player.method_23318() + 8, z));
        // Null means no standing spot among the 40 positions scanned from 8 above the player's
        // feet; this player then waits a full interval.
        if (spawnPos == null) return;

        TheOtherEntity theOther = new TheOtherEntity(ModEntities.THE_OTHER, world);
        theOther.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(),
                spawnPos.method_10260() + 0.5, random.method_43057() * 360f, 0);

        world.method_8649(theOther);
    }

    private static class_2338 findGround(class_3218 world, class_2338 start) {
        class_2338 pos = start;
        // Returns the position above the first non-air block with two air blocks over it, giving
        // the entity two free blocks of headroom.
        for (int i = 0; i < 40; i++) {
            if (!world.method_8320(pos).method_26215() && world.method_8320(pos.method_10084()).method_26215()
                    && world.method_8320(pos.method_10086(2)).method_26215()) {
                return pos.method_10084();
            }
            pos = pos.method_10074();
        }
        return null;
    }
}
