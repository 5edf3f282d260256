// Stand-in for the host (Minecraft 1.20.1 DynamicRegistryManager), so the mod builds and runs without the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public <R extends class_2378<?>> R add(R registry) {
        registries.put(registry.method_30517(), registry);
        return registry;
    }

    /** Throws for a registry this manager does not hold. */
    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<?> registry = registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return (class_2378<E>) registry;
    }
}
