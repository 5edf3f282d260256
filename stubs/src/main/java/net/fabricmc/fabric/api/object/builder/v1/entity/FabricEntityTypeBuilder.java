// Stand-in for Fabric API's FabricEntityTypeBuilder, so the mod builds and runs without the game.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;

public class FabricEntityTypeBuilder<T extends class_1297> {
    private final class_1299.class_4049<T> factory;
    private class_4048 dimensions = class_4048.method_18385(-1, -1);

    private FabricEntityTypeBuilder(class_1299.class_4049<T> factory) {
        this.factory = factory;
    }

    /** The spawn group counts only where BiomeModifications adds the type to a biome. */
    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 group, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>(factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
        this.dimensions = dimensions;
        return this;
    }

    /** Tracking range only matters to a networked client. */
    public FabricEntityTypeBuilder<T> trackRangeChunks(int range) {
        return this;
    }

    public class_1299<T> build() {
        return new class_1299<>(factory, dimensions);
    }
}
