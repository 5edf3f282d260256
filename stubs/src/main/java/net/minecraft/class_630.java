// Stand-in for the host (Minecraft 1.20.1 ModelPart): a baked model part that hands its cuboids' corners to a VertexConsumer.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class class_630 {
    /** A box in model units (1/16 block); u, v is its texture offset. */
    record Cuboid(int u, int v, float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
    }

    private final List<Cuboid> cuboids;
    private final Map<String, class_630> children;
    public float pivotX, pivotY, pivotZ;
    public float field_3654;
    public float field_3675;
    public float roll;

    class_630(List<Cuboid> cuboids, Map<String, class_630> children, class_5603 transform) {
        this.cuboids = cuboids;
        this.children = children;
        pivotX = transform.pivotX;
        pivotY = transform.pivotY;
        pivotZ = transform.pivotZ;
        field_3654 = transform.pitch;
        field_3675 = transform.yaw;
        roll = transform.roll;
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** Moves to the pivot, turns (roll, yaw, pitch), emits 8 corners per cuboid, then draws the children. */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        matrices.push();
        matrices.translate(pivotX / 16.0, pivotY / 16.0, pivotZ / 16.0);
        if (roll != 0) matrices.rotateZ(roll);
        if (field_3675 != 0) matrices.rotateY(field_3675);
        if (field_3654 != 0) matrices.rotateX(field_3654);
        for (Cuboid c : cuboids) {
            for (int corner = 0; corner < 8; corner++) {
                matrices.transform(vertices,
                        ((corner & 1) == 0 ? c.minX() : c.maxX()) / 16.0,
                        ((corner & 2) == 0 ? c.minY() : c.maxY()) / 16.0,
                        ((corner & 4) == 0 ? c.minZ() : c.maxZ()) / 16.0);
            }
        }
        for (class_630 child : children.values()) {
            child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        }
        matrices.pop();
    }
}
