// Stand-in for the host (Minecraft 1.20.1 Hand), so the mod builds and runs without the game.
package net.minecraft;

public enum class_1268 {
    field_5808
}
