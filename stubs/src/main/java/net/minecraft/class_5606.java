// Stand-in for the host (Minecraft 1.20.1 ModelPartBuilder): collects a part's cuboids and their texture offsets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    final List<class_630.Cuboid> cuboids = new ArrayList<>();
    private int u, v;

    public static class_5606 method_32108() {
        return new class_5606();
    }

    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /** A box from the offset, size long on each axis, grown by the dilation on every side. */
    public class_5606 method_32098(float offsetX, float offsetY, float offsetZ, float sizeX, float sizeY, float sizeZ, class_5605 extra) {
        float r = extra.radius;
        cuboids.add(new class_630.Cuboid(u, v, offsetX - r, offsetY - r, offsetZ - r,
                offsetX + sizeX + r, offsetY + sizeY + r, offsetZ + sizeZ + r));
        return this;
    }
}
