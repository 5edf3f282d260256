// Stand-in for the host (Minecraft 1.20.1 StatusEffects), so the mod builds and runs without the game.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5904 = new class_1291("speed");
    public static final class_1291 field_5905 = new class_1291("invisibility");
    public static final class_1291 field_5909 = new class_1291("slowness");
    public static final class_1291 field_5916 = new class_1291("nausea");
    public static final class_1291 field_5919 = new class_1291("blindness");
    public static final class_1291 field_38092 = new class_1291("darkness");
}
