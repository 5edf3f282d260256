// Stand-in for the host (Minecraft 1.20.1 SpawnGroup), so the mod builds and runs without the game.
package net.minecraft;

public enum class_1311 {
    field_6302
}
