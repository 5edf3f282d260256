/*
 * Produces per-player ambient scares and a lore-page story. AmbientEventManager calls
 * tickCooldowns on every server tick. Every 200 ticks it calls tickLoreNoteCheck for each player,
 * and on a successful chance roll it also calls triggerRandomEvent, which prefers a ready rare
 * event over a random common one. Three static maps keyed by player UUID hold message familiarity,
 * the copy cooldown and the lore-page cooldown, and they live only in memory. The number of pages
 * found is counted through TagProgress. The first page comes from createFirstPageBook and
 * markFirstPageFound, and each later page is dropped by loreNote once the cooldown started by the
 * previous page has run out.
 */
package com.norrilin.ambient;

import com.norrilin.difficulty.DifficultySettings;
import com.norrilin.network.ModNetworking;
import com.norrilin.persistence.TagProgress;
import com.norrilin.sound.ModSounds;
import com.norrilin.util.BookUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

public class AmbientEvents {

    /**
     * Every common and rare event is a static method of this class that takes only the player,
     * referenced through this interface.
     */
    @FunctionalInterface
    private interface Event {
        void trigger(class_3222 player);
    }

    /**
     * Evento raro, distinto dagli ambient quotidiani: parte solo se la sua
     * condizione isReady lo permette (es. cooldown scaduto).
     */
    private record RareEvent(Predicate<class_3222> isReady, Event trigger) {
    }

    // Eventi ambient comuni, uno scelto a caso a ogni tiro riuscito.
    private static final List<Event> EVENTS = List.of(
        AmbientEvents::distantSound, AmbientEvents::crypticMessage,
        AmbientEvents::phantomFootstep, AmbientEvents::fleetingShadow,
        AmbientEvents::ghostTorch, AmbientEvents::nearbyBreathing,
        AmbientEvents::narrowingVision, AmbientEvents::fakeSystemMessage,
        AmbientEvents::distantMusicBox, AmbientEvents::quickBlackFlash,
        AmbientEvents::staticGlitch, AmbientEvents::shadowFlash
    );

    /**
     * Each rare event pairs a readiness check with its action. The only one is the copy, gated by
     * COPY_COOLDOWN.
     */
    private static final List<RareEvent> RARE_EVENTS = List.of(
        new RareEvent(AmbientEvents::canTriggerCopy, AmbientEvents::theCopy)
    );

    /**
     * Page texts in story order. The count of pages found selects the text, so pages 1 to 5 use
     * indexes 0 to 4, and the array length marks the end of the story.
     */
    private static final String[] LORE_FRAGMENTS = {
        "NIGHT 2\n\nI started this world thinking I was alone, like always. A house by the river, a fire, quiet sleep.\n\nThen I found a lit torch near the door. I didn't place it.\n\n\u2014 M.",
        "NIGHT 4\n\nThe things 'out of place' haven't stopped. A block moved. A footstep behind me when I was sure I was alone.\n\nI'm keeping this diary so I don't lose my mind, and I've hidden a shelter to the south, just in case.\n\n\u2014 M.",
        "NIGHT 6\n\nI saw it for the first time last night, motionless, watching me. If you look at it, it stops. It's when you look away that it moves.\n\nI'm building something tall, to keep an eye on it from a distance instead of up close.\n\n\u2014 M.",
        "NIGHT 9\n\nThe worst part isn't that it exists. It's that it LEARNS. I found a structure almost identical to one of mine.\n\nNeither the shelter nor the tower helped much, in the end. It's not just watching me: it's studying me.\n\n\u2014 M.",
        "NIGHT 12 \u2014 last page\n\nIf you're reading this, you've made it further than I did. I left everything I found: the shelter, the tower, these pages.\n\nIf you find a room you don't remember building, with a book inside... read it. But don't trust the silence that follows.\n\n\u2014 M."
    };

    /** Quanti fogli-lore ha trovato questo player (0 se nessuno). */
    public static int getLoreNotesFound(class_3222 player) {
        // Counts under LORE_TAG_PREFIX, the same prefix that markFirstPageFound and loreNote pass
        // to TagProgress.increment.
        return TagProgress.count(player, LORE_TAG_PREFIX);
    }

