/*
 * Greets each joining player with a one-time chat warning and schedules a delayed book for anyone
 * who has not received it yet. The join handler set up by register checks two player tags, sends
 * the warning and adds a countdown to the shared PENDING_INTRO map. tick, called once per server
 * tick, counts every entry down and, at zero, gives the book and sets the intro tag.
 */
package com.norrilin.intro;

import com.norrilin.util.BookUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The Last Player - Welcome System
 * Warns the player once, then gives them a book after a short random delay.
 */
public class IntroManager {

    private static final String INTRO_GIVEN_TAG  = "the_last_player_intro_given";
    private static final String WARNING_GIVEN_TAG = "the_last_player_warning_given";

    // Delay before the book appears: 30s - 70s (random)
    private static final int MIN_DELAY_TICKS = 600;   // 30s
    private static final int MAX_DELAY_TICKS = 1400;  // 70s

    /**
     * Player UUID to remaining ticks; a key here means the book is scheduled but not yet given.
     */
    private static final Map<UUID, Integer> PENDING_INTRO = new HashMap<>();

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;

            // The tag is added right after the message, so later joins skip the warning.
            if (!player.method_5752().contains(WARNING_GIVEN_TAG)) {
                player.method_7353(
                        class_2561.method_43470("[The Last Player] This world contains horror elements and sudden events. Play mindfully.")
                                .method_27692(class_124.field_1079),
                        false
                );
                player.method_5780(WARNING_GIVEN_TAG);
            }

            // The pending check keeps a rejoin during the countdown from restarting it.
            if (!player.method_5752().contains(INTRO_GIVEN_TAG)
                    && !PENDING_INTRO.containsKey(player.method_5667())) {
                // A random roll of 0 gives 600 ticks (30 s at 20 ticks a second); the bound of 800
                // keeps delays under 1400 ticks (70 s).
                int delay = MIN_DELAY_TICKS + player.method_6051().method_43048(MAX_DELAY_TICKS - MIN_DELAY_TICKS);
                PENDING_INTRO.put(player.method_5667(), delay);
            }
        });
    }

    public static void tick(MinecraftServer server) {
        if (PENDING_INTRO.isEmpty()) return;

        // Decrementing before the removal pass means an entry at 1 becomes 0 and is handled in
        // this same tick.
        PENDING_INTRO.replaceAll((uuid, ticks) -> ticks - 1);
        PENDING_INTRO.entrySet().removeIf(entry -> {
            if (entry.getValue() > 0) return false;

            class_3222 player = server.method_3760().method_14602(entry.getKey());
            // An offline player's entry is still removed, but without the tag, so a new countdown
            // starts on their next join.
            if (player != null) {
                giveIntroBook(player);
                player.method_5780(INTRO_GIVEN_TAG);
            }
            return true;
        });
    }

    private static void giveIntroBook(class_3222 player) {
        class_1799 book = new class_1799(class_1802.field_8360);
        var nbt = book.method_7948();
        nbt.method_10582("title", "???");
        nbt.method_10582("author", "M.");
        nbt.method_10569("generation", 0);

        var pages = new class_2499();
        pages.add(class_2519.method_23256(BookUtil.page(
                "NIGHT 1\n\nIf you're reading this, it means you've arrived.\n\nGood.\n\n\u2014 M.")));
        pages.add(class_2519.method_23256(BookUtil.page(
                "You're not the first to play in this world.\n\nBut maybe you're the last one who'll notice.")));
        pages.add(class_2519.method_23256(BookUtil.page(
                "Build all you want. Explore all you want.\n\nBut every now and then... look behind you.")));

        nbt.method_10566("pages", pages);

        // If adding to the inventory reports failure, such as with a full inventory, the book goes
        // through the second call instead.
        if (!player.method_31548().method_7394(book)) {
            player.method_7328(book, false);
        }
    }
}
