// Stand-in for the host (Minecraft 1.20.1 ModelTransform): a model part's pivot and rotation (radians).
package net.minecraft;

public class class_5603 {
    final float pivotX, pivotY, pivotZ, pitch, yaw, roll;

    private class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
    }

    public static class_5603 method_32090(float x, float y, float z) {
        return new class_5603(x, y, z, 0.0F, 0.0F, 0.0F);
    }

    public static class_5603 method_32091(float x, float y, float z, float pitch, float yaw, float roll) {
        return new class_5603(x, y, z, pitch, yaw, roll);
    }
}
