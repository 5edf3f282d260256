package com.norrilin.ambient;

import com.norrilin.difficulty.DifficultySettings;
import com.norrilin.finale.FinaleManager;
import com.norrilin.intro.IntroManager;
import com.norrilin.intro.PrologueManager;
import com.norrilin.liminal.LiminalManager;
import com.norrilin.presence.PresenceManager;
import com.norrilin.structures.StructureManager;
import com.norrilin.tension.TensionManager;
import com.norrilin.world.MobControl;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class AmbientEventManager {

    /**
     * At 20 ticks per second, 200 ticks are the 10 seconds between per-player rolls.
     */
    private static final int CHECK_INTERVAL_TICKS = 200; // 10 secondi
    /**
     * A single counter shared by all players, so every online player is checked on the same tick.
     */
    private static int tickCounter = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(AmbientEventManager::onEndTick);
    }

    private static void onEndTick(MinecraftServer server) {
        // Cooldown per-player (copia, lore note) decrementano a ogni tick del server,
        // indipendentemente dal CHECK_INTERVAL_TICKS del resto degli eventi
        AmbientEvents.tickCooldowns();
        // I manager seguenti girano a ogni tick del server, non solo ogni CHECK_INTERVAL_TICKS
        PrologueManager.tick(server);
        IntroManager.tick(server);
        FinaleManager.tick(server);
        MobControl.tick(server);
        PresenceManager.tick(server);
        StructureManager.tick(server);
        TensionManager.tick(server);
        LiminalManager.tick(server);

        tickCounter++;
        // The first check happens on the 200th tick after start, not on the first.
        if (tickCounter < CHECK_INTERVAL_TICKS) return;
        tickCounter = 0;

        // Each player rolls on their own, so several players can get events in the same check.
        for (class_3222 player : server.method_3760().method_14571()) {
            // Controllato prima del tiro normale: il prossimo foglio lore
            // non deve dipendere dalla roll ambient
            AmbientEvents.tickLoreNoteCheck(player);

            // Compares a float in [0, 1): a chance of 1 or more always fires, and 0 or less never
            // does.
            if (player.method_6051().method_43057() < DifficultySettings.ambientEventChance()) {
                AmbientEvents.triggerRandomEvent(player);
            }
        }
    }
}
