package com.norrilin.tension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_5819;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Tracks a tension meter (0–100) per player based on environmental signals.
 *
 * Two ideas in this file:
 *
 * BED SABOTAGE — when tension is at least 65 a player who lies down or uses a
 * bed gets teleported into a procedurally built "Nightmare Fragment" in the
 * Finale Realm environment. The fragment is built at runtime using random
 * wall/floor placement — no structure files needed, different every time.
 *
 * TORCH SABOTAGE — torches flicker out near a high-tension player.
 * Strategies: silent extinguish with a brief window before restoring, or a
 * particle burst when no torch is nearby.
 */
public class TensionManager {

    private static final int   TICK_INTERVAL  = 20;
    private static final float HIGH_THRESHOLD = 65f;

    private static final Map<UUID, Float>    TENSION       = new HashMap<>();
    private static final Map<UUID, class_243> LAST_POSITION = new HashMap<>();
    private static final Map<UUID, Integer>  STILL_CHECKS  = new HashMap<>();

    // The dimension the nightmare fragment lives in — the nightmare is skipped if not found
    private static final class_2960 FINALE_REALM_ID  = new class_2960("the_last_player", "finale_realm");
    private static final class_5321<class_1937> FINALE_REALM_KEY =
            class_5321.method_29179(class_7924.field_41223, FINALE_REALM_ID);

    // Sleep state from the previous check, used to detect the moment a player lies down
    private static final Map<UUID, Boolean>  WAS_SLEEPING   = new HashMap<>();
    // Players currently in a nightmare, so we don't re-trigger
    private static final Map<UUID, Integer>  NIGHTMARE_TICKS = new HashMap<>(); // countdown to wakeup
    private static final Map<UUID, class_243> NIGHTMARE_RETURN_POS  = new HashMap<>();
    private static final Map<UUID, class_5321<class_1937>> NIGHTMARE_RETURN_DIM = new HashMap<>();

    // Pending torch re-lights, each with its own countdown in ticks
    private static final List<PendingRelight> RELIGHT_QUEUE = new ArrayList<>();

    private static int tickCounter = 0;

