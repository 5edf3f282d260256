// Stand-in for the host (Minecraft 1.20.1 Heightmap), so the mod builds and runs without the game.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13203
    }
}