    /**
     * Costruisce il libro firmato del primo foglio (titolo "Torn Page", autore "M.").
     */
    public static class_1799 createFirstPageBook() {
        // Builds the same kind of book as loreNote, but always with fragment 0 and without
        // touching the page counter or any cooldown.
        class_1799 note = new class_1799(class_1802.field_8360);
        class_2487 nbt = note.method_7948();
        nbt.method_10582("title", "Torn Page");
        nbt.method_10582("author", "M.");
        nbt.method_10569("generation", 0); // 0 = originale
        class_2499 pages = new class_2499();
        pages.add(class_2519.method_23256(BookUtil.page(LORE_FRAGMENTS[0])));
        nbt.method_10566("pages", pages);
        return note;
    }

    /**
     * Segna come trovato il primo foglio (solo se nessuno era ancora stato trovato)
     * e avvia il cooldown per il foglio successivo.
     */
    public static void markFirstPageFound(class_3222 player) {
        // The zero check keeps a repeated call from pushing the count past 1 or restarting the
        // cooldown. Passing 1 sets the wait before page 2: with a multiplier of 1.0 that is 9000
        // ticks plus variance.
        if (getLoreNotesFound(player) == 0) {
            TagProgress.increment(player, LORE_TAG_PREFIX);
            startCooldownForNextPage(player, 1);
        }
    }

    public static int getTotalLoreFragments() {
        return LORE_FRAGMENTS.length;
    }

    public static void triggerRandomEvent(class_3222 player) {
        // Rare events are filtered first. If any is ready, a separate roll against rareEventChance
        // decides whether one of them replaces the common event. If none is ready, that roll is
        // skipped and the common pool is used.
        class_5819 random = player.method_6051();
        List<RareEvent> readyRareEvents = RARE_EVENTS.stream()
            .filter(event -> event.isReady().test(player))
            .toList();

        if (!readyRareEvents.isEmpty() && random.method_43057() < DifficultySettings.rareEventChance()) {
            RareEvent rareEvent = readyRareEvents.get(random.method_43048(readyRareEvents.size()));
            rareEvent.trigger().trigger(player);
            // Returning here keeps a rare event from being followed by a common one in the same
            // call.
            return;
        }

        // One index is drawn from the size of the twelve-entry common pool.
        Event event = EVENTS.get(random.method_43048(EVENTS.size()));
        event.trigger(player);
    }

    /**
     * Suono lontano intorno al player: qualcosa esiste più in là.
     */
    private static void distantSound(class_3222 player) {
        class_3218 world = player.method_51469();
        class_5819 random = player.method_6051();
        // The angle and radius give a point on a ring around the player, at least 12 blocks out
        // plus up to 10 more. The y value is the player's own, so the sound stays level with them.
        double angle = random.method_43058() * Math.PI * 2;
        double distance = 12 + random.method_43058() * 10;
        double x = player.method_23317() + Math.cos(angle) * distance;
        double z = player.method_23321() + Math.sin(angle) * distance;
        double y = player.method_23318();
        float pitch = 0.5f + random.method_43057() * 0.3f;
        world.method_43128(null, x, y, z, class_3417.field_15174, class_3419.field_15256, 1.0f, pitch);
    }

    // Messaggi criptici scelti in base a FAMILIARITY (quanti ne ha già
    // ricevuti questo player in questa sessione del server).
    private static void crypticMessage(class_3222 player) {
        // merge stores 1 on first use and otherwise adds 1, returning the new total, so the first
        // message sees familiarity 1.
        int familiarity = FAMILIARITY.merge(player.method_5667(), 1, Integer::sum);
        class_5819 random = player.method_6051();
        String[] earlyMessages = {
                "Are you sure you're alone?",
                "Welcome.",
                "Nice world.",
                "...",
                "I was waiting for you.",
                "You've never really played alone.",
                "You felt cold too, just now?"
        };
        String[] midMessages = {
                "Didn't you hear that?",
                "Did you close that door?",
                "Was this house here before?",
                "Don't look outside.",
                "Someone came in.",
                "Why did you stop?",
                "That wasn't your footstep.",
                "Something's missing from your inventory, isn't it?",
                "There's more, if you look for it.",
                "You're not the only one who left something here."
        };
        String[] lateMessages = {
                "Nice house.",
                "The door was open.",
                "I watched you build it.",
                "I followed you.",
                "I'm learning.",
                "You're not alone.",
                "Almost there.",
                "Soon we'll know the same thing.",
                "I'm only missing one piece of you."
        };

        String[] pool;
        // Calls 1 to 3 draw from the early pool, 4 to 8 from the mid pool, and 9 onward from the
        // late pool. No shown code lowers the count.
        if (familiarity <= 3) {
            pool = earlyMessages;
        } else if (familiarity <= 8) {
            pool = midMessages;
        } else {
            pool = lateMessages;
        }
        String message = pool[random.method_43048(pool.length)];
        // Corruzione crescente con le pagine lore trovate, massimo 25%.
        int pagesFound = getLoreNotesFound(player);
        // Each page found adds 0.05. For example, 2 pages give 0.10, and 5 or more pages reach the
        // 0.25 cap.
        float corruption = Math.min(0.25f, pagesFound * 0.05f);
        message = BookUtil.corrupt(message, corruption, random);
        player.method_7353(class_2561.method_43470(message), true);
    }

