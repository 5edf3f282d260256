// Stand-in for the host (Minecraft 1.20.1 DefaultedRegistry), so the mod builds and runs without the game.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
