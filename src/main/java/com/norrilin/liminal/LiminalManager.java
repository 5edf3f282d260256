package com.norrilin.liminal;

import com.norrilin.util.BookUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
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
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * The Last Player - Liminal Spaces
 * Every now and then, a portal appears near a player.
 * Stepping onto it pulls them into The Liminal Realm:
 * a 5x5 grid of identical, empty rooms built on first entry.
 * After a while the player is sent back where they came from.
 *
 * The central room contains a chest with a single note.
 */
public class LiminalManager {

    private static final int CHECK_INTERVAL_TICKS = 7200; // ~6 minutes
    private static final float SPAWN_CHANCE = 0.30f;
    private static final int PORTAL_LIFETIME_TICKS = 1200; // portal stays open ~1 min
    private static final int VISIT_DURATION_TICKS = 900; // ~45s in the rooms
    private static final int GRID = 5;

    private static final class_2960 LIMINAL_ID = new class_2960("the_last_player", "liminal_realm");
    private static final class_5321<class_1937> LIMINAL_KEY = class_5321.method_29179(class_7924.field_41223, LIMINAL_ID);

    /**
     * The realm the grid was built in, held only in memory, so after a restart, or in another world
     * opened in the same process, the grid is rebuilt on the next entry, rewriting the same blocks
     * and putting a fresh note in the chest.
     */
    private static class_3218 gridBuiltIn = null;
    /**
     * One counter for all players: every 7200 ticks each eligible player rolls separately. At 30%
     * that averages one portal per player per 24000 ticks, about 20 minutes.
     */
    private static int tickCounter = 0;
    private static final Map<UUID, ActivePortal> ACTIVE_PORTALS = new HashMap<>();
    private static final Map<UUID, Integer> VISIT_TICKS = new HashMap<>();
    private static final Map<UUID, class_243> RETURN_POS = new HashMap<>();
    private static final Map<UUID, class_5321<class_1937>> RETURN_DIM = new HashMap<>();

    public static void tick(MinecraftServer server) {
        // These run every tick; only the spawn roll below waits for the interval.
        processActivePortals(server);
        processVisits(server);

        tickCounter++;
        if (tickCounter < CHECK_INTERVAL_TICKS) return;
        tickCounter = 0;

        for (class_3222 player : server.method_3760().method_14571()) {
            // With these two checks, a player never has an open portal and a visit at the same
            // time.
            if (ACTIVE_PORTALS.containsKey(player.method_5667())) continue;
            if (VISIT_TICKS.containsKey(player.method_5667())) continue;
            if (player.method_6051().method_43057() >= SPAWN_CHANCE) continue;
            spawnPortal(player);
        }
    }

    // ── Portal lifecycle ────────────────────────────────────────────────────────

    private static void spawnPortal(class_3222 player) {
        class_3218 world = player.method_51469();
        class_5819 random = player.method_6051();
        double angle = random.method_43058() * Math.PI * 2;
        double dist = 6 + random.method_43058() * 6;
        // Distance 6 to 12 at a random angle. The int casts truncate toward zero, so angle 0 at
        // distance 8.7 gives offset (8, 6, 0).
        class_2338 start = player.method_24515().method_10069((int)(Math.cos(angle) * dist), 6, (int)(Math.sin(angle) * dist));
        class_2338 ground = findGround(world, start);
        if (ground == null) return;

        world.method_8501(ground, class_2246.field_27159.method_9564());
        world.method_8501(ground.method_10084(), class_2246.field_10174.method_9564());
        world.method_43128(null, ground.method_10263() + 0.5, ground.method_10264() + 0.5, ground.method_10260() + 0.5,
                class_3417.field_14802, class_3419.field_15256, 0.7f, 1.3f);

        ACTIVE_PORTALS.put(player.method_5667(), new ActivePortal(world, ground, PORTAL_LIFETIME_TICKS));
    }

    private static void processActivePortals(MinecraftServer server) {
        if (ACTIVE_PORTALS.isEmpty()) return;
        // Removals are applied after the loop, because removing from ACTIVE_PORTALS while
        // iterating its entry set would throw ConcurrentModificationException.
        List<UUID> expired = new ArrayList<>();

        for (Map.Entry<UUID, ActivePortal> entry : ACTIVE_PORTALS.entrySet()) {
            UUID uuid = entry.getKey();
            ActivePortal portal = entry.getValue();

            class_3222 player = server.method_3760().method_14602(uuid);
            // An offline owner's portal keeps counting down, so its blocks are cleared when it
            // expires. The world is compared too, because the same coordinates in another
            // dimension would otherwise count as standing on the portal.
            if (player != null && player.method_51469() == portal.world && player.method_24515().method_19771(portal.pos, 1.5)) {
                enterLiminalRealm(player, portal);
                expired.add(uuid);
                continue;
            }

            portal.ticksRemaining--;
            if (portal.ticksRemaining <= 0) {
                // Blocks are cleared only if the portal block is still there, so whatever was
                // placed in its spot later is left alone.
                if (portal.world.method_8320(portal.pos).method_27852(class_2246.field_27159)) {
                    portal.world.method_8501(portal.pos, class_2246.field_10124.method_9564());
                    portal.world.method_8501(portal.pos.method_10084(), class_2246.field_10124.method_9564());
                }
                expired.add(uuid);
            }
        }
        expired.forEach(ACTIVE_PORTALS::remove);
    }

