// Stand-in for the host (Minecraft 1.20.1 SpawnRestriction): each type's natural-spawn predicate.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one predicate per type and drops the location and heightmap, which the real class also
 * stores.
 */
public class class_1317 {
    private static final Map<class_1299<?>, class_4306<?>> PREDICATES = new HashMap<>();

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_1319 location,
                                                           class_2902.class_2903 heightmap, class_4306<T> predicate) {
        if (PREDICATES.putIfAbsent(type, predicate) != null) {
            throw new IllegalStateException("Duplicate spawn restriction for " + type);
        }
    }

    /** True when the type's predicate allows the spot, or when the type has none. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 world, class_3730 reason,
                                                            class_2338 pos, class_5819 random) {
        class_4306<T> predicate = (class_4306<T>) PREDICATES.get(type);
        return predicate == null || predicate.test(type, world, reason, pos, random);
    }

    public enum class_1319 {
        field_6317
    }

    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
    }
}
