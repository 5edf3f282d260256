// Stand-in for the host (Minecraft 1.20.1 EntityModel): a model posed from an entity each frame.
package net.minecraft;

public abstract class class_583<T extends class_1297> extends class_3879 {
    protected class_583() {
    }

    /** headYaw and headPitch are in degrees. */
    public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch);
}
