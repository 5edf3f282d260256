/*
 * Runs a one-time ending for each online player once they have found every lore fragment and
 * survived enough encounters. Each call to tick checks the conditions, seals the player in a small
 * room that holds a chest with a written book, and queues a delayed teleport. Two static countdown
 * maps keyed by player UUID hold the pending steps. When the teleport countdown expires, the
 * player is moved to the finale realm, where an abandoned house holding the same book is built and
 * a kill countdown is queued. When that expires, an entity is spawned next to the player and the
 * player takes 1000 damage. The delays are counted in calls to tick, so tick must run once per
 * server tick.
 */
package com.norrilin.finale;

import com.norrilin.ambient.AmbientEvents;
import com.norrilin.entity.ModEntities;
import com.norrilin.entity.TheOtherEntity;
import com.norrilin.network.ModNetworking;
import com.norrilin.persistence.TagProgress;
import com.norrilin.util.BookUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.server.MinecraftServer;

public class FinaleManager {

    /**
     * Compared with >=, so a player needs two or more recorded encounters.
     */
    private static final int MIN_ENCOUNTERS_SURVIVED = 2;
    /**
     * Added to the player when the finale starts. While it is present, tick skips the player, so
     * the sequence never starts twice.
     */
    private static final String FINALE_GIVEN_TAG = "the_last_player_finale_given";
    /**
     * The same prefix must be used by increment and count, or the survived encounters would never
     * add up.
     */
    private static final String ENCOUNTER_TAG_PREFIX = "tlp_encounter_";

    /**
     * Resolved only at teleport time. If the server has no world under this key, the player is
     * never moved and no kill is queued.
     */
    private static final class_2960 FINALE_REALM_ID = new class_2960("the_last_player", "finale_realm");
    private static final class_5321<class_1937> FINALE_REALM_KEY =
            class_5321.method_29179(class_7924.field_41223, FINALE_REALM_ID);

    private static final class_2960 DAMAGE_TYPE_ID = new class_2960("the_last_player", "the_other_truth");
    private static final class_5321<class_8110> DAMAGE_TYPE_KEY =
            class_5321.method_29179(class_7924.field_42534, DAMAGE_TYPE_ID);

    /**
     * These countdowns are held only in memory. A countdown keeps running while its player is
     * offline.
     */
    private static final Map<UUID, Integer> PENDING_TELEPORT = new HashMap<>();
    private static final Map<UUID, Integer> PENDING_KILL = new HashMap<>();

    /**
     * Each call adds one to the counter that tick compares with MIN_ENCOUNTERS_SURVIVED.
     */
    public static void recordEncounterSurvived(class_3222 player) {
        TagProgress.increment(player, ENCOUNTER_TAG_PREFIX);
    }

    public static void tick(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            if (player.method_5752().contains(FINALE_GIVEN_TAG)) continue;

            // Uses >=, so a found count above the total still qualifies.
            boolean allLore = AmbientEvents.getLoreNotesFound(player) >= AmbientEvents.getTotalLoreFragments();
            boolean enoughEncounters = TagProgress.count(player, ENCOUNTER_TAG_PREFIX) >= MIN_ENCOUNTERS_SURVIVED;

            if (allLore && enoughEncounters) {
                triggerFinaleRoom(player);
                // The tag is added in the same pass as the trigger. Otherwise the next tick would
                // rebuild the room and put a fresh delay into PENDING_TELEPORT, restarting the
                // countdown.
                player.method_5780(FINALE_GIVEN_TAG);
            }
        }

