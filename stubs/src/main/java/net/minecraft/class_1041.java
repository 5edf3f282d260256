// Stand-in for the host (Minecraft 1.20.1 Window): the window's size in GUI units.
package net.minecraft;

public class class_1041 {
    private final int scaledWidth, scaledHeight;

    public class_1041(int framebufferWidth, int framebufferHeight, int scaleFactor) {
        scaledWidth = framebufferWidth / scaleFactor;
        scaledHeight = framebufferHeight / scaleFactor;
    }

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }
}
