// Stand-in for the host (Minecraft 1.20.1 SoundCategory), so the mod builds and runs without the game.
package net.minecraft;

public enum class_3419 {
    field_15245, field_15251, field_15256
}
