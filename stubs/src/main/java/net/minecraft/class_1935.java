// Stand-in for the host (Minecraft 1.20.1 ItemConvertible), so the mod builds and runs without the game.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
