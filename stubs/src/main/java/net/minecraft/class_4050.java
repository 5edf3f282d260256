// Stand-in for the host (Minecraft 1.20.1 EntityPose), so the mod builds and runs without the game.
package net.minecraft;

public enum class_4050 {
    field_18076
}
