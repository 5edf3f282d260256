// Stand-in for Fabric API's BiomeModifications: spawn entries added to the host's overworld biome.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_5483;
import net.minecraft.server.MinecraftServer;

public final class BiomeModifications {
    private static final BiomeSelectionContext OVERWORLD_BIOME = MinecraftServer.OVERWORLD::equals;

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type,
                                int weight, int minGroupSize, int maxGroupSize) {
        // Other spawn groups are dropped here; Fabric API adds spawns of any group.
        if (selector.test(OVERWORLD_BIOME) && group == class_1311.field_6302) {
            class_5483.OVERWORLD_MONSTERS.add(new class_5483.class_1964(type, weight, minGroupSize, maxGroupSize));
        }
    }
}
