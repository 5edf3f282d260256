/*
 * Sets up the mod once at startup. It registers the three custom entity types and attaches default
 * attributes to each. It then registers the ambient, prologue, intro, command and tension
 * handlers, with a log line before and after.
 */
package com.norrilin;

import com.norrilin.ambient.AmbientEventManager;
import com.norrilin.command.ModCommands;
import com.norrilin.entity.EchoEntity;
import com.norrilin.entity.FragmentEntity;
import com.norrilin.entity.ModEntities;
import com.norrilin.entity.TheOtherEntity;
import com.norrilin.intro.IntroManager;
import com.norrilin.intro.PrologueManager;
import com.norrilin.tension.TensionManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point principale della mod.
 * Fabric chiama onInitialize() una volta durante il boot.
 */
public class NorriLinMod implements ModInitializer {

    public static final String MOD_ID = "the_last_player";
    public static final Logger LOGGER = LoggerFactory.getLogger("The Last Player");

    @Override
    public void onInitialize() {
        LOGGER.info("[The Last Player] Inizializzazione mod...");

        // Ordine importante: prima l'entità, poi gli attributi (altrimenti non c'è nulla
        // a cui agganciare gli attributi)
        ModEntities.registerEntities();
        FabricDefaultAttributeRegistry.register(ModEntities.THE_OTHER, TheOtherEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.FRAGMENT, FragmentEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.ECHO, EchoEntity.createAttributes());

        // AmbientEventManager.register adds the end-of-server-tick handler, which calls the tick
        // methods of the prologue, intro, tension and other managers on every server tick.
        AmbientEventManager.register();
        PrologueManager.register();
        IntroManager.register();
        ModCommands.register();

        TensionManager.register();

        // Reached only if none of the registrations above throws.
        LOGGER.info("[The Last Player] Mod inizializzata correttamente.");
    }
}
