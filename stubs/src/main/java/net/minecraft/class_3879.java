// Stand-in for the host (Minecraft 1.20.1 Model): something that draws itself into a VertexConsumer.
package net.minecraft;

public abstract class class_3879 {
    public abstract void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha);
}
