// Stand-in for the host (Minecraft 1.20.1 RegistryKeys), so the mod builds and runs without the game.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.method_29180(new class_2960("minecraft", "dimension"));
    public static final class_5321<class_2378<class_8110>> field_42534 = class_5321.method_29180(new class_2960("minecraft", "damage_type"));
}