    private static void phantomFootstep(class_3222 player) {
        class_3218 world = player.method_51469();
        // Moves the position back by 1.5 times the direction vector that the other events use as
        // the look direction, giving the point named behind.
        class_243 behind = player.method_19538().method_1020(player.method_5828(1.0f).method_1021(1.5));
        world.method_43128(null, behind.field_1352, behind.field_1351, behind.field_1350, class_3417.field_15053,
                class_3419.field_15256, 0.8f, 0.7f);
    }

    /**
     * Ombra rapida vista di lato, che scompare: solo particelle, nessun mob.
     */
    private static void fleetingShadow(class_3222 player) {
        class_3218 world = player.method_51469();
        class_5819 random = player.method_6051();
        class_243 lookDir = player.method_5828(1.0f);
        // (-z, 0, x) is the look direction turned a quarter turn in the horizontal plane. The coin
        // flip picks one side or the other, 4 units out.
        class_243 sideOffset = new class_243(-lookDir.field_1350, 0, lookDir.field_1352)
                .method_1021(random.method_43056() ? 4.0 : -4.0);
        // The final point is 8 units along the look direction plus that side offset, and the
        // particles are raised 1 above it.
        class_243 spawnPos = player.method_19538().method_1019(lookDir.method_1021(8.0)).method_1019(sideOffset);
        world.method_14199(class_2398.field_11251, spawnPos.field_1352, spawnPos.field_1351 + 1.0, spawnPos.field_1350,
                6, 0.2, 0.5, 0.2, 0.01);
    }

    /**
     * Torcia piazzata da sola vicino al player, in un blocco d'aria sopra un
     * blocco solido.
     */
    private static void ghostTorch(class_3222 player) {
        class_3218 world = player.method_51469();
        class_5819 random = player.method_6051();
        class_2338 playerPos = player.method_24515();
        // Tries up to six random columns within 4 blocks on each horizontal axis. If none fits,
        // the method ends silently and places no torch.
        for (int attempt = 0; attempt < 6; attempt++) {
            int dx = random.method_43048(9) - 4;
            int dz = random.method_43048(9) - 4;
            class_2338 candidate = playerPos.method_10069(dx, 0, dz);
            // Scans from one above the player's level down to two below. A torch goes into the
            // first air block that sits on a non-air block which also passes method_26225. The
            // return then stops the search, so at most one torch is placed.
            for (int dy = 1; dy >= -2; dy--) {
                class_2338 pos = candidate.method_10069(0, dy, 0);
                if (world.method_8320(pos).method_26215()
                        && !world.method_8320(pos.method_10074()).method_26215()
                        && world.method_8320(pos.method_10074()).method_26225()) {
                    world.method_8501(pos, class_2246.field_10336.method_9564());
                    return;
                }
            }
        }
    }

    /**
     * Notifica di sistema falsa in chat: un finto ingresso di un giocatore oppure
     * una notifica corrotta.
     */
    private static void fakeSystemMessage(class_3222 player) {
        class_5819 random = player.method_6051();
        // A coin flip chooses between the fake join line and the corrupted notice. Both are sent
        // with false as the second argument, unlike the true used by crypticMessage.
        if (random.method_43056()) {
            String[] fakeNames = {"Player_2847", "Guest_19", "unknown_04", "________"};
            String name = fakeNames[random.method_43048(fakeNames.length)];
            player.method_7353(
                class_2561.method_43470(name + " joined the game").method_27692(class_124.field_1054),
                false
            );
        } else {
            player.method_7353(
                class_2561.method_43470("CORRUPTED_SYSTEM_NOTIFICATION")
                    .method_27695(class_124.field_1051, class_124.field_1080),
                false
            );
        }
    }

