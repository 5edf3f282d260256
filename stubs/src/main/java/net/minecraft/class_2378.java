// Stand-in for the host (Minecraft 1.20.1 Registry), so the mod builds and runs without the game.
package net.minecraft;

public interface class_2378<T> {
    /** Adds an entry; a second registration of an id fails. */
    <V extends T> V add(class_2960 id, V entry);

    /** The entry under id, or null. */
    T method_10223(class_2960 id);

    class_5321<? extends class_2378<T>> method_30517();

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        return registry.add(id, entry);
    }

    default class_6880.class_6883<T> method_40290(class_5321<T> key) {
        T value = method_10223(key.method_29177());
        if (value == null) {
            throw new IllegalStateException("Missing key in " + method_30517() + ": " + key);
        }
        return new class_6880.class_6883<>(value);
    }
}
