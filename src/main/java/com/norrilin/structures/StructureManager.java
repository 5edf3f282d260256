/*
 * Every 6000 server ticks, gives each online player a 35% chance of a ruin being built 35 to 65
 * blocks away, either a collapsed shelter or an eight-block watchtower with equal odds. Both
 * builders overwrite blocks without checking what was there, and each fills slot 0 of a chest with
 * a diary from its own book method.
 */
package com.norrilin.structures;

import com.norrilin.util.BookUtil;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2595;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

// genera periodicamente strutture rovinate nel mondo vicino ai giocatori
public class StructureManager {

    /**
     * 6000 ticks is five minutes at 20 ticks per second; the counter resets only after a check, so
     * the first check comes 6000 calls after startup.
     */
    private static final int CHECK_INTERVAL_TICKS = 20 * 300; // ogni 5 minuti
    private static final float SPAWN_CHANCE = 0.35f; // probabilita per ogni check per ogni player

    private static int tickCounter = 0;

    public static void tick(MinecraftServer server) {
        tickCounter++;
        if (tickCounter < CHECK_INTERVAL_TICKS) return;
        tickCounter = 0;

        for (class_3222 player : server.method_3760().method_14571()) {
            // nextFloat is in [0,1), so rolls of 0.35 and up skip the player, and about 35 in 100
            // go on to build.
            if (player.method_6051().method_43057() >= SPAWN_CHANCE) continue;

            class_3218 world = player.method_51469();
            class_5819 random = player.method_6051();

            double angle = random.method_43058() * Math.PI * 2;
            double distance = 35 + random.method_43058() * 30; // tra 35 e 65 blocchi

            int x = (int) (player.method_23317() + Math.cos(angle) * distance);
            int z = (int) (player.method_23321() + Math.sin(angle) * distance);
            // The scan starts 10 above the player's feet and ends 29 below them after 40
            // positions; null skips this player until the next check.
            class_2338 surface = findGround(world, new class_2338(x, (int) player.method_23318() + 10, z));
            if (surface == null) continue;

            if (random.method_43056()) {
                buildCollapsedShelter(world, surface);
            } else {
                buildWatchtower(world, surface);
            }
        }
    }

    private static class_2338 findGround(class_3218 world, class_2338 start) {
        class_2338 pos = start;
        // Same downward scan as in PresenceManager: the position above the first non-air block
        // that has two air blocks over it, or null.
        for (int i = 0; i < 40; i++) {
            if (!world.method_8320(pos).method_26215() && world.method_8320(pos.method_10084()).method_26215()
                    && world.method_8320(pos.method_10086(2)).method_26215()) {
                return pos.method_10084();
            }
            pos = pos.method_10074();
        }
        return null;
    }

    // rifugio rovinato: 5x5 con pezzi di muro mancanti e una stanza vuota al centro
    private static void buildCollapsedShelter(class_3218 world, class_2338 base) {
        // The wall rolls use the world's random source, not the player's that chose the site.
        class_5819 random = world.method_8409();
        // Shifting by -2 on x and z centres the 5x5 footprint on base: dx and dz 0..4 map to
        // -2..+2.
        class_2338 corner = base.method_10069(-2, 0, -2);

        // pavimentazione
        for (int dx = 0; dx <= 4; dx++) {
            for (int dz = 0; dz <= 4; dz++) {
                // The floor lies one below base, replacing the ground block findGround stood on
                // and the 24 around it.
                world.method_8501(corner.method_10069(dx, -1, dz), class_2246.field_10445.method_9564());
            }
        }

        // muri 5x5 a guscio con alcuni blocchi mancanti
        for (int dy = 0; dy <= 2; dy++) {
            for (int dx = 0; dx <= 4; dx++) {
                // Corner columns are visited by both the x and z loops, so they get two rolls; a
                // corner is missing only when both skip, about 0.12*0.12 = 1.4% of the time.
                placeWallBlockMaybeBroken(world, corner.method_10069(dx, dy, 0), random);
                placeWallBlockMaybeBroken(world, corner.method_10069(dx, dy, 4), random);
            }
            for (int dz = 0; dz <= 4; dz++) {
                placeWallBlockMaybeBroken(world, corner.method_10069(0, dy, dz), random);
                placeWallBlockMaybeBroken(world, corner.method_10069(4, dy, dz), random);
            }
        }

        // stanza 3x3x3 interna, vuota
        for (int dx = 1; dx <= 3; dx++) {
            for (int dz = 1; dz <= 3; dz++) {
                for (int dy = 0; dy <= 2; dy++) {
                    // Clearing runs after the walls and covers only dx and dz 1..3, which the wall
                    // loops never touch, so it empties leftover terrain without opening the walls.
                    world.method_8501(corner.method_10069(dx, dy, dz), class_2246.field_10124.method_9564());
                }
            }
        }

        // porta (apertura) sul lato nord
        world.method_8501(corner.method_10069(2, 0, 0), class_2246.field_10124.method_9564());
        // The door is cut after the walls, so the dz 0 side is always open at dx 2, whatever the
        // rolls left there.
        world.method_8501(corner.method_10069(2, 1, 0), class_2246.field_10124.method_9564());

        // arredo dentro la stanza
        world.method_8501(corner.method_10069(1, 0, 2), class_2246.field_10069.method_9564());
        world.method_8501(corner.method_10069(3, 0, 1), class_2246.field_17350.method_9564());

        // cassa con il diario nel primo slot
        class_2338 chestPos = corner.method_10069(3, 0, 3);
        world.method_8501(chestPos, class_2246.field_10034.method_9564());
        // The book goes into slot 0 only when the block entity at the spot is a chest.
        if (world.method_8321(chestPos) instanceof class_2595 chest) {
            chest.method_5447(0, createShelterBook());
        }
    }

