// Stand-in for the host (Minecraft 1.20.1 DefaultAttributeRegistry): each living type's attributes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
    /**
     * Only two types have defaults here, where the game's map covers every vanilla living type.
     */
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>(Map.of(
            class_1299.field_6051, class_1588.method_26918().method_26866(),
            class_1299.field_6097, class_1309.method_26827().method_26868(class_5134.field_23719, 0.1)
                    .method_26868(class_5134.field_23721, 1.0).method_26866()));

    public static void put(class_1299<?> type, class_5132 container) {
        DEFAULTS.put(type, container);
    }

    public static class_5132 method_26873(class_1299<?> type) {
        return DEFAULTS.get(type);
    }
}
