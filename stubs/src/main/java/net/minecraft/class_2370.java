// Stand-in for the host (Minecraft 1.20.1 SimpleRegistry), so the mod builds and runs without the game.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2370<T> implements class_7922<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    @Override
    public <V extends T> V add(class_2960 id, V entry) {
        // Unlike the game's registry, this one never freezes, so adds are accepted at any time;
        // only a duplicate id fails.
        if (entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Duplicate registration for " + id + " in " + key);
        }
        return entry;
    }

    @Override
    public T method_10223(class_2960 id) {
        return entries.get(id);
    }

    @Override
    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    public class_2960 method_10221(T value) {
        for (Map.Entry<class_2960, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }

    public Collection<T> values() {
        return entries.values();
    }
}
