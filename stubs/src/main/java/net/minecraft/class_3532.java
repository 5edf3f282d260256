// Stand-in for the host (Minecraft 1.20.1 MathHelper), so the mod builds and runs without the game.
package net.minecraft;

public class class_3532 {
    public static float method_15362(float radians) {
        return (float) Math.cos(radians);
    }
}
