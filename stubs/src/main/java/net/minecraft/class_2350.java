// Stand-in for the host (Minecraft 1.20.1 Direction, horizontal values), so the mod builds and runs without the game.
package net.minecraft;

public enum class_2350 {
    field_11043, field_11035
}
