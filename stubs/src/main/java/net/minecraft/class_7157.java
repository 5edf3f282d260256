// Stand-in for the host (Minecraft 1.20.1 CommandRegistryAccess), so the mod builds and runs without the game.
package net.minecraft;

public interface class_7157 {
}
