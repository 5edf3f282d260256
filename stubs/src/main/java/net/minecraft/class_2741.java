// Stand-in for the host (Minecraft 1.20.1 Properties), so the mod builds and runs without the game.
package net.minecraft;

public class class_2741 {
    public static final class_2753 field_12481 = new class_2753("facing");
}
