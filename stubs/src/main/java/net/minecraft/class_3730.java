// Stand-in for the host (Minecraft 1.20.1 SpawnReason), so the mod builds and runs without the game.
package net.minecraft;

public enum class_3730 {
    field_16459
}
