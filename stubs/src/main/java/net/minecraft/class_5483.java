// Stand-in for the host (Minecraft 1.20.1 SpawnSettings): the overworld biome's monster spawn entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5483 {
    /** The one biome the host's overworld has; Fabric's biome modifications add to it. */
    public static final List<class_1964> OVERWORLD_MONSTERS = new ArrayList<>();

    public record class_1964(class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
    }
}
