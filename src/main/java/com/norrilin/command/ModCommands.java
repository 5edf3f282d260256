/*
 * Builds one Brigadier command tree under the literal "norrilin" and hands it to Fabric's
 * CommandRegistrationCallback, which builds the tree each time the event fires. Each leaf literal
 * calls one private handler. The handler answers through the command source with method_9226 and
 * returns 1, or returns 0 when method_44023 gives no player. The difficulty branch writes the
 * static level in DifficultySettings, which other classes read. The progress and debug branches
 * call into AmbientEvents.
 */
package com.norrilin.command;

import com.norrilin.ambient.AmbientEvents;
import com.norrilin.difficulty.DifficultySettings;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Registers the /norrilin command tree. The difficulty and debug branches need permission
 * level 2, while progress is open to any source.
 */
public class ModCommands {

    public static void register() {
        // register() only adds the listener; the command tree is built inside this lambda, so
        // nothing exists until the event fires.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("norrilin")
                .then(class_2170.method_9247("difficulty")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9247("easy")
                        .executes(ctx -> setDifficulty(ctx.getSource(), DifficultySettings.Level.EASY)))
                    .then(class_2170.method_9247("normal")
                        .executes(ctx -> setDifficulty(ctx.getSource(), DifficultySettings.Level.NORMAL)))
                    .then(class_2170.method_9247("hard")
                        .executes(ctx -> setDifficulty(ctx.getSource(), DifficultySettings.Level.HARD))))
                .then(class_2170.method_9247("progress")
                    .executes(ctx -> showProgress(ctx.getSource())))
                .then(class_2170.method_9247("debug")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9247("giveLorePage")
                        .executes(ctx -> giveLorePage(ctx.getSource()))))
            );
        });
    }

    private static int giveLorePage(class_2168 source) {
        // A null result is treated as "no player": the handler sends the in-game message and
        // returns 0 instead of 1, so AmbientEvents is never called with null.
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9226(() -> class_2561.method_43470("This command must be used in-game."), false);
            return 0;
        }
        AmbientEvents.forceLoreNote(player);
        source.method_9226(() -> class_2561.method_43470("Page forced: check the ground near you."), false);
        return 1;
    }

    private static int setDifficulty(class_2168 source, DifficultySettings.Level level) {
        // The level is stored in one static field, not per player or per world, so every later
        // reader of DifficultySettings sees it. This is the only handler that passes true as
        // method_9226's second argument.
        DifficultySettings.set(level);
        source.method_9226(() -> class_2561.method_43470("The Last Player difficulty set to: " + level.name()), true);
        return 1;
    }

    private static int showProgress(class_2168 source) {
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9226(() -> class_2561.method_43470("This command must be used in-game."), false);
            return 0;
        }

        // Both counts come straight from AmbientEvents and are printed as "found / total"; nothing
        // here checks that found does not exceed total.
        int found = AmbientEvents.getLoreNotesFound(player);
        int total = AmbientEvents.getTotalLoreFragments();
        source.method_9226(() -> class_2561.method_43470("Pages found: " + found + " / " + total), false);

        return 1;
    }
}
