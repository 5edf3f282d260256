// Stand-in for the host (Minecraft 1.20.1 Registries), so the mod builds and runs without the game.
package net.minecraft;

public class class_7923 {
    public static final class_2370<class_1299<?>> field_41177 = new class_2370<>(class_5321.method_29180(new class_2960("minecraft", "entity_type")));
    public static final class_2370<class_2248> field_41175 = new class_2370<>(class_5321.method_29180(new class_2960("minecraft", "block")));
}