    private static void placeWallBlockMaybeBroken(class_3218 world, class_2338 pos, class_5819 random) {
        // A skipped roll leaves the existing block, so a gap shows only where the spot was already
        // empty; overall 12% stay untouched, 0.88*0.4 = 35.2% get field_9989 and 52.8% get
        // field_10445.
        if (random.method_43057() < 0.12f) return; // buco vero e proprio nel muro
        world.method_8501(pos, random.method_43057() < 0.4f ? class_2246.field_9989.method_9564() : class_2246.field_10445.method_9564());
    }

    private static class_1799 createShelterBook() {
        class_1799 book = new class_1799(class_1802.field_8360);
        // The tag lives on the stack itself, so the title, author, generation and pages set below
        // end up on the returned book.
        class_2487 nbt = book.method_7948();
        nbt.method_10582("title", "Notes from a Shelter");
        nbt.method_10582("author", "M.");
        nbt.method_10569("generation", 0);

        class_2499 pages = new class_2499();
        pages.add(class_2519.method_23256(BookUtil.page(
                "NIGHT 5\n\n" +
                        "I boarded up the windows. I barricaded the door.\n\n" +
                        "I told myself that if I couldn't see it, maybe it couldn't see me."
        )));
        pages.add(class_2519.method_23256(BookUtil.page(
                "It didn't work. Walls mean nothing to it.\n\n" +
                        "The lit fire makes me feel a little less alone. I'm leaving it burning even now that I'm heading off, toward the hill, to try something else.\n\n" +
                        "\u2014 M."
        )));
        nbt.method_10566("pages", pages);
        return book;
    }

    // watchtower: torre alta 8 blocchi a sezione 3x3 con quattro montanti, scala al centro
    // e una piattaforma in cima
    private static void buildWatchtower(class_3218 world, class_2338 base) {
        // Four corner posts and the central ladder fill dy 0 to 7; the platform layer is dy 8.
        int height = 8;
        for (int dy = 0; dy < height; dy++) {
            world.method_8501(base.method_10069(-1, dy, -1), class_2246.field_10445.method_9564());
            world.method_8501(base.method_10069(1, dy, -1), class_2246.field_10445.method_9564());
            world.method_8501(base.method_10069(-1, dy, 1), class_2246.field_10445.method_9564());
            world.method_8501(base.method_10069(1, dy, 1), class_2246.field_10445.method_9564());

            // Every level gets the same ladder state with its facing set to field_11035, forming
            // one column up to the platform.
            world.method_8501(base.method_10069(0, dy, 0), class_2246.field_9983.method_9564()
                    .method_11657(class_2741.field_12481, class_2350.field_11035));
        }

        // piattaforma 3x3 in cima
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                world.method_8501(base.method_10069(dx, height, dz), class_2246.field_9975.method_9564());
            }
        }

        // apertura nella piattaforma sopra la scala
        world.method_8501(base.method_10069(0, height, 0), class_2246.field_10124.method_9564());
        // Clearing the platform centre and the block above it after laying the platform lets the
        // ladder top at dy 7 open onto two free blocks.
        world.method_8501(base.method_10069(0, height + 1, 0), class_2246.field_10124.method_9564());

        // cassa con il diario sulla piattaforma
        class_2338 chestPos = base.method_10069(1, height, 0);
        world.method_8501(chestPos, class_2246.field_10034.method_9564());
        if (world.method_8321(chestPos) instanceof class_2595 chest) {
            chest.method_5447(0, createTowerBook());
        }

        // A null player excludes no one, so everyone in range hears it, volume 1 and pitch 0.7;
        // the shelter plays no sound.
        world.method_8396(null, base, class_3417.field_14718, class_3419.field_15256, 1f, 0.7f);
    }

    private static class_1799 createTowerBook() {
        class_1799 book = new class_1799(class_1802.field_8360);
        class_2487 nbt = book.method_7948();
        nbt.method_10582("title", "Tower Diary");
        nbt.method_10582("author", "M.");
        nbt.method_10569("generation", 0);

        class_2499 pages = new class_2499();
        pages.add(class_2519.method_23256(BookUtil.page(
                "NIGHT 7\n\n" +
                        "I built it to see it coming from far away, after the shelter wasn't enough. " +
                        "From up here I can see everything, I told myself."
        )));
        pages.add(class_2519.method_23256(BookUtil.page(
                "For a while it worked: I could see it, motionless, watching me from a distance. " +
                        "But seeing it coming doesn't mean stopping it.\n\n" +
                        "If you're reading this, the tower has done its job at least once: it gave you a place to see from. Use it well.\n\n" +
                        "\u2014 M."
        )));
        nbt.method_10566("pages", pages);
        return book;
    }
}