    // ── Travel ──────────────────────────────────────────────────────────────────

    private static void enterLiminalRealm(class_3222 player, ActivePortal portal) {
        class_3218 liminalWorld = player.method_5682().method_3847(LIMINAL_KEY);
        // Nothing happens if the realm can't be found, but the caller still drops the portal entry
        // and the blocks stay in place.
        if (liminalWorld == null) return;

        if (portal.world.method_8320(portal.pos).method_27852(class_2246.field_27159)) {
            portal.world.method_8501(portal.pos, class_2246.field_10124.method_9564());
            portal.world.method_8501(portal.pos.method_10084(), class_2246.field_10124.method_9564());
        }

        if (gridBuiltIn != liminalWorld) {
            buildLiminalGrid(liminalWorld);
            gridBuiltIn = liminalWorld;
        }

        // Captured before the teleport, which would change the position and dimension read here.
        RETURN_POS.put(player.method_5667(), player.method_19538());
        RETURN_DIM.put(player.method_5667(), player.method_51469().method_27983());

        // Land inside the central room of the grid
        double centerOffset = 17.5;
        // Room (2, 2) has origin 14 and interior 15 to 19, so the middle of block 17 is its middle.
        // The floor is at y 2, so y 3 stands on it, beside the chest at (16, 3, 17).
        class_5454 tele = new class_5454(
                new class_243(centerOffset, 3, centerOffset),
                class_243.field_1353, 0f, 0f
        );
        FabricDimensions.teleport(player, liminalWorld, tele);

        player.method_7353(
                class_2561.method_43470("The rooms all look the same. You don't remember where you came in.")
                        .method_27695(class_124.field_1080, class_124.field_1056),
                false
        );

        // The player returns on the 900th tick after this.
        VISIT_TICKS.put(player.method_5667(), VISIT_DURATION_TICKS);
    }

    private static void processVisits(MinecraftServer server) {
        if (VISIT_TICKS.isEmpty()) return;
        List<UUID> finished = new ArrayList<>();

        for (Map.Entry<UUID, Integer> entry : VISIT_TICKS.entrySet()) {
            // A put on an existing key only replaces the value, which HashMap allows during
            // iteration; removals wait for the loop below.
            int remaining = entry.getValue() - 1;
            if (remaining <= 0) finished.add(entry.getKey());
            else VISIT_TICKS.put(entry.getKey(), remaining);
        }

        for (UUID uuid : finished) {
            class_3222 player = server.method_3760().method_14602(uuid);
            // An offline player keeps the finished visit and its return entries, so they are moved
            // back on the first tick after they rejoin.
            if (player == null) continue;
            VISIT_TICKS.remove(uuid);
            class_243 returnPos = RETURN_POS.remove(uuid);
            class_5321<class_1937> returnDim = RETURN_DIM.remove(uuid);
            if (returnPos == null || returnDim == null) continue;

            class_3218 returnWorld = server.method_3847(returnDim);
            if (returnWorld == null) continue;

            class_5454 tele = new class_5454(
                    returnPos, class_243.field_1353, player.method_36454(), player.method_36455()
            );
            FabricDimensions.teleport(player, returnWorld, tele);
            player.method_7353(
                    class_2561.method_43470("You're outside again. You can't say how long you were gone.")
                            .method_27695(class_124.field_1080, class_124.field_1056),
                    false
            );
        }
    }

    // ── World ───────────────────────────────────────────────────────────────────

    private static final int ROOM_SIZE = 6; // offset of the far wall from the room origin
    private static final int WALL_HEIGHT = 3; // interior height (excluding floor/ceiling)

    private static void buildLiminalGrid(class_3218 world) {
        // Walls sit at offsets 0 and 6, so with a stride of 7 neighbouring rooms have their own
        // walls back to back. Five rooms span 0 to 34.
        int spacing = ROOM_SIZE + 1; // 7-block stride between room origins
        for (int gx = 0; gx < GRID; gx++) {
            for (int gz = 0; gz < GRID; gz++) {
                class_2338 roomOrigin = new class_2338(gx * spacing, 2, gz * spacing);
                buildLiminalRoom(world, roomOrigin, gx, gz);
            }
        }
    }