    /** Using a bed while tension is high also drops the player into a nightmare. */
    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (!world.field_9236 && player instanceof class_3222 serverPlayer) {
                class_2680 state = world.method_8320(hitResult.method_17777());
                // Only server-side players with tension at or above HIGH_THRESHOLD who are not
                // already in a nightmare are affected. Every other case returns the same result as
                // a non-bed click.
                if (state.method_26164(class_3481.field_16443) && isHigh(serverPlayer.method_5667())
                        && !NIGHTMARE_TICKS.containsKey(serverPlayer.method_5667())) {
                    triggerNightmare(serverPlayer);
                    return class_1269.field_5812;
                }
                return class_1269.field_5811;
            }
            return class_1269.field_5811;
        });
    }

    public static float get(UUID playerId) {
        // Players with no recorded tension read as 0.
        return TENSION.getOrDefault(playerId, 0f);
    }

    public static boolean isHigh(UUID playerId) {
        // Inclusive, so exactly 65 already counts as high.
        return get(playerId) >= HIGH_THRESHOLD;
    }

    /**
     * Relights and nightmare countdowns advance on every call. Tension and effects run only on
     * every TICK_INTERVAL-th call, so a 100-tick nightmare lasts 100 calls.
     */
    public static void tick(MinecraftServer server) {
        processRelightQueue();
        processNightmares(server);

        tickCounter++;
        if (tickCounter < TICK_INTERVAL) return;
        tickCounter = 0;

        for (class_3222 player : server.method_3760().method_14571()) {
            updateTension(player);
            checkBedSabotage(player);
            if (isHigh(player.method_5667())) {
                applyHighTensionEffects(player);
            }
        }
    }

    // =========================================================================
    // BED SABOTAGE
    // When a player with tension of 65 or more lies down to sleep, we intercept
    // the sleep attempt and drop them into a Nightmare Fragment in the Finale Realm.
    // They don't actually sleep — they get teleported and sent back after a
    // few seconds.
    // =========================================================================

    private static void checkBedSabotage(class_3222 player) {
        UUID id = player.method_5667();
        boolean isSleeping = player.method_6113();
        // Stored before the early returns so the previous state stays current on every check.
        // Sleep is only sampled every TICK_INTERVAL calls, so a lie-down shorter than one interval
        // can be missed.
        boolean wasSleeping = WAS_SLEEPING.getOrDefault(id, false);
        WAS_SLEEPING.put(id, isSleeping);

        // Only trigger when the player JUST started sleeping (transition)
        if (!isSleeping || wasSleeping) return;
        if (!isHigh(id))                return;
        if (NIGHTMARE_TICKS.containsKey(id)) return; // already in one

        triggerNightmare(player);
    }

    /**
     * Both callers check NIGHTMARE_TICKS first. A second trigger during a nightmare would
     * overwrite the saved return point with a spot inside the fragment.
     */
    private static void triggerNightmare(class_3222 player) {
        class_3218 nightmareWorld = player.method_5682().method_3847(FINALE_REALM_KEY);
        if (nightmareWorld == null) return; // dimension not present

        // Save return position before teleporting
        UUID id = player.method_5667();
        // Recorded before the teleport, because afterwards the position and world would already be
        // the nightmare's.
        NIGHTMARE_RETURN_POS.put(id, player.method_19538());
        NIGHTMARE_RETURN_DIM.put(id, player.method_51469().method_27983());

        // Force them out of bed
        player.method_18400();
        player.method_7353(class_2561.method_43470("You're not sleeping. Not tonight.")
                .method_27695(class_124.field_1063, class_124.field_1056), false);

        // Teleport to nightmare world at a fixed location
        class_5454 target = new class_5454(
                new class_243(100.5, 3, 100.5), class_243.field_1353, 0f, 0f);
        FabricDimensions.teleport(player, nightmareWorld, target);

        // Build the nightmare fragment around them
        buildNightmareFragment(nightmareWorld, new class_2338(100, 2, 100));

        // Ambient dread
        nightmareWorld.method_43128(null, 100.5, 3, 100.5,
                class_3417.field_15174, class_3419.field_15256, 0.8f, 0.5f);

        // Track for cleanup — auto-wake after 100 ticks (~5 seconds)
        NIGHTMARE_TICKS.put(id, 100);
    }

    /** Builds a procedural nightmare fragment: a cramped room with random floor and wall blocks. */
    private static void buildNightmareFragment(class_3218 world, class_2338 center) {
        class_5819 random = world.method_8409();
        // The room spans center -3 to +3 on x and z, a 7×7 footprint with its floor at the
        // center's y.
        class_2338 corner = center.method_10069(-3, 0, -3);
        int size = 7;

        // Floor — cracked/irregular
        for (int x = 0; x < size; x++) {
            for (int z = 0; z < size; z++) {
                if (random.method_43057() < 0.6f) { // 60% coverage
                    // Of all floor cells, 60% × 30% = 18% get the first block type and 42% get the
                    // second. The remaining 40% are left as they were.
                    class_2248 floorBlock = random.method_43057() < 0.3f
                            ? class_2246.field_22090
                            : class_2246.field_10075;
                    world.method_8501(corner.method_10069(x, 0, z), floorBlock.method_9564());
                }
            }
        }

        // Walls — partial, crumbling
        for (int y = 1; y <= 3; y++) {
            for (int x = 0; x < size; x++) {
                if (random.method_43057() < 0.4f) // 40% chance per wall block
                    world.method_8501(corner.method_10069(x, y, 0), class_2246.field_23869.method_9564());
                if (random.method_43057() < 0.4f)
                    world.method_8501(corner.method_10069(x, y, size - 1), class_2246.field_23869.method_9564());
            }
            // Corner columns are rolled in both loops, so each corner block appears with
            // probability 1 − 0.6² = 64%, against 40% for other wall blocks.
            for (int z = 0; z < size; z++) {
                if (random.method_43057() < 0.4f)
                    world.method_8501(corner.method_10069(0, y, z), class_2246.field_23869.method_9564());
                if (random.method_43057() < 0.4f)
                    world.method_8501(corner.method_10069(size - 1, y, z), class_2246.field_23869.method_9564());
            }
        }

        // A single block in the middle of the room
        world.method_8501(center.method_10069(0, 1, 0), class_2246.field_10069.method_9564());

        // Eerie particles
        world.method_14199(class_2398.field_23114,
                center.method_10263(), center.method_10264() + 1, center.method_10260(), 30, 3, 1.5, 3, 0.02);
    }

    /**
     * Wakes up players from nightmares when their timer expires.
     * Called from tick().
     */
    private static void processNightmares(MinecraftServer server) {
        if (NIGHTMARE_TICKS.isEmpty()) return;

        List<UUID> toWake = new ArrayList<>();
        // Calling put on a key that already exists is not a structural change, so updating counts
        // while iterating is allowed. Removal waits for the second loop.
        for (Map.Entry<UUID, Integer> entry : NIGHTMARE_TICKS.entrySet()) {
            int remaining = entry.getValue() - 1;
            if (remaining <= 0) {
                toWake.add(entry.getKey());
            } else {
                NIGHTMARE_TICKS.put(entry.getKey(), remaining);
            }
        }

        for (UUID id : toWake) {
            class_3222 player = server.method_3760().method_14602(id);
            // A player absent at expiry keeps the ended countdown and the return data, so they
            // wake up on the first tick after they rejoin.
            if (player == null) continue;
            NIGHTMARE_TICKS.remove(id);
            class_243 pos = NIGHTMARE_RETURN_POS.remove(id);
            class_5321<class_1937> dim = NIGHTMARE_RETURN_DIM.remove(id);
            if (pos == null || dim == null) continue;

            class_3218 returnWorld = server.method_3847(dim);
            if (returnWorld == null) continue;

            class_5454 target = new class_5454(pos, class_243.field_1353,
                    player.method_36454(), player.method_36455());
            FabricDimensions.teleport(player, returnWorld, target);
            player.method_7353(class_2561.method_43470("You woke up with a start.")
                    .method_27695(class_124.field_1063, class_124.field_1056), false);
        }
    }

    // =========================================================================
    // TENSION TRACKING
    // =========================================================================

    private static void updateTension(class_3222 player) {
        UUID id = player.method_5667();
        class_3218 world = player.method_51469();
        float current = TENSION.getOrDefault(id, 0f);

        int lightLevel = world.method_22339(player.method_24515());
        boolean isDark = lightLevel <= 4;

        class_243 lastPos = LAST_POSITION.get(id);
        // Still means the position changed by less than 0.02 by this measure since the previous
        // check. The first check for a player never counts as still.
        boolean isStill = lastPos != null && lastPos.method_1025(player.method_19538()) < 0.02;
        LAST_POSITION.put(id, player.method_19538());

        int stillChecks = STILL_CHECKS.getOrDefault(id, 0);
        if (isStill) stillChecks++; else stillChecks = 0;
        STILL_CHECKS.put(id, stillChecks);
        // Still must hold for more than 15 consecutive checks, so the bonus starts on the 16th.
        boolean stillTooLong = stillChecks > 15;

        // Per check: dark adds 3, standing still too long adds 2 (5 together), and neither
        // subtracts 4. From 0 in darkness alone, 65 is reached after 22 checks (66).
        if (isDark)        current += 3f;
        if (stillTooLong)  current += 2f;
        if (!isDark && !stillTooLong) current -= 4f;

        // Clamped to 0–100 so decay never goes negative and buildup never exceeds the meter.
        current = Math.max(0f, Math.min(100f, current));
        TENSION.put(id, current);
    }

    private static void applyHighTensionEffects(class_3222 player) {
        class_3218 world = player.method_51469();
        class_5819 random = player.method_6051();

        // --- Torch / light sabotage ---
        if (random.method_43057() < 0.3f) {
            flickerNearbyTorch(world, player, random);
        }

        // --- Sound plant ---
        if (random.method_43057() < 0.25f) {
            // Sound position is the player's position minus twice this vector, so the sound plays
            // two units opposite it.
            class_243 behind = player.method_19538().method_1020(
                    player.method_5828(1.0f).method_1021(2.0));
            world.method_43128(null, behind.field_1352, behind.field_1351, behind.field_1350,
                    class_3417.field_15053, class_3419.field_15256, 0.6f, 0.5f);
        }

        // --- Short status effect pulse ---
        if (random.method_43057() < 0.15f && !player.method_6059(class_1294.field_5916)) {
            // 40 ticks, level 0. It is skipped while already active so pulses don't keep extending
            // it.
            player.method_6092(new class_1293(class_1294.field_5916, 40, 0, false, false));
        }
    }

    // =========================================================================
    // TORCH SABOTAGE
    // =========================================================================

    /**
     * Strategies for torch interference depending on what's nearby:
     *
     * 1. Wall torch / standing torch → silent extinguish + scheduled relight
     * 2. No torch found → particle burst to suggest something happened
     */
    private static void flickerNearbyTorch(class_3218 world, class_3222 player, class_5819 random) {
        class_2338 playerPos = player.method_24515();

        // Try up to 5 random positions in a 4-block radius
        for (int attempt = 0; attempt < 5; attempt++) {
            // Offsets are −4..4 on x and z and −2..2 on y. Five samples cover few of the 405
            // candidate positions, so a nearby torch is often missed.
            int dx = random.method_43048(9) - 4;
            int dy = random.method_43048(5) - 2;
            int dz = random.method_43048(9) - 4;
            class_2338 pos = playerPos.method_10069(dx, dy, dz);
            class_2680 state = world.method_8320(pos);

            // Only these two block types are taken. The exact state is saved, so any orientation
            // it carries comes back on relight.
            if (state.method_27852(class_2246.field_10336) || state.method_27852(class_2246.field_10099)) {
                // Extinguish
                world.method_8501(pos, class_2246.field_10124.method_9564());
                world.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                        class_3417.field_15102, class_3419.field_15245, 0.4f, 1.2f);

                // Schedule re-light after 30–59 ticks (1.5–3 seconds)
                RELIGHT_QUEUE.add(new PendingRelight(world, pos, state,
                        30 + random.method_43048(30)));
                // Only one torch is affected per call.
                return;
            }
        }

        // No torch found — fake one with particles
        class_243 particlePos = player.method_19538().method_1031(
                (random.method_43058() - 0.5) * 6,
                random.method_43058() * 2,
                (random.method_43058() - 0.5) * 6);
        world.method_14199(class_2398.field_11251,
                particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 4, 0.2, 0.3, 0.2, 0.01);
    }

    private static void processRelightQueue() {
        if (RELIGHT_QUEUE.isEmpty()) return;
        List<PendingRelight> remaining = new ArrayList<>();

        // A new list is built instead of removing entries in place, so the queue is never changed
        // while it is being iterated.
        for (PendingRelight pending : RELIGHT_QUEUE) {
            pending.ticksRemaining--;
            if (pending.ticksRemaining <= 0) {
                // Restore the original torch (only if still air — don't overwrite blocks)
                if (pending.world.method_8320(pending.pos).method_26215()) {
                    pending.world.method_8501(pending.pos, pending.originalState);
                }
            } else {
                remaining.add(pending);
            }
        }
        RELIGHT_QUEUE.clear();
        RELIGHT_QUEUE.addAll(remaining);
    }

    private static class PendingRelight {
        final class_3218 world;
        final class_2338 pos;
        final class_2680 originalState;
        int ticksRemaining;

        PendingRelight(class_3218 world, class_2338 pos, class_2680 state, int ticks) {
            this.world         = world;
            this.pos           = pos;
            this.originalState = state;
            this.ticksRemaining = ticks;
        }
    }
}
