package com.norrilin.intro;

import com.norrilin.ambient.AmbientEvents;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The Last Player - Prologue
 * After a few minutes of play, a small camp is built a short walk from
 * the player: a ring of blocks around a center block and a chest.
 * Inside the chest, the first notebook page is waiting.
 */
public class PrologueManager {

    private static final String CAMP_GIVEN_TAG = "the_last_player_camp_given";
    private static final int MIN_DELAY_TICKS = 6000;  // 5 min
    private static final int MAX_DELAY_TICKS = 8400;  // 7 min

    private static final Map<UUID, Integer> PENDING = new HashMap<>();

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            // Same scheme as the intro: one countdown per UUID that keeps running across
            // disconnects. If it ran out while the player was away, it is rescheduled on a later
            // join.
            if (!player.method_5752().contains(CAMP_GIVEN_TAG)
                    && !PENDING.containsKey(player.method_5667())) {
                int delay = MIN_DELAY_TICKS + player.method_6051().method_43048(MAX_DELAY_TICKS - MIN_DELAY_TICKS);
                PENDING.put(player.method_5667(), delay);
            }
        });
    }

    public static void tick(MinecraftServer server) {
        if (PENDING.isEmpty()) return;
        PENDING.replaceAll((uuid, ticks) -> ticks - 1);
        PENDING.entrySet().removeIf(entry -> {
            if (entry.getValue() > 0) return false;
            class_3222 player = server.method_3760().method_14602(entry.getKey());
            if (player != null) {
                // Without ground the entry stays, so the camp is tried again on the next tick.
                if (!buildCamp(player)) return false;
                player.method_5780(CAMP_GIVEN_TAG);
            }
            return true;
        });
    }

    private static boolean buildCamp(class_3222 player) {
        class_3218 world = player.method_51469();
        class_2338 start = player.method_24515().method_10069(5, 0, 4);
        class_2338 ground = findGround(world, start);
        if (ground == null) return false;

        // Ring of blocks around the center
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                double dist = Math.sqrt(dx * dx + dz * dz);
                // Keeps 12 of the 25 cells: the four at distance 2 and the eight at √5 ≈ 2.24. The
                // corners (2.83) and the inner 3x3 (at most 1.42) are skipped.
                if (dist > 1.6 && dist < 2.3) {
                    world.method_8501(ground.method_10069(dx, 1, dz),
                            class_2246.field_10445.method_9564());
                }
            }
        }

        // Center block, chest on the ring's edge
        world.method_8501(ground.method_10084(), class_2246.field_17350.method_9564());
        // (2, 0) is a ring cell, so the chest replaces that ring block; it has to be placed after
        // the loop.
        class_2338 chestPos = ground.method_10069(2, 1, 0);
        world.method_8501(chestPos, class_2246.field_10034.method_9564());

        if (world.method_8321(chestPos) instanceof class_2595 chest) {
            chest.method_5447(0, AmbientEvents.createFirstPageBook());
            // Runs as soon as the book is stored, not when the chest is opened.
            AmbientEvents.markFirstPageFound(player);
        }
        return true;
    }

    private static class_2338 findGround(class_3218 world, class_2338 start) {
        class_2338 pos = start;
        for (int i = 0; i < 12; i++) {
            // Returns the supporting block itself, and the camp sits one level above it. Only 12
            // levels are checked, from the start downward.
            if (!world.method_8320(pos).method_26215() && world.method_8320(pos.method_10084()).method_26215()) return pos;
            pos = pos.method_10074();
        }
        return null;
    }
}