    private static void distantMusicBox(class_3222 player) {
        class_3218 world = player.method_51469();
        class_5819 random = player.method_6051();
        double angle = random.method_43058() * Math.PI * 2;
        // Uses the same ring placement as distantSound, but starting 14 blocks out plus up to 12
        // more, with fixed volume and pitch.
        double distance = 14 + random.method_43058() * 12;
        double x = player.method_23317() + Math.cos(angle) * distance;
        double z = player.method_23321() + Math.sin(angle) * distance;
        world.method_43128(null, x, player.method_23318(), z, ModSounds.MUSIC_BOX, class_3419.field_15256, 0.8f, 1.0f);
    }

    private static void quickBlackFlash(class_3222 player) {
        // Each of the three screen-effect events only sends an effect id to the player through
        // ModNetworking.
        ModNetworking.sendScreenEffect(player, ModNetworking.EFFECT_BLACK);
    }

    private static void staticGlitch(class_3222 player) {
        ModNetworking.sendScreenEffect(player, ModNetworking.EFFECT_STATIC);
    }

    private static void shadowFlash(class_3222 player) {
        ModNetworking.sendScreenEffect(player, ModNetworking.EFFECT_SHADOW);
    }

    private static void nearbyBreathing(class_3222 player) {
        class_3218 world = player.method_51469();
        class_5819 random = player.method_6051();
        double angle = random.method_43058() * Math.PI * 2;
        double x = player.method_23317() + Math.cos(angle) * 1.2; // molto vicino
        double z = player.method_23321() + Math.sin(angle) * 1.2;
        world.method_43128(null, x, player.method_23318(), z, class_3417.field_15009, class_3419.field_15256, 0.5f, 0.3f);
    }

    /**
     * Applica per pochi secondi un effetto di stato che oscura la vista,
     * senza lasciare cambiamenti permanenti.
     */
    private static void narrowingVision(class_3222 player) {
        class_5819 random = player.method_6051();
        int durationTicks = 60 + random.method_43048(40); // 3-5 secondi
        player.method_6092(new class_1293(class_1294.field_5919, durationTicks, 0, false, false));
    }

    /**
     * Entries in all three maps are added but never removed by this class. FAMILIARITY only grows,
     * while the two cooldown maps count down in tickCooldowns and stop at zero.
     */
    private static final Map<UUID, Integer> FAMILIARITY = new HashMap<>();
    /**
     * A missing entry reads as 0, so a player is ready for the copy until it has fired once for
     * them.
     */
    private static final Map<UUID, Integer> COPY_COOLDOWN = new HashMap<>();
    private static final Map<UUID, Integer> LORE_NOTE_COOLDOWN = new HashMap<>();

    // Prefisso dei tag di progresso delle pagine lore.
    private static final String LORE_TAG_PREFIX = "tlp_lore_page_";

    private static boolean canTriggerCopy(class_3222 player) {
        return COPY_COOLDOWN.getOrDefault(player.method_5667(), 0) <= 0;
    }

    private static void theCopy(class_3222 player) {
        class_3218 world = player.method_51469();
        class_243 lookDir = player.method_5828(1.0f);
        // Places the particles 10 units ahead along the look direction, with no side offset and
        // more particles than fleetingShadow.
        class_243 spawnPos = player.method_19538().method_1019(lookDir.method_1021(10.0));
        world.method_14199(class_2398.field_11251, spawnPos.field_1352, spawnPos.field_1351 + 1.0, spawnPos.field_1350,
                10, 0.3, 0.8, 0.3, 0.01);
        // The sound plays at the player's own block position, not at the particle figure.
        world.method_8396(null, player.method_24515(), class_3417.field_15174, class_3419.field_15256, 0.6f, 1.4f);
        player.method_7353(
            class_2561.method_43470("YOU WERE NOT SUPPOSED TO COME BACK.")
                .method_27695(class_124.field_1079, class_124.field_1067),
            false
        );
        // Cooldown di 48000-72000 tick prima del prossimo tentativo.
        COPY_COOLDOWN.put(player.method_5667(), 48_000 + player.method_6051().method_43048(24_000));
    }

