// Stand-in for the host (Minecraft 1.20.1 WorldAccess), so the mod builds and runs without the game.
package net.minecraft;

public interface class_1936 {
    class_2680 method_8320(class_2338 pos);

    int method_22339(class_2338 pos);
}
