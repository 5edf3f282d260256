// Stand-in for the host (Minecraft 1.20.1 BlockState), so the mod builds and runs without the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> properties;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> properties) {
        this.block = block;
        this.properties = properties;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block.air;
    }

    public boolean method_26225() {
        return block.opaque;
    }

    public int method_26213() {
        return block.luminance;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        // Each block here has at most one tag, so this is true only for that tag; the game's
        // blocks can be in many.
        return tag.equals(block.tag);
    }

    public class_2498 method_26231() {
        return block.soundGroup;
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!properties.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(properties);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2680 s && s.block == block && s.properties.equals(properties);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        // Prints the bare block id here, where the game wraps it as Block{id}.
        if (properties.isEmpty()) return block.toString();
        StringBuilder s = new StringBuilder(block.toString()).append('[');
        properties.forEach((p, v) -> s.append(p).append('=').append(v).append(','));
        s.setCharAt(s.length() - 1, ']');
        return s.toString();
    }
}