        // Entries queued earlier in this call are already counted down here. For example, a
        // teleport delay of 357 set by triggerFinaleRoom becomes 356 at once. The kill map is
        // ticked after the teleport map, so a kill queued during the teleport also loses its first
        // tick immediately.
        tickPendingMap(server, PENDING_TELEPORT, FinaleManager::teleportToFinaleRealm);
        tickPendingMap(server, PENDING_KILL, FinaleManager::performFinalKill);
    }

    /**
     * Counts every entry down by one, then removes each entry that reached zero or below. The
     * action runs only if that player is online.
     */
    private static void tickPendingMap(MinecraftServer server, Map<UUID, Integer> map, DelayedAction action) {
        if (map.isEmpty()) return;
        // The decrement comes before the check, so an entry holding 1 fires during this same call.
        map.replaceAll((uuid, ticks) -> ticks - 1);
        // The action runs inside the removal predicate, so it must not write to the map being
        // ticked. teleportToFinaleRealm writes only to the kill map.
        map.entrySet().removeIf(entry -> {
            if (entry.getValue() > 0) return false;
            class_3222 p = server.method_3760().method_14602(entry.getKey());
            // An offline player's entry is still dropped. Because the finale tag is already set,
            // that step is lost for good.
            if (p != null) action.run(server, p);
            return true;
        });
    }

    /**
     * Runs once per player, right before the finale tag is set. It plays a sound, shows particles
     * above the player, sends a message, encloses the player, and schedules the teleport.
     */
    private static void triggerFinaleRoom(class_3222 player) {
        class_3218 world = player.method_51469();
        class_2338 base = player.method_24515();

        world.method_8396(null, base, class_3417.field_19344, class_3419.field_15256, 1.5f, 0.3f);
        world.method_14199(class_2398.field_11237, base.method_10263(), base.method_10264() + 1, base.method_10260(), 40, 1.5, 1.5, 1.5, 0.02);

        player.method_7353(
                class_2561.method_43470("Something has changed around you.")
                        .method_27695(class_124.field_1063, class_124.field_1056),
                false
        );

        buildFinaleRoom(world, base);

        // The random bound of 100 yields 0 to 99, so the delay is 300 to 399 ticks. For example,
        // 300 + 57 gives 357.
        PENDING_TELEPORT.put(player.method_5667(), 300 + player.method_6051().method_43048(100));
    }

    /**
     * Covers a 3 by 3 footprint over four layers, from one below the player's feet to two above.
     * That is 36 positions, less the 2 skipped for the player's column, so 34 get the shell block.
     */
    private static void buildFinaleRoom(class_3218 world, class_2338 center) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                for (int dy = -1; dy <= 2; dy++) {
                    // The player's foot and head blocks are left as they were, so the player is
                    // not placed inside a solid block.
                    boolean isPlayerColumn = (dx == 0 && dz == 0 && (dy == 0 || dy == 1));
                    if (isPlayerColumn) continue;

                    boolean isFloor = (dy == -1);
                    boolean isCeiling = (dy == 2);
                    boolean isWall = (dx == -1 || dx == 1 || dz == -1 || dz == 1);

                    class_2338 pos = center.method_10069(dx, dy, dz);
                    if (isFloor || isCeiling || isWall) {
                        world.method_8501(pos, class_2246.field_23869.method_9564());
                    } else {
                        world.method_8501(pos, class_2246.field_10124.method_9564());
                    }
                }
            }
        }

        // This replaces the shell block just set beside the player's feet with a chest, so the
        // chest is part of the wall.
        class_2338 chestPos = center.method_10069(1, 0, 0);
        world.method_8501(chestPos, class_2246.field_10034.method_9564());
        // The pattern check means the book is only inserted when the block entity really is a
        // chest.
        if (world.method_8321(chestPos) instanceof class_2595 chest) {
            chest.method_5447(0, createFinaleBook());
        }
    }

    /**
     * Builds a new book stack on every call, so the two chests never share one stack. Each page is
     * formatted by BookUtil.page and stored as an NBT string under "pages".
     */
    private static class_1799 createFinaleBook() {
        class_1799 book = new class_1799(class_1802.field_8360);
        class_2487 tag = book.method_7948();
        tag.method_10582("title", "The Last Page");
        tag.method_10582("author", "The Other");
        tag.method_10569("generation", 0);

        class_2499 pages = new class_2499();
        pages.add(class_2519.method_23256(BookUtil.page(
                "I read everything you found. The shelter. The tower. " +
                        "Its pages, all five. Even what you found among the rooms " +
                        "that repeat themselves.\n\nNow it's my turn to write."
        )));
        pages.add(class_2519.method_23256(BookUtil.page(
                "I am not a monster.\n\n" +
                        "I am what remains of every player who left this world " +
                        "without finishing their own story. M. was one of them."
        )));
        pages.add(class_2519.method_23256(BookUtil.page(
                "Every time someone stops playing halfway through, a piece of them " +
                        "stays here.\n\nI am made of all those pieces."
        )));
        pages.add(class_2519.method_23256(BookUtil.page(
                "I don't want to kill you.\n\n" +
                        "I just want someone, for once, to finish what they started."
        )));
        pages.add(class_2519.method_23256(BookUtil.page(
                "You read this far.\n\n" +
                        "A piece of you will stay here too, whatever you do now.\n\n" +
                        "THANK YOU FOR PLAYING."
        )));
        tag.method_10566("pages", pages);

        return book;
    }

    /**
     * Called when the teleport countdown expires, with the player already confirmed online.
     */
    private static void teleportToFinaleRealm(MinecraftServer server, class_3222 player) {
        class_3218 finaleRealm = server.method_3847(FINALE_REALM_KEY);
        if (finaleRealm == null) return;

        // The player lands at block column (0, 0) at y 3, one above the house floor at y 2 that is
        // built right after.
        class_5454 target = new class_5454(
                new class_243(0.5, 3, 0.5),
                class_243.field_1353,
                0f, 0f
        );
        FabricDimensions.teleport(player, finaleRealm, target);

        // The house is built after the teleport call, so it forms around the spot where the player
        // already stands. Each floor cell has an 8% chance to be air, including the one under the
        // arrival point.
        buildAbandonedHouse(finaleRealm, new class_2338(0, 2, 0));

        player.method_7353(
                class_2561.method_43470("Silence. Only fog, as far as you can see.")
                        .method_27695(class_124.field_1063, class_124.field_1056),
                false
        );

        // Queues the final step 200 to 299 ticks later.
        PENDING_KILL.put(player.method_5667(), 200 + player.method_6051().method_43048(100));
    }

    /**
     * Builds on a 7 by 7 footprint, with corner at center minus 3, so it spans -3 to +3 around
     * center. The floor is at center height, walls fill layers 1 to 3, and the roof is at layer 4.
     * The order matters: the interior is cleared after the walls, and the doorway and furniture
     * are placed after that, so random rolls cannot block them.
     */
    private static void buildAbandonedHouse(class_3218 world, class_2338 center) {
        class_5819 r = world.method_8409();
        class_2338 corner = center.method_10069(-3, 0, -3);
        final int SIZE = 7;
        final int HEIGHT = 4;

        for (int dx = 0; dx < SIZE; dx++) {
            for (int dz = 0; dz < SIZE; dz++) {
                class_2338 pos = corner.method_10069(dx, 0, dz);
                // About 8% of the floor cells are left as air.
                world.method_8501(pos,
                        r.method_43057() < 0.08f
                                ? class_2246.field_10124.method_9564()
                                : class_2246.field_10075.method_9564());
            }
        }

        for (int dx = 0; dx < SIZE; dx++) {
            for (int dz = 0; dz < SIZE; dz++) {
                // Each roof cell is placed with an 85% chance, and the gaps are where vines may go
                // later.
                if (r.method_43057() < 0.85f) {
                    world.method_8501(corner.method_10069(dx, HEIGHT, dz),
                            class_2246.field_10445.method_9564());
                }
            }
        }

        // Corner columns are visited by both loops with separate rolls. The second placement wins
        // unless it rolls a gap, in which case the first stays.
        for (int dy = 1; dy < HEIGHT; dy++) {
            for (int dx = 0; dx < SIZE; dx++) {
                placeAbandonedWall(world, corner.method_10069(dx, dy, 0), dy, r);
                placeAbandonedWall(world, corner.method_10069(dx, dy, SIZE - 1), dy, r);
            }
            for (int dz = 0; dz < SIZE; dz++) {
                placeAbandonedWall(world, corner.method_10069(0, dy, dz), dy, r);
                placeAbandonedWall(world, corner.method_10069(SIZE - 1, dy, dz), dy, r);
            }
        }

        // Clears the 5 by 5 by 3 interior, so terrain already there does not fill the house.
        for (int dx = 1; dx < SIZE - 1; dx++) {
            for (int dz = 1; dz < SIZE - 1; dz++) {
                for (int dy = 1; dy < HEIGHT; dy++) {
                    world.method_8501(corner.method_10069(dx, dy, dz), class_2246.field_10124.method_9564());
                }
            }
        }

        // Cuts a two-high doorway in the middle of the wall at dz 0, whatever the wall rolls left
        // there.
        world.method_8501(corner.method_10069(3, 1, 0), class_2246.field_10124.method_9564());
        world.method_8501(corner.method_10069(3, 2, 0), class_2246.field_10124.method_9564());

        world.method_8501(corner.method_10069(1, 1, 1), class_2246.field_10141.method_9564());
        world.method_8501(corner.method_10069(5, 1, 1), class_2246.field_10504.method_9564());
        world.method_8501(corner.method_10069(5, 1, 2), class_2246.field_10504.method_9564());

        // The second chest sits inside the house across from the doorway and holds its own copy of
        // the book.
        class_2338 houseChestPos = corner.method_10069(3, 1, 4);
        world.method_8501(houseChestPos, class_2246.field_10034.method_9564());
        if (world.method_8321(houseChestPos) instanceof class_2595 houseChest) {
            houseChest.method_5447(0, createFinaleBook());
        }

        world.method_8501(corner.method_10069(3, 2, 4), class_2246.field_27099.method_9564());

        for (int i = 0; i < 6; i++) {
            // Bounds of SIZE - 2 and HEIGHT - 1 keep webs inside the interior, at dx and dz 1 to 5
            // and dy 1 to 3. The six tries place fewer webs when a spot is taken or repeated.
            int dx = 1 + r.method_43048(SIZE - 2);
            int dz = 1 + r.method_43048(SIZE - 2);
            int dy = 1 + r.method_43048(HEIGHT - 1);
            class_2338 webPos = corner.method_10069(dx, dy, dz);
            if (world.method_8320(webPos).method_26215()) {
                world.method_8501(webPos, class_2246.field_10343.method_9564());
            }
        }

        for (int i = 0; i < 8; i++) {
            int dx = r.method_43048(SIZE);
            int dz = r.method_43048(SIZE);
            class_2338 vinePos = corner.method_10069(dx, HEIGHT, dz);
            // Vines go only where the roof roll left air, so they never replace roof blocks.
            if (world.method_8320(vinePos).method_26215()) {
                world.method_8501(vinePos, class_2246.field_10597.method_9564());
            }
        }

        world.method_14199(class_2398.field_23956,
                center.method_10263(), center.method_10264(), center.method_10260(),
                100, SIZE, 1.5, SIZE, 0.01);
    }

    /**
     * Picks a block from one roll. A roll below 0.10 leaves a gap. On layer 2, a roll from 0.10 to
     * 0.30 gives the first variant, which is 20% of cells. A roll below 0.45 gives the second
     * variant, which is 15% on layer 2 and 35% on other layers. Anything else gives the main wall
     * block.
     */
    private static void placeAbandonedWall(class_3218 world, class_2338 pos, int floor, class_5819 r) {
        float roll = r.method_43057();
        if (roll < 0.10f) {
            // Leave a gap in the wall
            return;
        } else if (floor == 2 && roll < 0.30f) {
            world.method_8501(pos, class_2246.field_10285.method_9564());
        } else if (roll < 0.45f) {
            world.method_8501(pos, class_2246.field_9989.method_9564());
        } else {
            world.method_8501(pos, class_2246.field_10075.method_9564());
        }
    }

    /**
     * Spawns the entity one block along z from the player, with the player's yaw. It plays a
     * sound, applies a 60-tick effect, sends a screen effect, and then deals 1000 damage
     * attributed to the entity.
     */
    private static void performFinalKill(MinecraftServer server, class_3222 player) {
        class_3218 world = player.method_51469();

        TheOtherEntity theOther = new TheOtherEntity(ModEntities.THE_OTHER, world);
        theOther.method_5808(
                player.method_23317(), player.method_23318(), player.method_23321() + 1.0,
                player.method_36454(), 0f
        );
        world.method_8649(theOther);

        world.method_8396(null, player.method_24515(), class_3417.field_15174,
                class_3419.field_15251, 2.0f, 0.35f);

        player.method_6092(new class_1293(class_1294.field_38092, 60, 0, false, false));
        ModNetworking.sendScreenEffect(player, ModNetworking.EFFECT_FACE);

        // The damage type is looked up in the world's registry under DAMAGE_TYPE_KEY, so it must
        // be registered for the realm the player is in.
        class_6880<class_8110> damageTypeEntry = world.method_30349()
                .method_30530(class_7924.field_42534)
                .method_40290(DAMAGE_TYPE_KEY);
        class_1282 source = new class_1282(damageTypeEntry, theOther);
        player.method_5643(source, 1000f);
    }

    /**
     * Lets tickPendingMap run either finale step through a method reference.
     */
    private interface DelayedAction {
        void run(MinecraftServer server, class_3222 player);
    }
}
