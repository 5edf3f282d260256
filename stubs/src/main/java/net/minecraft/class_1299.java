// Stand-in for the host (Minecraft 1.20.1 EntityType): factory, spawn group, size and the host's own types.
package net.minecraft;

/**
 * Holds only a factory and a size per type, with no spawn group.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1642> field_6051 = class_2378.method_10230(class_7923.field_41177,
            new class_2960("minecraft", "zombie"), new class_1299<>(class_1642::new, class_4048.method_18385(0.6f, 1.95f)));
    public static final class_1299<class_1542> field_6052 = class_2378.method_10230(class_7923.field_41177,
            new class_2960("minecraft", "item"), new class_1299<>((type, world) -> null, class_4048.method_18385(0.25f, 0.25f)));
    public static final class_1299<class_3222> field_6097 = class_2378.method_10230(class_7923.field_41177,
            new class_2960("minecraft", "player"), new class_1299<>((type, world) -> null, class_4048.method_18385(0.6f, 1.8f)));

    private final class_4049<T> factory;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_4048 dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    /** A new entity of this type in the world, not yet spawned. */
    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public class_4048 method_18386() {
        return dimensions;
    }

    /** The translation key, entity.namespace.path. */
    public String method_5882() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return "entity." + id.method_12836() + "." + id.method_12832();
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41177.method_10221(this));
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