    /**
     * Avanza tutti i cooldown di 1 tick; chiamato a ogni tick del server da
     * AmbientEventManager.onEndTick, distinto dal CHECK_INTERVAL di 10s usato per
     * i tiri casuali.
     */
    public static void tickCooldowns() {
        // replaceAll keeps every entry, so a finished cooldown stays in the map at 0 instead of
        // disappearing. This matters for the containsKey check in canTriggerLoreNote.
        COPY_COOLDOWN.replaceAll((uuid, ticks) -> Math.max(0, ticks - 1));
        LORE_NOTE_COOLDOWN.replaceAll((uuid, ticks) -> Math.max(0, ticks - 1));
    }

    private static boolean canTriggerLoreNote(class_3222 player) {
        // Unlike the copy cooldown, a missing entry means not ready. Entries are created only by
        // startCooldownForNextPage, here too when pages found before a restart have none.
        if (!LORE_NOTE_COOLDOWN.containsKey(player.method_5667()) && getLoreNotesFound(player) >= 1) {
            // Passing the stored count gives a player who already has 3 pages the same base wait
            // as right after finding page 3.
            startCooldownForNextPage(player, getLoreNotesFound(player));
        }
        // The MAX_VALUE default keeps a player with no entry from counting as ready.
        boolean cooldownOver = LORE_NOTE_COOLDOWN.getOrDefault(player.method_5667(), Integer.MAX_VALUE) <= 0;
        boolean hasFirstPage = getLoreNotesFound(player) >= 1;
        // Once all five pages are found this stays false, so the timed check drops no further
        // pages.
        boolean storyNotFinished = getLoreNotesFound(player) < LORE_FRAGMENTS.length;
        return cooldownOver && hasFirstPage && storyNotFinished;
    }

    /**
     * Deposita il prossimo foglio-lore se il primo è stato trovato, la storia non è
     * finita e il cooldown è scaduto, indipendentemente dal tiro dell'evento ambient.
     */
    public static void tickLoreNoteCheck(class_3222 player) {
        if (canTriggerLoreNote(player)) {
            loreNote(player);
        }
    }

    /**
     * Deposita subito una nota lore, saltando il cooldown.
     */
    public static void forceLoreNote(class_3222 player) {
        // Skips canTriggerLoreNote entirely, so it also works with zero pages or past the fifth
        // page. loreNote clamps the text index in those cases.
        loreNote(player);
    }

    /**
     * Incrementa il contatore, deposita il libro firmato davanti al player e
     * avvia il cooldown per il foglio successivo.
     */
    private static void loreNote(class_3222 player) {
        class_3218 world = player.method_51469();
        // The value returned by increment is used as the 1-based number of the page being dropped.
        int found = TagProgress.increment(player, LORE_TAG_PREFIX);

        // A count of 1 selects index 0. Any count above 5, reachable only through forceLoreNote,
        // reuses the last page.
        String text = LORE_FRAGMENTS[Math.min(found - 1, LORE_FRAGMENTS.length - 1)];
        class_1799 note = new class_1799(class_1802.field_8360);
        class_2487 nbt = note.method_7948();
        nbt.method_10582("title", "Torn Page");
        nbt.method_10582("author", "M.");
        nbt.method_10569("generation", 0);
        class_2499 pages = new class_2499();
        pages.add(class_2519.method_23256(BookUtil.page(text)));
        nbt.method_10566("pages", pages);

        // Drops the book 2 units ahead of the player along the look direction.
        class_243 dropPos = player.method_19538().method_1019(player.method_5828(1.0f).method_1021(2.0));
        class_1542 itemEntity = new class_1542(world, dropPos.field_1352, dropPos.field_1351, dropPos.field_1350, note);
        itemEntity.method_6988(); // raccoglibile subito
        world.method_8649(itemEntity);

        // Starting the next cooldown with the new count makes each wait longer. With a multiplier
        // of 1.0, page 1 gives 9000 base ticks and page 4 gives 18000.
        startCooldownForNextPage(player, found);
    }

    /**
     * Cooldown di 6000 + 3000 tick per ogni foglio trovato, scalato dalla
     * difficoltà, più fino a 2400 tick casuali.
     */
    private static void startCooldownForNextPage(class_3222 player, int found) {
        // The cast truncates after scaling. For example, a multiplier of 0.5 with two pages gives
        // (6000 + 6000) * 0.5 = 6000 base ticks.
        int baseCooldown = (int) ((6000 + found * 3000) * DifficultySettings.loreCooldownMultiplier());
        int variance = player.method_6051().method_43048(2_400);
        LORE_NOTE_COOLDOWN.put(player.method_5667(), baseCooldown + variance);
    }
}
