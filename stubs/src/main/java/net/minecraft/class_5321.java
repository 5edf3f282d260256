// Stand-in for the host (Minecraft 1.20.1 RegistryKey), so the mod builds and runs without the game.
package net.minecraft;

public final class class_5321<T> {
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_5321<>(registry.value, id);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registryId) {
        return new class_5321<>(new class_2960("minecraft", "root"), registryId);
    }

    public class_2960 method_29177() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value);
    }

    @Override
    public int hashCode() {
        return registry.hashCode() * 31 + value.hashCode();
    }

    @Override
    public String toString() {
        // Gives only the value id, where the game's key shows its registry too, as
        // ResourceKey[registry / value].
        return value.toString();
    }
}
