// Stand-in for the host (Minecraft 1.20.1 VertexConsumer): receives the transformed corners of each drawn cuboid.
package net.minecraft;

public interface class_4588 {
    /** One corner, already moved by the matrix stack (x, y, z in blocks, relative to the camera). */
    void vertex(double x, double y, double z);
}
