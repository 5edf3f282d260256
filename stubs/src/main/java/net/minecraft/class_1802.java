// Stand-in for the host (Minecraft 1.20.1 Items), so the mod builds and runs without the game.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8360 = new class_1792(new class_2960("minecraft", "written_book"));
}
