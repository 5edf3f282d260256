package com.norrilin.world;

import com.norrilin.entity.ModHostileMarker;

import net.minecraft.class_1297;
import net.minecraft.class_1588;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Only the mod's creatures roam: every other hostile mob is discarded, in every world, each tick.
 */
public class MobControl {

    public static void tick(MinecraftServer server) {
        for (class_3218 world : server.method_3738()) {
            for (class_1297 entity : world.method_27909()) {
                if (entity instanceof class_1588 && !(entity instanceof ModHostileMarker)) {
                    entity.method_31472();
                }
            }
        }
    }
}
