// Stand-in for the host (Minecraft 1.20.1 Block), so the mod builds and runs without the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 implements class_1935 {
    final class_2960 id;
    final boolean air;
    final boolean opaque;
    final int luminance;
    final class_2498 soundGroup;
    final class_6862<class_2248> tag;
    private final class_2680 defaultState;

    /** A block and its default state; facing is given for blocks that have HORIZONTAL_FACING. */
    public class_2248(String id, boolean air, boolean opaque, int luminance, class_2498 soundGroup,
                      class_6862<class_2248> tag, boolean facing) {
        this.id = new class_2960("minecraft", id);
        this.air = air;
        this.opaque = opaque;
        this.luminance = luminance;
        this.soundGroup = soundGroup;
        this.tag = tag;
        Map<class_2769<?>, Comparable<?>> properties = new LinkedHashMap<>();
        if (facing) properties.put(class_2741.field_12481, class_2350.field_11043);
        this.defaultState = new class_2680(this, properties);
        class_7923.field_41175.add(this.id, this);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    /** The block entity placed with this block, or null for a block without one. */
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return null;
    }

    @Override
    public class_1792 method_8389() {
        return new class_1792(id);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