    private static void buildLiminalRoom(class_3218 world, class_2338 origin, int gx, int gz) {
        // Floor + ceiling
        for (int dx = 0; dx <= ROOM_SIZE; dx++) {
            for (int dz = 0; dz <= ROOM_SIZE; dz++) {
                world.method_8501(origin.method_10069(dx, 0, dz), class_2246.field_10542.method_9564());
                world.method_8501(origin.method_10069(dx, WALL_HEIGHT + 1, dz), class_2246.field_9979.method_9564());
            }
        }

        // Walls on all four sides, interior kept empty
        for (int dy = 1; dy <= WALL_HEIGHT; dy++) {
            for (int dx = 0; dx <= ROOM_SIZE; dx++) {
                world.method_8501(origin.method_10069(dx, dy, 0), class_2246.field_9979.method_9564());
                world.method_8501(origin.method_10069(dx, dy, ROOM_SIZE), class_2246.field_9979.method_9564());
            }
            for (int dz = 0; dz <= ROOM_SIZE; dz++) {
                world.method_8501(origin.method_10069(0, dy, dz), class_2246.field_9979.method_9564());
                world.method_8501(origin.method_10069(ROOM_SIZE, dy, dz), class_2246.field_9979.method_9564());
            }
        }
        // Clears only offsets 1 to 5, so the walls stay. The light, chest and doorways come after
        // this so they are not erased.
        for (int dx = 1; dx < ROOM_SIZE; dx++) {
            for (int dz = 1; dz < ROOM_SIZE; dz++) {
                for (int dy = 1; dy <= WALL_HEIGHT; dy++) {
                    world.method_8501(origin.method_10069(dx, dy, dz), class_2246.field_10124.method_9564());
                }
            }
        }

        // Ceiling light
        world.method_8501(origin.method_10069(ROOM_SIZE / 2, WALL_HEIGHT, ROOM_SIZE / 2), class_2246.field_10174.method_9564());

        // The central room holds the note in a chest
        if (gx == GRID / 2 && gz == GRID / 2) {
            class_2338 chestPos = origin.method_10069(ROOM_SIZE / 2 - 1, 1, ROOM_SIZE / 2);
            world.method_8501(chestPos, class_2246.field_10034.method_9564());
            if (world.method_8321(chestPos) instanceof class_2595 chest) {
                chest.method_5447(0, createLiminalNoteBook());
            }
        }

        // Open a doorway through the walls between neighbouring rooms so the grid can be walked:
        // the +x and +z walls, and the -x and -z walls that stand back to back with the previous room's
        int mid = ROOM_SIZE / 2;
        // 0 and 4 are the first and last grid index, so the outer walls of the grid stay closed.
        if (gx > 0) {
            world.method_8501(origin.method_10069(0, 1, mid), class_2246.field_10124.method_9564());
            world.method_8501(origin.method_10069(0, 2, mid), class_2246.field_10124.method_9564());
        }
        if (gz > 0) {
            world.method_8501(origin.method_10069(mid, 1, 0), class_2246.field_10124.method_9564());
            world.method_8501(origin.method_10069(mid, 2, 0), class_2246.field_10124.method_9564());
        }
        if (gx < GRID - 1) {
            world.method_8501(origin.method_10069(ROOM_SIZE, 1, mid), class_2246.field_10124.method_9564());
            world.method_8501(origin.method_10069(ROOM_SIZE, 2, mid), class_2246.field_10124.method_9564());
        }
        if (gz < GRID - 1) {
            world.method_8501(origin.method_10069(mid, 1, ROOM_SIZE), class_2246.field_10124.method_9564());
            world.method_8501(origin.method_10069(mid, 2, ROOM_SIZE), class_2246.field_10124.method_9564());
        }
    }

    // ── Helpers ─────────────────────────────────────────────────────────────────

    private static class_2338 findGround(class_3218 world, class_2338 start) {
        class_2338 pos = start;
        for (int i = 0; i < 20; i++) {
            if (!world.method_8320(pos).method_26215() && world.method_8320(pos.method_10084()).method_26215()
                    && world.method_8320(pos.method_10084().method_10084()).method_26215()) {
                // Unlike the prologue helper, this returns the air position above the surface, with
                // air above it too for the portal's light. It checks 20 levels, from 6 above the
                // player to 13 below.
                return pos.method_10084();
            }
            pos = pos.method_10074();
        }
        return null;
    }

    private static class_1799 createLiminalNoteBook() {
        class_1799 book = new class_1799(class_1802.field_8360);
        var nbt = book.method_7948();
        nbt.method_10582("title", "Crumpled Note");
        nbt.method_10582("author", "M.");
        nbt.method_10569("generation", 0);

        class_2499 pages = new class_2499();
        pages.add(class_2519.method_23256(BookUtil.page(
                "I don't know how many rooms I've counted. They all look the same.\n\n" +
                        "I stopped trying to go back the way I came: it didn't matter, it was just another identical room anyway."
        )));
        pages.add(class_2519.method_23256(BookUtil.page(
                "Then, one day, the rooms ended. I don't know how, I don't know why it happened that particular time.\n\n" +
                        "If you're in here reading this, it means at least one way out still exists.\n\n\u2014 M."
        )));
        nbt.method_10566("pages", pages);
        return book;
    }

    private static class ActivePortal {
        final class_3218 world;
        final class_2338 pos;
        int ticksRemaining;

        ActivePortal(class_3218 world, class_2338 pos, int ticksRemaining) {
            this.world = world;
            this.pos = pos;
            this.ticksRemaining = ticksRemaining;
        }
    }
}
