// Stand-in for the host (Minecraft 1.20.1 NbtElement), so the mod builds and runs without the game.
package net.minecraft;

public interface class_2520 {
    /** The value as a string (a string's own text). */
    String method_10714();
}
