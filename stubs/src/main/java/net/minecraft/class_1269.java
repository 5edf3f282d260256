// Stand-in for the host (Minecraft 1.20.1 ActionResult), so the mod builds and runs without the game.
package net.minecraft;

public enum class_1269 {
    field_5812, field_5811
}
